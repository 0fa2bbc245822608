/**
 * Small 4x5 bullet sprite with its own image; it sets the inherited Xoffset to 10 and Yoffset to
 * 0.
 */
public class LittleBullet extends Bullet {
    
    static int WIDTH = 4;
    static int HEIGHT = 5;
    static int bulletSpeed = 6;


    public LittleBullet() throws Exception {
            super("/pics/LittleBullet.png", WIDTH, HEIGHT);
            this.Xoffset = 10;
            this.Yoffset = 0;
          System.out.print("little bullet created");

    }
    
}
