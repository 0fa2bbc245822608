/*
 * Player sprite that moves with the scroll, is steered within the visible area and fires from
 * pooled bullet arrays. Enemy contact drains the static energyLoad, which the canvas header also
 * draws. Once energy runs out, Explote swaps in the explosion sheet and advance counts its frames
 * down until it calls the canvas game-over. Every action method returns early while the explosion
 * is running.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bomber extends Sprite {

  static int WIDTH = 36;
  static int HEIGHT = 11;

  static long lastShoot;


  static public int specialWeaponsLoad = 100;
  static public int energyLoad = 35;
  

  /**
   * Indexes repeat so that each image lasts several ticks: frame 0 shows for 5 ticks, frame 1 for
   * 13 and frame 2 for 12, for a 30-tick loop.
   */
  static int[] FRAME_SEQUENCE = {0,0,0,0,0,1,1,1,1,1,1,1,1,1,1,1,1,1,2,2,2,2,2,2,2,2,2,2,2,2};
  static int[] SHOOT_FRAME_SEQUENCE = {3,3,3,3,0,0,0,0,0};
  boolean explotingNow = false;

  static int[] EXPLOTING_FRAME_SEQUENCE = {
	  0,0,0,0,
	  1,1,1,1,1,1,
	  2,2,2,2,2,2,2,2,2,
	  3,3,3,3,3,3,3,3,3,3,
	  4,4,4,4,4,4,4,4,4,4,
	  5,5,5,5,5,5,5,5,
	  6,6,6,6,6,6,6,6,
	  7,7,7,7,7,
	  8,8,8,8
  };
  /**
   * Countdown of ticks left in the explosion. It starts at the sequence length (64) and is
   * restored by reset.
   */
  int exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;


  int intInitialX,intInitialY;
  boolean bolShooting = false;

  public Bomber(int pX, int pY) throws Exception {
    super(Image.createImage("/pics/Bomber.png"),WIDTH,HEIGHT);
    intInitialX = pX;
    intInitialY = pY;
    defineReferencePixel(WIDTH / 2, 0);
    setRefPixelPosition(intInitialX,intInitialY);
    setFrameSequence(FRAME_SEQUENCE);
    lastShoot = BomberGameCanvas.intGameTicks;
    System.out.print("bomber created");
  }



  void checkCollision(Enemy pEnemy) throws Exception {
	  // Contact is skipped on ticks divisible by 4, so enemies are checked on three ticks out of
	  // four.
	  if (BomberGameCanvas.intGameTicks % 4 == 0){
		  return;
	  }
	  
	  if (collidesWith(pEnemy,true) && pEnemy.crashable && !explotingNow) {
		  if (BomberGame.config_Vibrator == true) {
			  vibrate();
			  Thread.sleep(50);
		  }
		  // Each checked tick in contact costs the enemy 1 and the player 1. Starting from 35, the
		  // bomber explodes on the 36th such tick, when energyLoad reaches -1.
		  pEnemy.decreaseEnergy(1);
		  
		  energyLoad--;
		  
		  if (energyLoad < 0) {
			  Explote();
		  }
	  }
  }



  void reset() {
	  try {
		  setImage(Image.createImage("/pics/Bomber.png"),WIDTH,HEIGHT);
	  }
	  catch (Exception e) {
	  }
	  setRefPixelPosition(intInitialX,intInitialY);
	  setFrameSequence(FRAME_SEQUENCE);
	  setVisible(true);
	  explotingNow = false;
	  bolShooting = false;
	  exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
	  // Game ticks count down from intInitialGameTicks, so this restarts the shot timer at the
	  // start of a game.
	  lastShoot = BomberGameCanvas.intInitialGameTicks;
	  specialWeaponsLoad = 100;
	  energyLoad = 35;
  }

    void advance(int pTime, boolean NearCrash) {
	  
	  if (explotingNow) {
		  // The counter is compared before it is decremented, so with 64 ticks there are 63 frame
		  // steps and the 64th call hides the sprite and ends the game.
		  if (exploting_cycle-- == 1) {
			  setVisible(false);
			  BomberGameCanvas.setGameOver();
		  }
		  else {
			  nextFrame();
		  }
		  return;
	  }
	  
	  nextFrame();
	  // Moves right by the game speed each tick, which keeps the bomber pace with the scrolling
	  // view.
	  move(BomberGame.config_GameSpeed, 0);
    }


    void MoveUp () {
    	if (explotingNow) {
    		return;
    	}

    	// The bound is checked before moving, so one step can overshoot it. At y 2 with speed 5,
    	// the sprite ends at -3.
    	if (getY() >= 0) {
    		move(0,-BomberGame.config_GameSpeed);
    	}
    }

    void MoveDown () {
    	if (explotingNow) {
    		return;
    	}

    	if (getY() <= BomberLayerManager.DISP_HEIGHT - HEIGHT) {
    		move(0,BomberGame.config_GameSpeed);
    	}
    }

    void MoveBack () {

    	if (explotingNow) {
    		return;
    	}

    	// Horizontal limits are measured against intCurrentLeftX, the left edge of the current
    	// view, not against layer coordinates.
    	if (getX() - BomberLayerManager.intCurrentLeftX >= -5) {
    		move(-BomberGame.config_GameSpeed,0);
    	}
    }

    void MoveForward () {

    	if (explotingNow) {
    		return;
    	}

    	if (getX() - BomberLayerManager.intCurrentLeftX <= BomberLayerManager.DISP_WIDTH - WIDTH) {
    		move(BomberGame.config_GameSpeed,0);
    	}
    }

    void Shoot (Bullet[] pBulletArray) {
	
    	int pos = 0;

    	if (explotingNow) {
    		return;
    	}

    	if (specialWeaponsLoad <= 0) {
			  return;
    	}
	      
    	// Fires the first bullet in the pool that is not in flight; if every bullet is busy,
    	// nothing happens.
    	while (pos < pBulletArray.length) {
    		if (!pBulletArray[pos].isBeingShooted()) {
    			pBulletArray[pos].BulletShoot(this);
    			bolShooting = true;
    			lastShoot = BomberGameCanvas.intGameTicks;
    			break;
    		}
    		pos++;
    	}
    }

    void ShootLittleBullet (LittleBullet[] pBulletArray) {
    	int pos = 0;

    	if (explotingNow) {
    		return;
    	}

    	if (!canShoot()) {
		
    		return;
    	}


    	while (pos < pBulletArray.length) {
    		if (!pBulletArray[pos].isBeingShooted()) {
    			pBulletArray[pos].BulletShoot(this);
    			// Switches to the shooting animation, which stays until Fly restores the flying
    			// sequence on a key release.
    			this.setFrameSequence(SHOOT_FRAME_SEQUENCE);
    			bolShooting = true;
    			lastShoot = BomberGameCanvas.intGameTicks;
    			break;
    		}
    		pos++;
    	}
    }


    void Fly () {

    	if (explotingNow) {
    		return;
    	}

    	this.setFrameSequence(FRAME_SEQUENCE);
    	bolShooting = false;
    }
    
    public void Explote() throws Exception {
    	if (explotingNow) {
    		return;
    	}
    	
    	explotingNow = true;
    	// The explosion sheet has 60x60 frames, which replace the 36x11 bomber frames.
    	setImage(BomberLayerManager.theExplosion, 60, 60);
    	move(3,-20);
    	setFrameSequence(EXPLOTING_FRAME_SEQUENCE);
    }

  void vibrate() {
	  BomberGameCanvas.theDisplay.vibrate(50);
  }
  
  public boolean canShoot() {
	  // Ticks count down, so the absolute difference is taken. The integer threshold 10 / speed
	  // gives more than 10 ticks between shots at speed 1, 3 at speed 3, and 2 at speeds 4 and 5.
	  if (Math.abs(lastShoot - BomberGameCanvas.intGameTicks) > (10 / BomberGame.config_GameSpeed)) {
		  return true;
	  }
	  else {
		return false;  
	  }
  }
  
}
