/*
 * A sprite for an enemy ship that drifts slowly right and animates; when destroyed it swaps to a
 * large explosion image, plays it out, then respawns just past the right edge of the view. The
 * layer manager drives it with advance each tick and calls reset when it falls too far behind,
 * while bullets lower its health and call Explote. Enemies share a static lane value: the one at
 * position 0 picks a random y from YEnemysPosition and the others reuse it, spaced 20 pixels apart
 * per position.
 */
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy extends Sprite
{
	static int WIDTH = 25;
	static int HEIGHT = 11;
	boolean crashable = true;
	int health = 10;
    boolean explotingNow = false;
    static int[] EXPLOTING_FRAME_SEQUENCE = { 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2,
            2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5,
            5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 8, 8, 8, 8};
    /**
     * The sequence has 64 entries, one explosion frame per tick.
     */
    int exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
	static int[] FRAME_SEQUENCE = {0,0,0,0,1,1,1,1};
	public int wrapX = 1;
	Random theRandom = new Random();
	boolean bolJumpedOver;
	static Image theEnemyImage;
	boolean bolLeft;
	
	int intY;

    /**
     * Computed once when the class loads, so it uses the speed configured at that moment; with
     * speed 3 it is 9.
     */
    static int ENEMY_SPEED = 3 * BomberGame.config_GameSpeed;
    int theEnemyPosition;
    int intXoffset;
    static int intXoffsetK =20;

    static int[] YEnemysPosition = {30, 50, 10, 60};
    static int lastYEnemyPosition;
    
	public Enemy (int position)
	throws Exception
	{
		  super( Image.createImage("/pics/Enemy.png"), WIDTH, HEIGHT);
          theEnemyImage = Image.createImage("/pics/Enemy.png");
          if (theEnemyPosition == 0) {
              intY = getRandomInt(YEnemysPosition.length);
              lastYEnemyPosition = YEnemysPosition[intY];
          }
          intXoffset = position * intXoffsetK;
          bolLeft = true;
		  setVisible(true);
          // Spawns beyond the view's right edge, offset by position * 20.
          setPosition(BomberLayerManager.DISP_WIDTH +
			  BomberLayerManager.intCurrentLeftX + intXoffset, lastYEnemyPosition);
          setFrameSequence(FRAME_SEQUENCE);
          theEnemyPosition = position;
		  System.out.print("enemy created");
	}

	public Enemy (String filename, int width, int height, int[] frameSequence) throws Exception
	{
		super( Image.createImage(filename), width, height);
		setVisible(false);
		setFrameSequence(frameSequence);
	}

	void reset (Bomber theBomber)
	{
	    exploting_cycle = 3;
		wrapX = 1;
		explotingNow = false;
        if (theEnemyPosition == 0) {
            intY = getRandomInt(YEnemysPosition.length);
            lastYEnemyPosition = YEnemysPosition[intY];
        }
        setVisible(true);
        setImage(theEnemyImage, WIDTH, HEIGHT);
        exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
        // This variant places the enemy relative to the bomber rather than the view.
        setPosition(BomberLayerManager.DISP_WIDTH +
                    theBomber.getX() + intXoffset, lastYEnemyPosition); 
		setFrameSequence(FRAME_SEQUENCE);
        crashable = true;
        health = 10;
	}

    void reset ()
    {
        exploting_cycle = 3;
        wrapX = 1;
        explotingNow = false;
        if (theEnemyPosition == 0) {
            intY = getRandomInt(YEnemysPosition.length);
            lastYEnemyPosition = YEnemysPosition[intY];
        }
        setVisible(true);
        try {
            setImage(theEnemyImage, WIDTH, HEIGHT);
        } catch (Exception ex) {}
         setPosition( BomberLayerManager.DISP_WIDTH +  BomberLayerManager.intCurrentLeftX +
                       intXoffset, lastYEnemyPosition);
         exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
        setFrameSequence(FRAME_SEQUENCE);
        crashable = true;
        health = 10;
    }
    
	void decreaseEnergy (int value)
	{
		health -= value;
		// Health of exactly zero does not explode here; only a value below zero does.
		if (health < 0) 
		{
			Explote();
		}
	}

	void advance (Bomber theBomber, int intGameTicks,
                        boolean bolLeft, int left, int right)
	{
        if (explotingNow) 
        {
            // Compared before decrementing from 64, so the enemy respawns on the 64th exploding
            // tick, after 63 frame steps.
            if (exploting_cycle-- == 1) 
            {
                reset();
            }
            else 
            {
                nextFrame();
            }
            return;
        }
		// With ENEMY_SPEED at 9, the ship moves one pixel right every ninth tick.
		if (BomberGameCanvas.intGameTicks % ENEMY_SPEED == 0)
		{
			move(1,0);
		}
		nextFrame();
	}

	public int getRandomInt(int j)
	{
		// Java's % keeps the sign of nextInt, so a negative result is shifted up into 0 to j - 1:
		// -6 % 4 = -2 becomes 2.
		int i = theRandom.nextInt() % j;
		if (i < 0)
		{
			i += j;
		}
		return i;
	}

	public void Explote() 
	{
		if (explotingNow)                                    // already exploding, don't restart the explosion
		{
			return;
		}
		explotingNow = true;
        crashable = false;
        try {
            // Explosion frames are 60 by 60, so the sprite is shifted up and left by 24 to cover
            // the 25 by 11 ship.
            setImage(BomberLayerManager.theExplosion, 60, 60);
        } catch (Exception e) {}
        move(-24,-24);
		setFrameSequence(EXPLOTING_FRAME_SEQUENCE);
	}    
}
