/*
 * Fills the five HIS_ records, ends games with chosen scores and checks where each new score
 * lands. A score of 60 goes third, with the typed initials padded to XY_; the entries below it
 * move down one and the last drops off. Saving with no initials stores ___. Leaving the form with
 * Menu instead of Save stores nothing.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class HighScoreTest {

    /**
     * Compares HIS_1 onward with the given records, each three initials followed by a three-digit
     * score.
     */
    static void assertRecords(String... records) {
        for (int i = 0; i < records.length; i++) {
            assertEquals(records[i], DataManager.getRecord("HIS_" + (i + 1)));
        }
    }

    @Test
    public void aBeatenEntryTakesTheInitialsInItsPlace() throws Exception {
        GameHost.start();
        String[] stored = {"AAA090", "BBB070", "CCC050", "DDD030", "EEE010"};
        for (int i = 0; i < stored.length; i++) {
            DataManager.setRecord("HIS_" + (i + 1), stored[i]);
        }
        GameHost.playToTheEnd(60);
        HighScoresForm form = GameHost.waitFor(HighScoresForm.class);
        ((TextField) form.get(1)).setString("XY");
        GameHost.press("Save");
        assertEquals("Score Sent", GameHost.waitFor(WebScreen.class).getTitle());
        assertRecords("AAA090", "BBB070", "XY_060", "CCC050", "DDD030");
        GameHost.press("Menu");
        GameHost.waitFor(MenuList.class);
        GameHost.select(3);
        // The list shows each record as position, initials and score, joined by " -".
        assertEquals("3 -XY_ -060", GameHost.waitFor(HighScoresList.class).getString(2));
        GameHost.press("Menu");

        GameHost.playToTheEnd(100);
        GameHost.waitFor(HighScoresForm.class);
        GameHost.press("Save");
        GameHost.waitFor(WebScreen.class);
        assertRecords("___100", "AAA090", "BBB070", "XY_060", "CCC050");
        GameHost.press("Menu");

        GameHost.playToTheEnd(200);
        GameHost.waitFor(HighScoresForm.class);
        GameHost.press("Menu");
        GameHost.waitFor(MenuList.class);
        assertRecords("___100", "AAA090", "BBB070", "XY_060", "CCC050");
    }
}
