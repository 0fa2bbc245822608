/*
 * Checks that Exit on the main menu, pressed during a game, sets the game thread's stop flag. The
 * thread must then end within five seconds, and the host must no longer hold this MIDlet.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitStopsTheGameAndLeavesTheMidlet() throws Exception {
        BomberGame midlet = GameHost.start();
        GameHost.play();
        Thread game = midlet.theBomberGameThread;
        GameHost.press("Menu");
        GameHost.waitFor(MenuList.class);
        GameHost.press("Exit");
        assertTrue(BomberGameThread.bolShouldStop);
        game.join(5000);
        assertFalse(game.isAlive());
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
