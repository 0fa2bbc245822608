/*
 * Checks two rules without playing. The header pads numbers to at least three digits and shows
 * ticks as minutes and seconds. A score enters the high-score list only when it beats an entry.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHost.start();
        GameHost.waitFor(MenuList.class);
    }

    @Test
    public void headerPadsNumbersAndShowsTicksAsMinutesAndSeconds() {
        BomberGameCanvas canvas = GameHost.midlet.theBomberGameCanvas;
        assertEquals("007", canvas.formatNumber(7));
        assertEquals("042", canvas.formatNumber(42));
        assertEquals("1234", canvas.formatNumber(1234));
        BomberGameCanvas.intGameTicks = 3000;
        // The expected times equal the whole part of ticks divided by 16, plus one second: 3000
        // gives 187 + 1 = 188 s, shown as 3:08; 1040 gives 65 + 1 = 66 s, 1:06; 15 gives 0 + 1,
        // 0:01.
        assertEquals("3:08", canvas.formatTime());
        BomberGameCanvas.intGameTicks = 1040;
        assertEquals("1:06", canvas.formatTime());
        BomberGameCanvas.intGameTicks = 15;
        assertEquals("0:01", canvas.formatTime());
    }

    @Test
    public void aScoreQualifiesAboveAnEntryComparedAsThreeDigits() {
        for (String[] entry : HighScoresList.highScoresArray) {
            entry[2] = "050";
        }
        HighScoresList list = BomberGame.highScoresList;
        // With every entry at 050, a score of 7 or 50 gets -1 and does not qualify, while 51 gets
        // position 1.
        assertEquals(-1, list.getScorePosition(7));
        assertEquals(-1, list.getScorePosition(50));
        assertEquals(1, list.getScorePosition(51));
        HighScoresList.highScoresArray[0][2] = "090";
        // With the first entry raised to 090, a score of 51 goes below it, to position 2.
        assertEquals(2, list.getScorePosition(51));
    }
}
