/*
 * GameCanvas that runs the game one tick per advance call. Each tick decrements the shared tick
 * counter, repaints the layers and the header with score, weapons, time and energy, adds the layer
 * manager's result to the score, and then waits. checkKeys turns the held-key bits into bomber
 * actions. The first paint measures the screen and fonts and creates the layer manager, so reset,
 * checkKeys and keyReleased depend on a paint having happened. Static ticks, score and the
 * game-over flag are shared with the bomber, background and MIDlet, and the Go, Pause and Menu
 * commands swap the canvas between running, paused and the menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class BomberGameCanvas extends GameCanvas implements CommandListener {

    static Image thePresentation;
    
    static Image theSpecialWeaponsIcon;
    static Image theClockIcon;
    static Image theScoreIcon;
    static Image theEnergyIcon;

    static int HEADER_HEIGHT = 13;

    /**
     * These starting positions are overwritten on the first paint, where they are measured from
     * the icon and text widths.
     */
    static int HEADER_COLUMNS_X[] = {2,32,59,92};

    static int HEADER_ROW_Y = 3;
    static int HEADER_ROW_Y_images = 0;

    static int CORNER_X;
    static int CORNER_Y;
    static int DISP_WIDTH;
    static int DISP_HEIGHT;
    static int FONT_HEIGHT;
    static Font FONT;
    static Font FONT_HEADER;
    static int SCORE_WIDTH;
    static int TIME_WIDTH;

    static boolean isPresentationShown;


    static boolean PlayerWins = false;

    static Display theDisplay;
    static BomberGame theBomberGame;

    BomberLayerManager theBomberLayerManager ;
    static boolean bolGameOver;
    static int intScore = 0;

  /**
   * Ticks count down from 3000 at about 16 per second. The clock starts at 3000 / 16 + 1 = 188 s,
   * which formatTime shows as "3:08".
   */
  static int intInitialGameTicks = 3000;
  static int intOldGameTicks = intInitialGameTicks;
  static int intGameTicks = intOldGameTicks;
  static boolean bolInitialized ;
  /**
   * Used only to measure TIME_WIDTH and as the starting clock string; formatTime replaces it on
   * the first paint.
   */
  static String strInitialString = "1:00";
  String strTimeString = strInitialString;

  Command theMenuCommand;
  Command thePauseCommand;
  Command theGoCommand;

  /**
   * Reached when the clock runs out or the bomber's explosion ends. It shows the "GAME OVER"
   * splash and stops the game thread.
   */
  static void setGameOver () {
    bolGameOver = true;
    showSplash();
    BomberGameThread.requestStop();
  }


  static boolean getGameOver() {
    return bolGameOver;
  }

  public BomberGameCanvas(BomberGame pBomberGame) {

    // Passing false keeps key events flowing, which keyReleased needs.
    super(false);
    bolInitialized = false;
    theDisplay = Display.getDisplay(pBomberGame);
    theBomberGame = pBomberGame;

    try {
      thePresentation = Image.createImage("/pics/Cover.png");
      
      theSpecialWeaponsIcon = Image.createImage("/headerIcons/SpecialWeapons.png");
      theClockIcon = Image.createImage("/headerIcons/Clock.png");
      theScoreIcon = Image.createImage("/headerIcons/Score.png");
      theEnergyIcon = Image.createImage("/headerIcons/Energy.png");
    }
    catch (Exception e) {
    }

    // All three commands share the EXIT type. Menu is always present, while Go and Pause take
    // turns through setStateRunning and setStatePaused.
    theMenuCommand = new Command("Menu",Command.EXIT,1);
    this.addCommand(theMenuCommand);

    thePauseCommand = new Command("Pause",Command.EXIT,1);
    theGoCommand = new Command("Go",Command.EXIT,1);
    this.addCommand(theGoCommand);
    
    System.out.print("canvas created");
  }

  void start() {
   	bolGameOver = false;
  }

  /**
   * Requires theBomberLayerManager, which exists only after the first paint.
   */
  void reset() {
	theBomberLayerManager.reset();
    intScore = 0;
    bolGameOver = false;
    intGameTicks = intInitialGameTicks;
    intOldGameTicks = intInitialGameTicks;
    repaint();
    PlayerWins = false;
  }

  void flushKeys() {
    // The returned state is discarded; the call only clears latched presses so that they don't act
    // on the next tick.
    this.getKeyStates();
  }

  public void paint(Graphics g) {

    // The first clip is taken as the whole screen, and every later layout uses these DISP_ values.
    if (!bolInitialized) {
    	CORNER_X = g.getClipX();
    	CORNER_Y = g.getClipY();
    	DISP_WIDTH = g.getClipWidth();
    	DISP_HEIGHT = g.getClipHeight();
    	FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    	FONT_HEADER = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    	FONT_HEIGHT = FONT.getHeight();
    	TIME_WIDTH = FONT.stringWidth(strInitialString);

    	HEADER_COLUMNS_X[0] = 2;
    	// Each column follows the previous one by its icon width, the width of ":XXX" for a
    	// three-digit value, and 3 pixels. For example, a 10 px icon and a 20 px text width put
    	// column 1 at 2 + 10 + 20 + 3 = 35.
    	HEADER_COLUMNS_X[1] = HEADER_COLUMNS_X[0] + theScoreIcon.getWidth() + FONT_HEADER.stringWidth(":XXX") + 3;
    	HEADER_COLUMNS_X[2] = HEADER_COLUMNS_X[1] + theSpecialWeaponsIcon.getWidth() + FONT_HEADER.stringWidth(":XXX") + 3;
    	HEADER_COLUMNS_X[3] = HEADER_COLUMNS_X[2] + theClockIcon.getWidth() + FONT_HEADER.stringWidth(":XXX") + 3;

    	// Centres the icons vertically within the text line height.
    	HEADER_ROW_Y_images = (FONT_HEIGHT - theScoreIcon.getHeight())/2;

    	bolInitialized = true;
    }

    clearScreen(g);


    try {
    	if (theBomberLayerManager == null) {
    		// The layer manager gets the area below the 13-pixel header.
    		theBomberLayerManager = new BomberLayerManager(CORNER_X,HEADER_HEIGHT,DISP_WIDTH,DISP_HEIGHT-HEADER_HEIGHT);
    	}
      theBomberLayerManager.paint(g);
    }
    catch (Exception e) {
      errorMsg(g,e);
    }




    // The header bar is painted after the layers, so it covers whatever scrolled under it.
    g.setColor(0x000099);
    g.fillRect(0,0,DISP_WIDTH,FONT_HEIGHT+1);




        g.drawImage(theSpecialWeaponsIcon,HEADER_COLUMNS_X[1],HEADER_ROW_Y_images,Graphics.TOP | Graphics.LEFT);
        g.drawImage(theClockIcon,HEADER_COLUMNS_X[2],HEADER_ROW_Y_images,Graphics.TOP | Graphics.LEFT);
        g.drawImage(theScoreIcon,HEADER_COLUMNS_X[0],HEADER_ROW_Y_images,Graphics.TOP | Graphics.LEFT);
        g.drawImage(theEnergyIcon,HEADER_COLUMNS_X[3],HEADER_ROW_Y_images+2,Graphics.TOP | Graphics.LEFT);

        
        // Still in the header blue, this box hides the energy icon beyond energyLoad pixels, so
        // the icon acts as a gauge. At 35 energy, 35 px of icon show, and fewer as energy falls.
        g.fillRect(HEADER_COLUMNS_X[3] + Bomber.energyLoad, HEADER_ROW_Y_images+2,
        		theEnergyIcon.getWidth() + 5, theEnergyIcon.getHeight());
        g.setColor(0xffffff);
        g.drawRect(HEADER_COLUMNS_X[3], HEADER_ROW_Y_images+1,
        		theEnergyIcon.getWidth(), theEnergyIcon.getHeight()+1);

        g.setFont(FONT_HEADER);
        g.drawString(":" + formatNumber(intScore),HEADER_COLUMNS_X[0] + theScoreIcon.getWidth()+2,HEADER_ROW_Y,Graphics.TOP | Graphics.LEFT);
        g.drawString(":" + formatNumber(Bomber.specialWeaponsLoad),HEADER_COLUMNS_X[1] + theSpecialWeaponsIcon.getWidth()+2,HEADER_ROW_Y,Graphics.TOP | Graphics.LEFT);

        g.drawString(formatTime(),HEADER_COLUMNS_X[2] + theClockIcon.getWidth()+2,HEADER_ROW_Y,Graphics.TOP | Graphics.LEFT);


  }


  public String formatNumber (int pNumber) {

    // Pads values to three digits: 7 becomes "007", 42 becomes "042", and 123 stays as it is.
    if (pNumber > 99) {
      return String.valueOf(pNumber);
    }
    else {
      if (pNumber > 9) {
        return "0" + String.valueOf(pNumber);
      }
      else {
        return "00" + String.valueOf(pNumber);
      }
    }
  }

  public String formatTime() {
    // The string is rebuilt only when the seconds value changes. reset sets intOldGameTicks to
    // 3000, which never matches a value of at most 188, so the next call rebuilds.
    if ( (intGameTicks / 16) + 1 == intOldGameTicks) {
      return strTimeString;
    }
    else {
      strTimeString = "";
      intOldGameTicks = (intGameTicks / 16) + 1;

      int theseconds = intOldGameTicks%60;
      int theminutes = intOldGameTicks/60;
      strTimeString = strTimeString + theminutes + ":";
      // Pads seconds below 10, so 65 s shows as "1:05".
      if ((theseconds/10) < 1) strTimeString = strTimeString + "0";
      strTimeString = strTimeString + theseconds;
      return strTimeString;
    }
  }

  void advance() {


        // When the count hits zero the game ends, but the rest of this tick still paints and
        // advances.
        intGameTicks--;

        if (intGameTicks == 0) {
        	setGameOver();
        }

        try {
            paint(getGraphics());
            flushGraphics();
        }
        catch (Exception e) {
		errorMsg(e);
        }

        try {
          if (theBomberLayerManager != null) {
            // Multiplies the layer manager's result by the speed, so a result of 2 at speed 3 adds
            // 6.
            intScore += theBomberLayerManager.advance(intGameTicks)*BomberGame.config_GameSpeed;
          }
        }
        catch (Exception e) {
		errorMsg(e);
        }



        // wait needs the monitor of this, hence the synchronized block; an interruption just ends
        // the wait early.
        synchronized (this) {
            try {
                // SLOWDOWN is in milliseconds, the only delay between frames: it makes a tick last
                // 1/16 s, as formatTime counts.
                this.wait(BomberGame.SLOWDOWN);
            }
            catch (Exception e) {
            }
        }
  }
  public void checkKeys() {
  	  // Several bits can be set at once, so moves and shots combine in one tick. B repeats A (big
  	  // shot) and D repeats C (little bullet).
  	  if (!bolGameOver) {
          int keyState = this.getKeyStates();
          if ( (keyState & GameCanvas.UP_PRESSED) != 0 ) {
            theBomberLayerManager.MoveBomberUp();
          }

          if ( (keyState & GameCanvas.DOWN_PRESSED) != 0 ) {
            theBomberLayerManager.MoveBomberDown();
          }

          if ( (keyState & GameCanvas.LEFT_PRESSED) != 0 ) {
            theBomberLayerManager.MoveBomberBack();
          }

          if ( (keyState & GameCanvas.RIGHT_PRESSED) != 0 ) {
            theBomberLayerManager.MoveBomberForward();
          }

          if ( (keyState & GameCanvas.GAME_A_PRESSED) != 0 ) {
            theBomberLayerManager.BomberShoot();
          }
          
          if ( (keyState & GameCanvas.GAME_C_PRESSED) != 0 ) {
            theBomberLayerManager.BomberShootLittleBullet();
          }
          
          if ( (keyState & GameCanvas.GAME_B_PRESSED) != 0 ) {
              theBomberLayerManager.BomberShoot();
            }
            
            if ( (keyState & GameCanvas.GAME_D_PRESSED) != 0 ) {
              theBomberLayerManager.BomberShootLittleBullet();
            }


        }
  }

  /**
   * Draws the message and flushes it at once, because this path runs outside paint.
   */
  void errorMsg(Exception pEx) {
      errorMsg(getGraphics(),pEx);
      flushGraphics();
  }

  void errorMsg(Graphics g,Exception pEx) {
    // Exceptions with no message are shown by class name alone.
    if (pEx.getMessage() == null) {
      errorMsg(g,pEx.getClass().getName());
    }
    else {
      errorMsg(g,pEx.getClass().getName() + ":" + pEx.getMessage());
    }
  }

  /**
   * Besides covering the screen with the message, this sets the game-over flag, so checkKeys
   * ignores input after any error.
   */
  void errorMsg(Graphics g, String pS) {
    g.setColor(223,244,229);
    g.fillRect(CORNER_X, CORNER_Y, DISP_WIDTH,DISP_HEIGHT);
    int theS_Width = FONT.stringWidth(pS);
    g.setColor(255,0,0);
    g.setFont(FONT);
    g.drawString(pS,(DISP_WIDTH - theS_Width)/2, (DISP_HEIGHT - FONT_HEIGHT)/2, Graphics.TOP | Graphics.LEFT);
    bolGameOver = true;
    System.out.println(pS);
  }


  protected void keyReleased(int keyCode) {
    // Releasing any key returns the bomber to its flying animation.
    theBomberLayerManager.BomberFly();
  }

  public void showCover(Graphics pGraphics) {
    pGraphics.drawImage(thePresentation,0,0,Graphics.TOP | Graphics.LEFT);

  }
  public void clearScreen(Graphics pGraphics) {
    pGraphics.setColor(223,244,229);
    pGraphics.fillRect(CORNER_X, CORNER_Y, DISP_WIDTH,DISP_HEIGHT);
  }

  static void showSplash() {
    Display.getDisplay(theBomberGame).setCurrent(new SplashScreen(theBomberGame,2500,"GAME OVER"));
  }

  public void commandAction(Command pCommand, Displayable pDisplayable) {
    // Commands are matched by identity. Menu pauses and then calls menu_BackToMenuFromGame, which
    // pauses again.
    if (pCommand == theMenuCommand) {
      theBomberGame.pauseApp();
      theBomberGame.menu_BackToMenuFromGame();
    }
    else if (pCommand == theGoCommand) {
    	setStateRunning();
    }
    else if (pCommand == thePauseCommand) {
    	theBomberGame.pauseApp();
    }
  }

  /**
   * Swaps Go for Pause and resumes the game thread. setStatePaused only swaps the commands back,
   * so pauseApp pauses the thread itself.
   */
  public void setStateRunning() {
	  this.removeCommand(theGoCommand);
	  this.addCommand(thePauseCommand);

	  theBomberGame.userAction_Continue();
  }

  public void setStatePaused() {
	  this.removeCommand(thePauseCommand);
	  this.addCommand(theGoCommand);

  }
};
