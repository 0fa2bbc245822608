/*
 * A small enemy projectile that, once fired from an enemy's position, drifts only vertically at a
 * random rate chosen per bullet, and is recycled once the scrolling view passes it; hitting the
 * bomber drains the shared energy load and can destroy the bomber.
 */
import java.util.Random;

public class EnemyBullet extends Bullet
{
	static int WIDTH = 5;
	static int HEIGHT = 5;
    /**
     * Between -3 and 3 pixels per step; a value of zero leaves the bullet hanging still.
     */
    int Yspeed = getRandomInt(4);
    static Random theRandom = new Random();
    
	public EnemyBullet () 
	throws Exception
	{
		super("/pics/EnemyBullet.png",WIDTH,HEIGHT);
        Xoffset = 15;
        Yoffset =-4;
		System.out.print("enemybullet created");
	}

	void advance ()                       // moves the bullet along its path
	{
		if (!bolShooting) 
		{
			return;
		}
        if (getX() < BomberLayerManager.intCurrentLeftX) {
            reset();
            return;
        }
		if (explotingNow) 
		{
			if (exploting_cycle-- == 0) 
			{
				reset();
			}
		}
        // Vertical moves happen only on every tenth game tick.
        if (BomberGameCanvas.intGameTicks % 10 == 0) 
        {
            move(0, Yspeed);
        }
        nextFrame();
	}

	void BulletShoot (Enemy theEnemy)
	{
		setPosition(theEnemy.getX() + (WIDTH / 2)+Xoffset,
		    theEnemy.getY() + (HEIGHT)+Yoffset);
		setShootingState();
	}

	void checkHit (Bomber theBomber, int value)
	{
			if (collidesWith(theBomber, true)) 
			{
				if (theBomber.explotingNow || explotingNow) 
				{
					return;
				}
				Explote();
				// reset clears the explosion state at once, so the bullet vanishes on contact.
				reset();
				if ((Bomber.energyLoad-=value) <= 0) 
				{
                    try {
                    theBomber.Explote();
                    }catch(Exception ex) {}
                }
			}
	}

    // may return a negative value, so bullets can drift up or down
    public int getRandomInt(int j)
	{
		int i = theRandom.nextInt() % j;
		return i;
	}
}
