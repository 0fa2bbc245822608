/*
 * Builds a single-row tiled background from one image and places it along the bottom of the play
 * area. The columns repeat a fixed cycle of tiles, and reset moves the strip back to its starting
 * position.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public class BackGround extends TiledLayer{
    static int TILE_WIDTH = 40;
    static int TILE_HEIGHT = 105;
    static int COLUMNS;
    static int CYCLE = 10;
    static int TOP_Y;
    static int GAMESPEED = 10;
    
    int intSequenceIndex = 0;
    int intAnimatedTileIndex;



    /**
     * Ignores the display width and always fixes COLUMNS at 400; it is static so that it can run
     * inside the super call, before the instance exists.
     */
    static int setColumns(int pDisplayWidth) {
        COLUMNS = 400;
        return COLUMNS;
    }
    public BackGround() throws Exception {

        super(setColumns(BomberGameCanvas.DISP_WIDTH) + 2,
              1,
              Image.createImage("/pics/BackGround.png"),
              TILE_WIDTH,
              TILE_HEIGHT);
              
        // Reads BomberLayerManager.DISP_HEIGHT, so that value must already be set when the
        // background is constructed.
        TOP_Y = BomberLayerManager.DISP_HEIGHT - TILE_HEIGHT;
        

        setPosition(0, TOP_Y);




          for(int i = 0; i < COLUMNS; i++) {
              // Tile index 0 means an empty cell, so tiles 1 to 10 repeat: column 0 gets 1, column
              // 9 gets 10 and column 10 gets 1 again. The two extra columns stay empty.
              setCell(i,0,i%CYCLE+1);
          }
        System.out.print("background created");
    }



    void reset() {
    	setPosition(0,TOP_Y);
    }

    void advance(int pTime) {
    }
}
