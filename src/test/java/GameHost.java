import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host and drives it as a player would: commands
 * through the screens' own listeners, keys through the host.
 */
class GameHost {

    static BomberGame midlet;

    static BomberGame start() throws Exception {
        // Using the system class loader means the tests read the same static fields the running
        // game writes.
        Headless.main(new String[] {"--usesystemclassloader", "BomberGame"});
        midlet = (BomberGame) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Waits for a screen of the given type to be shown. */
    static <T> T waitFor(final Class<T> type) throws Exception {
        waitUntil(() -> type.isInstance(current()));
        return type.cast(current());
    }

    static Command command(Displayable d, String label) throws Exception {
        // getCommands is not public on Displayable, so it is reached through reflection.
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        Vector v = (Vector) m.invoke(d);
        for (int i = 0; i < v.size(); i++) {
            if (((Command) v.elementAt(i)).getLabel().equals(label)) {
                return (Command) v.elementAt(i);
            }
        }
        // This returns null when no command has the label. press turns that into a failure.
        return null;
    }

    /** Chooses the command with this label on the shown screen, as its soft key would. */
    static void press(String label) throws Exception {
        Displayable d = current();
        Command c = command(d, label);
        if (c == null) {
            throw new AssertionError("no command " + label + " on " + d);
        }
        // This goes through the display so the screen's own listener gets the command.
        display().commandAction(c, d);
    }

    /** Selects a row of the shown list. */
    static void select(int row) {
        List list = (List) current();
        // The row is selected first, then SELECT_COMMAND is sent, as choosing a row on the device
        // does.
        list.setSelectedIndex(row, true);
        display().commandAction(List.SELECT_COMMAND, list);
    }

    /** Holds a game key for a few frames. */
    static void hold(int gameAction) throws InterruptedException {
        // The key code comes from the canvas, so this works only while a BomberGameCanvas is
        // shown.
        int code = ((BomberGameCanvas) current()).getKeyCode(gameAction);
        display().keyPressed(code);
        // 300 ms at 16 ticks a second is about five ticks of the key held down.
        Thread.sleep(300);
        display().keyReleased(code);
    }

    /** From the menu: Play Game; the game waits for Go once its first paint has built the layers. */
    static BomberGameCanvas playGame() throws Exception {
        waitFor(MenuList.class);
        select(0);
        final BomberGameCanvas canvas = waitFor(BomberGameCanvas.class);
        // A non-null background marks the layers as built by the first paint.
        waitUntil(() -> canvas.theBomberLayerManager != null && canvas.theBomberLayerManager.theBackGround != null);
        return canvas;
    }

    /** From the menu: Play Game, then Go. */
    static BomberGameCanvas play() throws Exception {
        BomberGameCanvas canvas = playGame();
        press("Go");
        return canvas;
    }

    /** From the menu: Play Game with the score given and a few ticks left on the clock, then Go. */
    static void playToTheEnd(int score) throws Exception {
        playGame();
        BomberGameCanvas.intScore = score;
        // Five ticks left means the clock runs out about a third of a second after Go (5 / 16 s).
        BomberGameCanvas.intGameTicks = 5;
        press("Go");
        waitFor(SplashScreen.class);
    }

    /** Keeps the bomber on the first enemy until a crash costs energy. */
    static void crash(BomberGameCanvas canvas) throws Exception {
        final BomberLayerManager layers = canvas.theBomberLayerManager;
        final int energy = Bomber.energyLoad;
        waitUntil(() -> {
            Enemy enemy = layers.theRightEnemies[0];
            // The enemy keeps moving, so the bomber is moved onto it again on every poll while it
            // can be crashed into.
            if (enemy.crashable) {
                layers.theBomber.setPosition(enemy.getX(), enemy.getY());
            }
            // This is done once energy falls below its value on entry.
            return Bomber.energyLoad < energy;
        });
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The loop polls every 50 ms up to 400 times, about 20 seconds. The check after it still
        // passes a condition met on the last poll.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        if (!condition.call()) {
            throw new AssertionError("condition not reached");
        }
    }
}
