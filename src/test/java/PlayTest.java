/*
 * Opens a game and checks that it waits behind Go with the clock at 3000, and that Go brings in
 * Pause and starts the countdown. While the clock runs, UP raises the bomber, and GAME_A fires a
 * missile that uses one special weapon. GAME_C fires machine-gun bullets, and a missile kill adds
 * the game speed to the score.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest {

    @Test
    public void goStartsTheClockAndTheBomberMovesFiresAndScores() throws Exception {
        GameHost.start();
        BomberGameCanvas canvas = GameHost.playGame();
        assertNotNull(GameHost.command(canvas, "Go"));
        // The clock must not move before Go.
        Thread.sleep(300);
        assertEquals(3000, BomberGameCanvas.intGameTicks);

        GameHost.press("Go");
        assertNotNull(GameHost.command(canvas, "Pause"));
        GameHost.waitUntil(() -> BomberGameCanvas.intGameTicks < 2998);
        final BomberLayerManager layers = canvas.theBomberLayerManager;
        final Bomber bomber = layers.theBomber;

        int y = bomber.getY();
        GameHost.hold(Canvas.UP);
        assertTrue(bomber.getY() < y);

        GameHost.hold(Canvas.GAME_A);
        assertEquals(99, Bomber.specialWeaponsLoad);

        // The gun key is held until a bullet is actually in flight, not for a fixed time.
        int gun = canvas.getKeyCode(Canvas.GAME_C);
        GameHost.display().keyPressed(gun);
        GameHost.waitUntil(() -> {
            for (LittleBullet b : layers.theBomberLittleBullets) {
                if (b.isBeingShooted()) {
                    return true;
                }
            }
            return false;
        });
        GameHost.display().keyReleased(gun);

        // The enemy ahead of the bomber, the bomber on its row: a missile kills it.
        final Enemy enemy = layers.theRightEnemies[0];
        // Waits for a living enemy to the bomber's right and a free first missile before lining
        // the bomber up on its row.
        GameHost.waitUntil(() -> !enemy.explotingNow && enemy.getX() > bomber.getX() + Bomber.WIDTH
                && !layers.theBomberBullets[0].isBeingShooted());
        bomber.setPosition(bomber.getX(), enemy.getY());
        int score = BomberGameCanvas.intScore;
        GameHost.hold(Canvas.GAME_A);
        GameHost.waitUntil(() -> enemy.explotingNow);
        assertEquals(score + BomberGame.config_GameSpeed, BomberGameCanvas.intScore);
    }
}
