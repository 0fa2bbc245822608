/*
 * MIDlet that wires the game together. The constructor builds the canvas and its game thread and
 * loads the vibration and speed settings through DataManager. On first launch startApp shows a
 * splash screen. Once the splash is painted, run builds every menu screen on a new thread, and
 * when the splash finishes the menu appears unless a qualifying score sends the player to the
 * high-score form. The remaining methods are callbacks from those screens that switch what the
 * Display shows. pauseApp pauses both the thread and the canvas commands.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BomberGame extends MIDlet implements Runnable
{

  BomberGameCanvas theBomberGameCanvas;
  BomberGameThread theBomberGameThread;

  static boolean config_Vibrator = false;
  static int config_GameSpeed = 1;
  /**
   * Integer division gives 62 ms, the wait between ticks that the canvas uses for roughly 16 ticks
   * per second.
   */
  static int SLOWDOWN = 1000 / 16;


  private static MenuList menuList ;
  private static InstructionsScreen instructionsScreen ;
  private static WebScreen webScreen;
  private static ConfigurationScreen configurationScreen = null;
  public static HighScoresList highScoresList = null;
  private static HighScoresForm highScoresForm = null;
  private static FullVersion fullVersion = null;

  static int gameRunNumber = 0;

  public BomberGame() {
  System.out.print("attempting to create canvas");
  theBomberGameCanvas = new BomberGameCanvas(this);
  System.out.print("attempting to create thread");
  theBomberGameThread = new BomberGameThread(theBomberGameCanvas);


  // Settings are stored as strings. Anything but "ON" turns vibration off, and "1" to "4" map to
  // that speed while any other value gives 5.
  config_Vibrator = (DataManager.getRecord("VIBRA").equals("ON")) ? true : false;
  config_GameSpeed = (DataManager.getRecord("SPEED").equals("1")) ? 1 : (DataManager.getRecord("SPEED").equals("2")) ? 2 : (DataManager.getRecord("SPEED").equals("3")) ? 3 : (DataManager.getRecord("SPEED").equals("4")) ? 4 : 5;
  System.out.print("midlet created");
  }


  public void startApp() throws MIDletStateChangeException {
    System.out.println(" starting app");

    // getCurrent returns null only before any screen has been set, which marks a first launch
    // rather than a resume.
    Displayable theDisplayable = Display.getDisplay(this).getCurrent();

    System.out.println(" setting current display ");

    if (theDisplayable == null) {
      System.out.println(" opening splash window");
      Display.getDisplay(this).setCurrent(new SplashScreen(this,1000,""));
      System.out.println(" closing splash window");
    }
    else {

      // When the app resumes with the game canvas showing, start clears the game-over flag before
      // the canvas is shown again.
      if (theDisplayable == theBomberGameCanvas) {

        System.out.println(" starting thread");
        theBomberGameCanvas.start();
      }

      Display.getDisplay(this).setCurrent(theDisplayable);
    }

  }

  public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    theBomberGameThread.requestStop();
    theBomberGameThread = null;
    theBomberGameCanvas = null;
    System.gc();
  }

  public void pauseApp() {
    theBomberGameThread.pause();
    theBomberGameCanvas.setStatePaused();
  }

  /**
   * Runs on the thread started by splash_SplashPainted, so the menu screens stay null until it
   * finishes.
   */
  public void run() {

      menuList = new MenuList(this);
      instructionsScreen = new InstructionsScreen(this);
      webScreen = new WebScreen(this);
      configurationScreen = new ConfigurationScreen(this);
      highScoresList = new HighScoresList(this);
      highScoresForm = new HighScoresForm(this);
      fullVersion = new FullVersion(this);



  }

  void userAction_Continue() {
    theBomberGameThread.go();
  }

  void userAction_NewGame() {
    Display.getDisplay(this).setCurrent(theBomberGameCanvas);
    // The first game only starts the canvas, shows the Go command and attaches the listener. Later
    // games reuse a paused session if the thread is marked to pause. Otherwise they build a new
    // thread and reset the canvas to its initial tick and score.
    if (gameRunNumber != 0) {
      if (BomberGameThread.bolShouldPause) {
        theBomberGameCanvas.setCommandListener(theBomberGameCanvas);
      }
      else {
        theBomberGameThread = new BomberGameThread(theBomberGameCanvas);
        theBomberGameCanvas.reset();
        theBomberGameCanvas.setStatePaused();

      }
    }
    else {
      theBomberGameCanvas.start();
      theBomberGameCanvas.setStatePaused();
      gameRunNumber++;
      theBomberGameCanvas.setCommandListener(theBomberGameCanvas);
    }

  }

  void userAction_HighScore() {
    Display.getDisplay(this).setCurrent(highScoresList);
  }

  void userAction_Instructions() {
    Display.getDisplay(this).setCurrent(instructionsScreen);
  }

  void userAction_FullVersion() {
    Display.getDisplay(this).setCurrent(fullVersion);
  }
  
  void appAction_Web() {
    Display.getDisplay(this).setCurrent(webScreen);
  }

  void userAction_Configuration() {
    Display.getDisplay(this).setCurrent(configurationScreen);
  }

  void userAction_Quit() {
    try {
      // destroyApp stops the thread and drops both references before the platform is told the
      // MIDlet is done. A state-change refusal is ignored.
      destroyApp(false);
      notifyDestroyed();
    }
    catch (MIDletStateChangeException e) {
    }
  }
  void menu_BackToMenuFromInstructions() {
    // Reloads the list so that a score saved in the form shows up when the player returns to the
    // menu.
    highScoresList.loadHighScores();
    Display.getDisplay(this).setCurrent(menuList);

  }

  void menu_BackToMenuFromHSForm() {
    highScoresList.loadHighScores();
    Display.getDisplay(this).setCurrent(menuList);

  }

  void menu_BackToMenuFromGame() {

    // Pauses the thread and swaps the canvas back to its Go command before the menu replaces the
    // game.
    this.pauseApp();

    menuList.restoreMenu();
    Display.getDisplay(this).setCurrent(menuList);

    menuList.setCommandListener(menuList);

  }

  void game_DisplayHighScoresForm() {

    Display.getDisplay(this).setCurrent(highScoresForm);
  }

  void splash_SplashBack() {
    // The menu appears only when no high-score form was shown; otherwise the form takes the
    // screen.
    if (!checkHighScore()) {
      System.out.println(" displaying meny list");
      Display.getDisplay(this).setCurrent(menuList);
    }
  }

  void splash_SplashPainted() {
    new Thread(this).start();
  }


  boolean isHighScore() {
    if (!BomberGameCanvas.bolGameOver) {return false;}
    // A position above 0 means the score earns a place in the list. Scores only qualify once the
    // game is over.
    if (highScoresList.getScorePosition(BomberGameCanvas.intScore) > 0) {return true;}
    else {return false;}
  }

  boolean checkHighScore() {
    if (!isHighScore()) {return false; }
    game_DisplayHighScoresForm();
    return true;
  }

};
