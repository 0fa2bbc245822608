/*
 * Checks the launch order, a splash screen followed by a five-row main menu with Exit. Also checks
 * the records written on a first run: five high scores of ___000, the vibrator OFF and speed 3.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashThenMainMenuOverTheFirstRunRecords() throws Exception {
        GameHost.start();
        GameHost.waitFor(SplashScreen.class);
        List menu = GameHost.waitFor(MenuList.class);
        String[] rows = {"Play Game", "Instructions", "Configuration", "High Scores", "Full Version"};
        assertEquals(rows.length, menu.size());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], menu.getString(i));
        }
        assertNotNull(GameHost.command(menu, "Exit"));

        for (int i = 1; i <= 5; i++) {
            assertEquals("___000", DataManager.getRecord("HIS_" + i));
        }
        assertEquals("OFF", DataManager.getRecord("VIBRA"));
        assertEquals("3", DataManager.getRecord("SPEED"));
    }
}
