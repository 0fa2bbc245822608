/*
 * Checks that the clock stops while the game is paused and that Go restarts it. Three pauses are
 * tried: the Pause command, going to the menu and back with Play Game, and the host pausing then
 * restarting the MIDlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Each test starts and ends with the game running. */
public class PauseTest {

    @BeforeClass
    public static void startPlaying() throws Exception {
        GameHost.start();
        GameHost.play();
        Thread.sleep(500);
    }

    /**
     * Passes when the clock stays still for half a second on the game canvas, then falls by more
     * than five ticks after Go.
     */
    static void assertPausedBehindGo() throws Exception {
        GameHost.waitFor(BomberGameCanvas.class);
        int ticks = BomberGameCanvas.intGameTicks;
        Thread.sleep(500);
        assertEquals(ticks, BomberGameCanvas.intGameTicks);
        final int paused = ticks;
        GameHost.press("Go");
        GameHost.waitUntil(() -> BomberGameCanvas.intGameTicks < paused - 5);
    }

    @Test
    public void goResumesAfterThePausedLoopHasSpun() throws Exception {
        GameHost.press("Pause");
        // Four seconds give the paused game loop time to spin before Go is pressed.
        Thread.sleep(4000);
        assertPausedBehindGo();
    }

    @Test
    public void menuAndTheHostsPauseKeepTheGame() throws Exception {
        GameHost.press("Menu");
        GameHost.waitFor(MenuList.class);
        GameHost.select(0);
        assertPausedBehindGo();

        MIDletAccess access = MIDletBridge.getMIDletAccess(GameHost.midlet);
        access.pauseApp();
        access.startApp();
        assertPausedBehindGo();
    }
}
