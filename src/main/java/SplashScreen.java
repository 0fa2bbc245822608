/*
 * Full-screen splash Canvas that shows the presentation image centred with a message over it. The
 * constructor starts a thread that waits for the given duration and then dismisses the splash. The
 * first paint that finds the image notifies the midlet and drops the image, so later paints only
 * clear the screen to black.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SplashScreen extends Canvas implements Runnable {

    private final BomberGame midlet;
    private Image splashImage;
    /**
     * volatile because dismiss runs on the timer thread; the flag ensures splash_SplashBack is
     * called at most once.
     */
    private volatile boolean dismissed = false;
    
    private String theMessage = "";
    private int theduration;
    static Font FONT;

    SplashScreen(final BomberGame midlet, int theduration,String theMessage) {
        this.midlet = midlet;
        setFullScreenMode(true);
        this.splashImage=BomberGameCanvas.thePresentation;
        this.theduration = theduration;
        this.theMessage = theMessage;
        this.FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        new Thread(this).start();
        System.out.print("splashscreen created");
        
        
    }
    
    
     public void run() {
        // wait needs this object's monitor. A duration of 0 waits with no timeout, until notified.
        synchronized (this) {
            try {
                this.wait(theduration);
            } catch (InterruptedException e) {
            }
            // Runs whether the wait timed out or was interrupted.
            dismiss();
        }
    }
    
    
    public void paint(final Graphics graphics) {
        final int width = this.getWidth();
        final int height = this.getHeight();
        graphics.setColor(0);
        
        graphics.fillRect(0,0,width,height);
        
       
        if (splashImage != null) {
            graphics.drawImage(splashImage, width/2, height/2, Graphics.HCENTER | Graphics.VCENTER);
            graphics.setFont(FONT);
            graphics.setColor(0x444444);
            // The message is drawn three times: dark grey offset (-4, +4), light grey offset (-2,
            // +2), then white on top, giving a stepped shadow; anchor 0 means top-left.
            graphics.drawString(theMessage, (width- FONT.stringWidth(theMessage))/2 - 4,(height-FONT.getHeight())/2 +4 , 0x0);
            graphics.setColor(0x999999);
            graphics.drawString(theMessage, (width- FONT.stringWidth(theMessage))/2 - 2,(height-FONT.getHeight())/2 +2 , 0x0);
            graphics.setColor(0xffffff);
            graphics.drawString(theMessage, (width- FONT.stringWidth(theMessage))/2,(height-FONT.getHeight())/2 , 0x0);
            
            midlet.splash_SplashPainted();
            // Cleared so splash_SplashPainted fires once and repaints show only black.
            splashImage = null;
        }
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            midlet.splash_SplashBack();
        }
    }
}
