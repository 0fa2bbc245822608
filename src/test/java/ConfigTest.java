/*
 * Walks the Configuration screen from the main menu. Selecting the vibrator row toggles it, and
 * selecting the speed row cycles 3, 4, 5, 1, 2. Each change is written to the VIBRA and SPEED
 * records. A new BomberGame reads those records back into its static settings, and a stored speed
 * of 0 comes back as 5.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigTest {

    @Test
    public void rowsToggleAndCycleAndAreReadBack() throws Exception {
        GameHost.start();
        GameHost.waitFor(MenuList.class);
        GameHost.select(2);
        ConfigurationScreen config = GameHost.waitFor(ConfigurationScreen.class);
        assertEquals("Vibrator(iDEN only): OFF", config.getString(0));
        assertEquals("Speed (1-5): 3", config.getString(1));
        GameHost.select(0);
        assertEquals("Vibrator(iDEN only): ON", config.getString(0));
        int[] speeds = {4, 5, 1, 2};
        for (int speed : speeds) {
            GameHost.select(1);
            assertEquals("Speed (1-5): " + speed, config.getString(1));
        }
        assertEquals("ON", DataManager.getRecord("VIBRA"));
        assertEquals("2", DataManager.getRecord("SPEED"));

        BomberGame.config_Vibrator = false;
        BomberGame.config_GameSpeed = 3;
        new BomberGame();
        assertEquals(true, BomberGame.config_Vibrator);
        assertEquals(2, BomberGame.config_GameSpeed);
        DataManager.setRecord("SPEED", "0");
        new BomberGame();
        assertEquals(5, BomberGame.config_GameSpeed);

        // Toggles the vibrator again, which rewrites VIBRA as OFF.
        GameHost.select(0);
        assertEquals("OFF", DataManager.getRecord("VIBRA"));
        GameHost.press("Menu");
        GameHost.waitFor(MenuList.class);
    }
}
