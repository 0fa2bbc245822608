/*
 * A sprite for a projectile fired by the bomber, which travels right until it leaves the view or
 * hits something, then plays a short explosion and returns to the hidden, idle state. BulletShoot
 * places and activates it, the layer manager calls advance and checkHit each tick while it is
 * active, and reset returns it to the pool. LittleBullet shares this code and picks its own speed.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet extends Sprite
{
	static int WIDTH = 16;
	static int HEIGHT = 7;
	boolean bolShooting = false;
	static int bulletSpeed = 3;
	int damage = 10;
	int exploting_cycle = 3;                                     // number of explosion cycles
	boolean explotingNow = false;
	static int[] EXPLOTING_FRAME_SEQUENCE = 
	{
	     3, 4
	};
	static int[] FRAME_SEQUENCE = 
	{
	     0, 1, 2
	};
	/**
	 * Extra offset from the bomber's position applied when firing; subclasses set it.
	 */
	int Xoffset = 0, Yoffset = 0;

	public Bullet ()	throws Exception
	{
		super(Image.createImage("/pics/Bullet.png"), WIDTH, HEIGHT);
		setVisible(false);
		setFrameSequence(FRAME_SEQUENCE);
		System.out.print("bullet created");
	}

	public Bullet (String filename, int width, int height)	throws Exception
	{
		super(Image.createImage(filename), width, height);
		setVisible(false);
		setFrameSequence(FRAME_SEQUENCE);
	}

	void reset ()
	{
		setVisible(false);
		bolShooting = false;
		explotingNow = false;
		exploting_cycle = 3;
		setFrameSequence(FRAME_SEQUENCE);
	}

	void advance()                                               // moves the bullet along its path
	{
		if (!bolShooting) 
		{
			return;
		}
		// Uses the layer manager's static view edge, so a bullet past the right side of the screen
		// is recycled.
		if (getX() > BomberLayerManager.intCurrentLeftX + BomberLayerManager.DISP_WIDTH)
		{
			reset();
			return;
		}
		if (explotingNow) 
		{
			move(1, 0);
			// The counter starts at 3 and is compared before it decrements, so the explosion lasts
			// four ticks before reset.
			if (exploting_cycle-- == 0) 
			{
				reset();
			}
		} 
		else 
		{
			// At the default speed of 3, a big bullet moves 3 * 3 = 9 pixels per tick.
			move(((this instanceof LittleBullet) ? LittleBullet.bulletSpeed : bulletSpeed) * BomberGame.config_GameSpeed, 0);
		}
		nextFrame();
	}

	void BulletShoot (Bomber theBomber)
	{
		setPosition(theBomber.getX() + (WIDTH / 2) + Xoffset,
		    theBomber.getY() + (HEIGHT) + Yoffset);
		setShootingState();
		if (!(this instanceof LittleBullet))
		{
			// Only big bullets use up the special weapon load.
			Bomber.specialWeaponsLoad --;
		}
	}

	void setShootingState() 
	{
		setVisible(true);
		bolShooting = true;
	}

	public boolean isBeingShooted() 
	{
		return bolShooting;
	}

	int checkHit (Enemy[] theEnemys, int amount) 
	{
		// Scanning stops at the first null slot, and stops entirely when the hit target or this
		// bullet is already exploding.
		for (int i = 0; i < theEnemys.length && theEnemys[i] != null; i++) 
		{
			if (collidesWith(theEnemys[i], true)) 
			{
				if (theEnemys[i].explotingNow || explotingNow) 
				{
					break;
				}
				// Enemies start with 10 health, so one big bullet (10 damage) or five little ones
				// (2 each) bring them to zero and destroy them.
				Explote();
				// Hit the enemy
				if ((theEnemys[i].health -= amount) <= 0) 
				{
					theEnemys[i].Explote();
					return 1;
				}
			}
		}
		// The instanceof test is false for null, so this also skips the check before the final
		// enemy exists.
		if ((BomberLayerManager.theFinalEnemy instanceof FinalEnemy) && 
		    (collidesWith(BomberLayerManager.theFinalEnemy, true)))
		{
			if (BomberLayerManager.theFinalEnemy.explotingNow || explotingNow) 
			{
				return 0;
			}
			Explote();
			// Hit the enemy
			if ((BomberLayerManager.theFinalEnemy.health -= amount) <= 0) 
			{
				BomberLayerManager.theFinalEnemy.Explote();
				return 50;
			}
		}
		return 0;
	}

	public void Explote() 
	{
		if (explotingNow)                                    // already exploding, don't restart the explosion
		{
			return;
		}
		explotingNow = true;
		setFrameSequence(EXPLOTING_FRAME_SEQUENCE);
	}    
}
