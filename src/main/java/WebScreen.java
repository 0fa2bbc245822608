/*
 * Form with a fixed message reporting that the score was sent, and a single Menu command that
 * returns to the menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

class WebScreen extends Form implements CommandListener {
    
    private final BomberGame midlet;
    private final Command backCommand;
    private static final String myMessage = "The score was sent to www.arcade-portal.example. "+"Please visit the site to check who's the best.";
    
    WebScreen(final BomberGame midlet) {
        super("Score Sent");
        this.midlet = midlet;
        append(new StringItem(null,myMessage));        
        backCommand = new Command("Menu", Command.BACK, 1);
        addCommand(backCommand);

        setCommandListener(this);
    }

    /**
     * Any command returns to the menu, as backCommand is the only one added.
     */
    public void commandAction(final Command command, final Displayable displayable) {
            midlet.menu_BackToMenuFromInstructions();
    }
    
}
