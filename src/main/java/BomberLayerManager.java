/*
 * Holds every sprite of a running level in one LayerManager whose view window scrolls right
 * through the world. The first paint builds the bullet pools, bomber, enemies, enemy bullets,
 * final enemy and background, and appends them. After that, each paint moves the view to
 * intCurrentLeftX before drawing. Each advance scrolls the view, steps every object, resolves hits
 * and returns the points earned that tick. Several fields are static so Bullet, Enemy and
 * EnemyBullet can read the view position, view size and final enemy directly, and advance and
 * reset rely on paint having run once to create the objects.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

public class BomberLayerManager extends LayerManager
{
    /**
     * Screen offset at which paint draws the layers; the constructor sets it.
     */
    static int CANVAS_X;
    static int CANVAS_Y;
    static int DISP_WIDTH;
    static Image theExplosion;
    static int DISP_HEIGHT;
    Bomber theBomber;
    Enemy[] theLeftEnemies;
    Enemy[] theRightEnemies;
    /**
     * Pool sizes used when paint first builds each array: one right-side enemy, one big bullet,
     * twenty little bullets and three enemy bullets.
     */
    static int intAmountOfEnemys = 1;                
    Bullet[] theBomberBullets;
    static int intAmountOfBullets = 1;
    LittleBullet[] theBomberLittleBullets;
    static int intAmountOfLittleBullets = 20;
    static EnemyBullet[] theEnemyBullets;
    static int intAmountOfEnemyBullets = 3;
    BackGround theBackGround;
    static FinalEnemy theFinalEnemy;
    boolean bolLeft;
    /**
     * World x of the view window's left edge; it starts at one background cycle (CYCLE *
     * TILE_WIDTH) and grows by the game speed on each advance.
     */
    static int intCurrentLeftX;

    void setLeft (boolean bolState)
    {
        bolLeft = bolState;
    }

    public BomberLayerManager (int x, int y, int width, int height) throws Exception
    {
        CANVAS_X = x;
        CANVAS_Y = y;
        DISP_WIDTH = width;
        DISP_HEIGHT = height;
        intCurrentLeftX = BackGround.CYCLE * BackGround.TILE_WIDTH; 
        setViewWindow(0, 0, DISP_WIDTH, DISP_HEIGHT);
        theExplosion = Image.createImage("/pics/Explosion.png");
        System.out.print("layer manager created");
    }

    void reset ()
    {
        if (theBackGround != null) 
        {
            theBackGround.reset();
        }
        if (theBomber != null) 
        {
            theBomber.reset();
        }
        if (theLeftEnemies != null) 
        {
            for (int i = 0; i < theLeftEnemies.length; i++) 
            {
                theLeftEnemies[i].reset();
            }
        }
        if (theRightEnemies != null) 
        {
            for (int i = 0; i < theRightEnemies.length; i++) 
            {
                theRightEnemies[i].reset(theBomber);
            }
        }
        // Unlike the other objects this one is not null-checked, so reset must follow the first
        // paint.
        theFinalEnemy.reset(theEnemyBullets);
        bolLeft = false;
        intCurrentLeftX = BackGround.CYCLE * BackGround.TILE_WIDTH;
    }

    public void paint (Graphics g) throws Exception
    {
        // LayerManager treats the first appended layer as the topmost, so bullets appended here
        // draw above the bomber and enemies, and the background appended last draws beneath
        // everything.
        if (theBomberBullets == null) 
        {
            theBomberBullets = new Bullet[intAmountOfBullets];
            for (int i = 0; i < theBomberBullets.length; i++) 
            {
                theBomberBullets[i] = new Bullet();
                append(theBomberBullets[i]);
            }

        }
        if (theBomberLittleBullets == null) 
        {
            theBomberLittleBullets = new LittleBullet[intAmountOfLittleBullets];
            for (int i = 0; i < theBomberLittleBullets.length; i++) 
            {
                theBomberLittleBullets[i] = new LittleBullet();
                append(theBomberLittleBullets[i]);
            }

        }
        if (theBomber == null) 
        {
            // Places the bomber at the view's horizontal centre and centres it vertically; for
            // example, a 100 pixel high display and a 10 pixel bomber give y = 50 - 5 = 45.
            theBomber = new Bomber(intCurrentLeftX + (DISP_WIDTH / 2), (DISP_HEIGHT / 2) -
                            (Bomber.HEIGHT / 2));
            append(theBomber);
        }
        if (theRightEnemies == null) 
        {
            theRightEnemies = new Enemy[intAmountOfEnemys];
            for (int i = 0; i < theRightEnemies.length; i++) 
            {
                theRightEnemies[i] = new Enemy(i);
                append(theRightEnemies[i]);
            }
        }
        if (theEnemyBullets == null) 
        {
            theEnemyBullets = new EnemyBullet[intAmountOfEnemyBullets];
            for (int i = 0; i < theEnemyBullets.length; i++) 
            {
                theEnemyBullets[i] = new EnemyBullet();
                append(theEnemyBullets[i]);
            }

        }
        if (theFinalEnemy == null) 
        {
            theFinalEnemy = new FinalEnemy();
            append(theFinalEnemy);
        }
        if (theBackGround == null) 
        {
            theBackGround = new BackGround();
            append(theBackGround);
        }
        // The scene scrolls because the view window moves here; the sprites themselves are not
        // shifted.
        setViewWindow(intCurrentLeftX, 0, DISP_WIDTH, DISP_HEIGHT);
        paint(g, CANVAS_X, CANVAS_Y);

    }

    int advance (int intGameTicks) throws Exception
    {
        int intScore = 0;
        // Scrolls the world by the configured speed, 1 to 5 pixels per tick.
        intCurrentLeftX += BomberGame.config_GameSpeed;
        theBackGround.advance(intGameTicks);
        theBomber.advance(intGameTicks, bolLeft);
        for (int i = 0; i < theRightEnemies.length; i++) 
        {
            theRightEnemies[i].advance(theBomber, intGameTicks, bolLeft, intCurrentLeftX, 
                              intCurrentLeftX + DISP_WIDTH);
            theBomber.checkCollision(theRightEnemies[i]);
            // Once the bomber is more than a screen width ahead of an enemy, the enemy respawns
            // beyond the right edge.
            if ((theBomber.getX() - theRightEnemies[i].getX()) > DISP_WIDTH) 
            {
                theRightEnemies[i].reset();
            }
        }
        for (int i = 0; i < theBomberBullets.length; i++)
        {
            if ((theBomberBullets[i] != null) && (theBomberBullets[i].isBeingShooted()))
            {
                theBomberBullets[i].advance();
                // Big bullets deal 10 damage and little ones 2; checkHit returns 1 for a destroyed
                // enemy and 50 for the final enemy, so the tick's score is the sum of these.
                intScore += theBomberBullets[i].checkHit(theRightEnemies, 10);
            }
        }
        for (int i = 0; i < theBomberLittleBullets.length; i++)
        {
            if ((theBomberLittleBullets[i] != null) && (theBomberLittleBullets[i].isBeingShooted()))
            {
                theBomberLittleBullets[i].advance();
                intScore += theBomberLittleBullets[i].checkHit(theRightEnemies, 2);
            }
        }

        for (int i = 0; i < theEnemyBullets.length; i++) 
        {
            if ((theEnemyBullets[i] != null) && (theEnemyBullets[i].isBeingShooted()))
            {
                theEnemyBullets[i].advance();
                theEnemyBullets[i].checkHit(theBomber, 2);
            }
        }
        // The final enemy is triggered only on tick 2000 exactly; after that it advances every
        // tick.
        if (intGameTicks == 2000)
        {
            theFinalEnemy.StartFinal();
        }
        if (theFinalEnemy.isFinalStarted())
        {
            theFinalEnemy.advance(theBomber, intGameTicks, bolLeft, intCurrentLeftX, 
                              intCurrentLeftX + DISP_WIDTH);
        }
        return intScore;
    }

    void MoveBomberUp ()
    {
        theBomber.MoveUp();
    }

    void MoveBomberDown ()
    {
        theBomber.MoveDown();
    }

    void MoveBomberBack ()
    {
        theBomber.MoveBack();
    }

    void MoveBomberForward ()
    {
        theBomber.MoveForward();
    }

    void BomberShoot ()
    {
        theBomber.Shoot(theBomberBullets);
    }

    void BomberShootLittleBullet ()
    {
        theBomber.ShootLittleBullet(theBomberLittleBullets);
    }

    void BomberFly ()
    {
        theBomber.Fly();
    }
}
