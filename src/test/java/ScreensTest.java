/*
 * Opens three screens from the main menu by row: High Scores at 3, Instructions at 1 and Full
 * Version at 4. Each test checks what its screen shows, then returns with Menu so the next test
 * starts from the menu.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Each test opens a screen from the main menu and leaves it with Menu. */
public class ScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHost.start();
    }

    static <T extends Displayable> T open(int row, Class<T> type) throws Exception {
        GameHost.waitFor(MenuList.class);
        GameHost.select(row);
        return GameHost.waitFor(type);
    }

    static void back() throws Exception {
        GameHost.press("Menu");
        GameHost.waitFor(MenuList.class);
    }

    @Test
    public void highScoresListOnAFirstRun() throws Exception {
        HighScoresList list = open(3, HighScoresList.class);
        assertEquals(5, list.size());
        for (int i = 0; i < 5; i++) {
            // On a first run, each of the five entries has empty initials and a score of 000.
            assertEquals((i + 1) + " -___ -000", list.getString(i));
        }
        back();
    }

    @Test
    public void instructions() throws Exception {
        assertEquals("Instructions", open(1, InstructionsScreen.class).getTitle());
        back();
    }

    @Test
    public void fullVersion() throws Exception {
        assertEquals("Full Version", open(4, FullVersion.class).getTitle());
        back();
    }
}
