/*
 * Ends one game by energy and one by the clock. Play Game after the first must restore 3000 ticks,
 * score 0, energy 35 and 100 special weapons. All five high scores are stored as 999 first, so
 * neither score 1 nor score 0 beats an entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameOverTest {

    @Test
    public void energyOrClockRunningOutEndsTheGameAndPlayGameStartsAfresh() throws Exception {
        GameHost.start();
        for (int i = 1; i <= 5; i++) {
            DataManager.setRecord("HIS_" + i, "AAA999");
        }
        BomberGameCanvas canvas = GameHost.play();
        GameHost.hold(Canvas.GAME_A);
        BomberGameCanvas.intScore = 1;
        // With energy at 0, crash waits until energy drops below zero.
        Bomber.energyLoad = 0;
        GameHost.crash(canvas);
        GameHost.waitFor(SplashScreen.class);
        assertTrue(BomberGameCanvas.bolGameOver);

        GameHost.playGame();
        assertFalse(BomberGameCanvas.bolGameOver);
        assertEquals(3000, BomberGameCanvas.intGameTicks);
        assertEquals(0, BomberGameCanvas.intScore);
        assertEquals(35, Bomber.energyLoad);
        assertEquals(100, Bomber.specialWeaponsLoad);

        GameHost.press("Menu");
        GameHost.playToTheEnd(0);
        assertTrue(BomberGameCanvas.bolGameOver);
        GameHost.waitFor(MenuList.class);
    }
}
