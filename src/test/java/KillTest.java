/*
 * Places one enemy 100 pixels right of the view's left edge and fires bullets straight at it. Each
 * shot runs a single layer tick. A missile kills the enemy on that tick; machine-gun bullets need
 * five hits, and the first four leave it alive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KillTest {

    static BomberLayerManager layers;

    /** Puts a fired bullet just behind the enemy, then runs one tick of the layers. */
    static int shoot(Bullet bullet, Enemy enemy) throws Exception {
        bullet.setShootingState();
        bullet.setPosition(enemy.getX() - 10, enemy.getY() + 2);
        // The result of this one tick at 2999 is expected to be 1 when the shot kills and 0 when
        // it does not.
        return layers.advance(2999);
    }

    @Test
    public void aMissileKillsAnEnemyAtOnceTheMachineGunInFiveHits() throws Exception {
        GameHost.start();
        layers = GameHost.playGame().theBomberLayerManager;
        Bomber bomber = layers.theBomber;
        bomber.setPosition(bomber.getX(), BomberLayerManager.DISP_HEIGHT - Bomber.HEIGHT);
        Enemy enemy = layers.theRightEnemies[0];
        enemy.setPosition(BomberLayerManager.intCurrentLeftX + 100, enemy.getY());

        assertEquals(1, shoot(layers.theBomberBullets[0], enemy));
        assertTrue(enemy.explotingNow);

        // reset brings the same enemy back alive for the machine-gun round.
        enemy.reset();
        enemy.setPosition(BomberLayerManager.intCurrentLeftX + 100, enemy.getY());
        LittleBullet[] gun = layers.theBomberLittleBullets;
        for (int i = 0; i < 4; i++) {
            assertEquals(0, shoot(gun[i], enemy));
            // The machine gun's bullets fly at their own speed.
            assertEquals(enemy.getX() - 10 + LittleBullet.bulletSpeed * BomberGame.config_GameSpeed, gun[i].getX());
        }
        assertFalse(enemy.explotingNow);
        assertEquals(1, shoot(gun[4], enemy));
    }
}
