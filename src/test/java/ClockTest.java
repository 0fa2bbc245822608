/*
 * Plays for two seconds of wall time and checks that the countdown clock lost at least one tick
 * and at most 16 per measured second, plus two of slack.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockTest {

    @Test
    public void aTickLastsASixteenthOfASecond() throws Exception {
        GameHost.start();
        GameHost.play();
        int ticks = BomberGameCanvas.intGameTicks;
        long start = System.nanoTime();
        Thread.sleep(2000);
        // The clock counts down, so the ticks spent are the start value minus the current one.
        int counted = ticks - BomberGameCanvas.intGameTicks;
        double seconds = (System.nanoTime() - start) / 1e9;
        assertTrue("no tick in two seconds", counted >= 1);
        assertTrue(counted + " ticks in " + seconds + " s", counted <= seconds * 16 + 2);
    }
}
