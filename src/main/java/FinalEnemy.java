/*
 * Boss enemy sprite for the end of a level. It starts hidden just past the right edge of the
 * current view, and StartFinal makes it visible and marks the final phase. Each game tick calls
 * advance. Once the sprite's right edge has scrolled into view, it switches to its walking
 * animation and keeps moving right, firing enemy bullets on a fixed tick interval. Explote swaps
 * in the explosion sheet. advance then plays that sequence out and ends the game with the player
 * as winner. The two reset methods restore the sprite's image, position, frames and health.
 */
import java.util.Random;

import javax.microedition.lcdui.Image;

public class FinalEnemy extends Enemy  {
    /**
     * Frame size of the enemy sheet; both reset methods and the constructor use HEIGHT to rest the
     * sprite on the bottom edge at DISP_HEIGHT - HEIGHT.
     */
    static int WIDTH = 40;
    static int HEIGHT = 60;    
    /**
     * Cleared by Explote and set again by both reset methods.
     */
    boolean crashable = true;
    
    int health = 200;
    
  
    static int stepLength = 20;
    
    //Animations
    boolean resting = false;            // is this enemy currently resting?
    boolean finalStarted = false;
    boolean walkingRight = false;
    boolean explotingNow= false;

    /**
     * Sixty-four entries, each frame index repeated so it is held for several ticks; its length
     * also seeds exploting_cycle, so game over comes after exactly one pass.
     */
    static int[] EXPLOTING_FRAME_SEQUENCE = {0,0,0,0,1,1,1,1,1,1,2,2,2,2,2,2,2,2,2,3,3,3,3,3,3,3,3,3,3,4,4,4,4,4,4,4,4,4,4,5,5,5,5,5,5,5,5,6,6,6,6,6,6,6,6,7,7,7,7,7,8,8,8,8};
    int exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
    static int[] FRAME_SEQUENCE = {0};
    /**
     * Two-frame walk cycle, each frame held for four calls to nextFrame.
     */
    static int[] WALKING_RIGHT_FRAME_SEQUENCE = {0,0,0,0,1,1,1,1};
    public int wrapX = 1;
    Random theRandom = new Random();  
    
    /**
     * Static copy of the enemy sheet so both reset methods can restore it after Explote has
     * replaced the image with the explosion frames.
     */
    static Image theEnemyImage;
    boolean bolLeft;
    int intY;

    
    public FinalEnemy() throws Exception {
        super("/pics/FinalEnemy.png", WIDTH, HEIGHT, FRAME_SEQUENCE);

        theEnemyImage = Image.createImage("/pics/FinalEnemy.png");
        
        this.intY = BomberLayerManager.DISP_HEIGHT - FinalEnemy.HEIGHT;
        bolLeft = true;
        setVisible(false);
        // Places the sprite one screen width to the right of the current scroll position, just
        // beyond the view's right edge.
        this.setPosition(BomberLayerManager.DISP_WIDTH + BomberLayerManager.intCurrentLeftX, this.intY);
        super.setFrameSequence(FRAME_SEQUENCE);
        System.out.print("final enemy created");

    }
    
    /**
     * Full reset for a new game. Unlike reset(), it also hides the sprite, clears finalStarted and
     * resets each bullet in the given array; a null array is skipped.
     */
    void reset(EnemyBullet[] enemyBullets){
        this.wrapX = 1;
        this.explotingNow = false;
        setVisible(false);
        this.intY = BomberLayerManager.DISP_HEIGHT - FinalEnemy.HEIGHT;
        try{
        super.setImage(theEnemyImage, WIDTH, HEIGHT);
        }
        catch(Exception e){
            System.out.println("error on loading enemy image");
        }
        this.setPosition(BomberLayerManager.DISP_WIDTH + BomberLayerManager.intCurrentLeftX, this.intY);
        exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
        super.setFrameSequence(FRAME_SEQUENCE);
        this.crashable = true;
        this.health = 200;
        this.walkingRight = false;
        this.finalStarted = false;
        if(enemyBullets !=null){
        for(int i=0;i<enemyBullets.length;i++){
            enemyBullets[i].reset();
        }
    }

        
    }
    
      /**
       * Restores image, position, frames, health and walking state, but leaves visibility and
       * finalStarted as they are, which StartFinal depends on.
       */
      void reset(){
        this.wrapX = 1;
        this.explotingNow = false;
        this.intY = BomberLayerManager.DISP_HEIGHT - FinalEnemy.HEIGHT;
        try{
        super.setImage(theEnemyImage, WIDTH, HEIGHT);
        }
        catch(Exception e){
            System.out.println("error on loading enemy image");
        }
        super.setPosition(BomberLayerManager.DISP_WIDTH + BomberLayerManager.intCurrentLeftX, this.intY);
        exploting_cycle = EXPLOTING_FRAME_SEQUENCE.length;
        super.setFrameSequence(FRAME_SEQUENCE);
        this.crashable = true;
        this.health = 200;
        this.walkingRight = false;
    }
        
    void advance(Bomber player, int intGameTicks, boolean bolLeft, int leftPos, int rightPos) {
        
        if(this.explotingNow){

             // Post-decrement compares the old value: starting at 64, the 64th call after Explote
             // sees 1, so the player is declared winner and the game ends.
             if ( exploting_cycle-- == 1) {
                BomberGameCanvas.PlayerWins = true;
                   
                BomberGameCanvas.setGameOver();
            }
                nextFrame();
                return;
        }
        
        // Once walking has started in the final phase the enemy keeps moving right; otherwise
        // walking begins when x + 40 is left of the view's right edge.
        if(isFinalStarted() && walkingRight){
            walkRight();
        }
        else{
        if (this.getX() + WIDTH < BomberLayerManager.intCurrentLeftX + BomberLayerManager.DISP_WIDTH) {
            this.startWalking();
        }
        }
        this.ShootTheBomber(BomberLayerManager.theEnemyBullets);
        
    }
    
    void walkRight() {
        // Moves right by the configured game speed on each tick.
        move(BomberGame.config_GameSpeed,0);
        nextFrame();
    }
    
    public void Explote(){
        // Keeps a second hit from restarting the explosion sequence or lifting the sprite again.
        if(this.explotingNow)
            return;
        this.explotingNow = true;
        this.crashable = false;
        
       try{
       super.setImage(BomberLayerManager.theExplosion, 60, 60);
       }catch(Exception e){
            
        }
        // Lifts the sprite 10 pixels; the 60x60 explosion frames are as tall as the 40x60 enemy
        // but wider.
        this.move(0, -10);
        setFrameSequence(EXPLOTING_FRAME_SEQUENCE);
        
    }
    
    
    public boolean isFinalStarted() {
        return finalStarted;
    }
    
    void startWalking() {
        this.walkingRight = true;
        setFrameSequence(WALKING_RIGHT_FRAME_SEQUENCE);
    }
    
    /**
     * Sets visibility and the final flag before calling reset(), which does not touch either.
     */
    public void StartFinal(){
        this.setVisible(true);
       this.finalStarted=true;
       this.reset();        
 
 

    }
    
    void ShootTheBomber(EnemyBullet[] enemyBullets){

        // Fires only while walking and only on ticks divisible by 50, e.g. 50, 100, 150. The first
        // idle bullet is fired and the return limits it to one per such tick; if every bullet is
        // busy, none fires.
        if (walkingRight && BomberGameCanvas.intGameTicks % 50 == 0) {
           for(int i = 0; i < enemyBullets.length; i++){
            if(enemyBullets[i].isBeingShooted() == false){
            enemyBullets[i].BulletShoot(this);
            return;
            }
        }
        }
     
    }


}
