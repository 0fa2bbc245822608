/*
 * Drives one game to its boss fight. The clock is set just past 2000 ticks, so the boss starts
 * soon after Go. A missile on the boss's rows takes 10 of its 200 health, and a missile at 10
 * health ends the game as a player win.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BossTest {

    @Test
    public void theBossComesAtTick2000AndItsExplosionEndsTheGameAsAWin() throws Exception {
        GameHost.start();
        BomberGameCanvas canvas = GameHost.playGame();
        // The clock counts down from 2010, so the wait below must also see it reach 2000 or less.
        BomberGameCanvas.intGameTicks = 2010;
        GameHost.press("Go");
        GameHost.waitUntil(() -> BomberLayerManager.theFinalEnemy != null
                && BomberLayerManager.theFinalEnemy.isFinalStarted());
        assertTrue(BomberGameCanvas.intGameTicks <= 2000);
        final FinalEnemy boss = BomberLayerManager.theFinalEnemy;
        assertTrue(boss.isVisible());
        assertEquals(200, boss.health);

        GameHost.waitUntil(() -> boss.walkingRight);
        Bomber bomber = canvas.theBomberLayerManager.theBomber;
        // Puts the bomber 20 pixels below the boss's top edge before GAME_A fires a missile.
        bomber.setPosition(bomber.getX(), boss.getY() + 20);
        GameHost.hold(Canvas.GAME_A);
        GameHost.waitUntil(() -> boss.health < 200);
        // One hit takes 10 health and does not yet start the explosion.
        assertEquals(190, boss.health);
        assertFalse(boss.explotingNow);

        boss.health = 10;
        final Bullet missile = canvas.theBomberLayerManager.theBomberBullets[0];
        // Waits until the first missile is no longer in flight before firing the last hit.
        GameHost.waitUntil(() -> !missile.isBeingShooted());
        GameHost.hold(Canvas.GAME_A);
        GameHost.waitFor(SplashScreen.class);
        assertTrue(BomberGameCanvas.PlayerWins);
        assertTrue(BomberGameCanvas.bolGameOver);

        // The next game starts with the boss at rest again.
        GameHost.waitFor(HighScoresForm.class);
        GameHost.press("Menu");
        GameHost.playGame();
        // This is the same boss object captured above, so starting a new game must clear its
        // started state.
        assertFalse(boss.isFinalStarted());
    }
}
