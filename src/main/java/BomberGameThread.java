public class BomberGameThread extends Thread
{
	     static volatile boolean bolShouldPause;
	     static volatile boolean bolShouldStop;
		 boolean bolAlreadyStarted;
		 BomberGameCanvas theBomberGameCanvas;
		
	 	/**
	 	 * Flags are static, so pause and stop requests apply to every game thread at once.
	 	 */
	 	BomberGameThread (BomberGameCanvas canvas)
	 	{
	 		theBomberGameCanvas = canvas;
		    System.out.print("thread created");
	 	}
    
    void go ()
    {
        // if not yet started then start the thread for running the game
        // else it must be a pause request
        if (!bolAlreadyStarted) 
        {
            bolAlreadyStarted = true;
            // invokes the run() method
            start();
        }
        else 
        {
            // A second call to go toggles pause instead of calling start again, which would throw
            // on an already started thread.
            bolShouldPause = !bolShouldPause;
        }
    }

    void pause ()
    {
        bolShouldPause = true;
    }
    
    static void requestStop ()
    {
        bolShouldStop = true;
    }

    public void run()
    {
        // flush the user key state
        theBomberGameCanvas.flushKeys();
        // Cleared at thread start, so a stop requested before run begins is discarded.
        bolShouldStop = false;
        bolShouldPause = false;

        // While paused it spins doing nothing until unpaused or stopped; the flags are volatile, so
        // changes made by other threads are seen here.
        while (!bolShouldStop)
        {
            if (!bolShouldPause) 
            {
                theBomberGameCanvas.checkKeys();
                theBomberGameCanvas.advance();
            }
        }
    }
}
