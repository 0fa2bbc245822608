/*
 * Form that shows fixed text about getting the full version, with a single Menu command that
 * returns to the menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

class FullVersion extends Form implements CommandListener {
    
    private final BomberGame midlet;
    private final Command backCommand;
    private static final String screenText = "FULL VERSION:\n" +
            "Get the full version for free, go to:\n" +
            "http://www.arcade-portal.example/downloads";
    
    FullVersion(final BomberGame midlet) {
        super("Full Version");
        this.midlet = midlet;
        append(new StringItem(null,screenText));        
        backCommand = new Command("Menu", Command.BACK, 1);
        addCommand(backCommand);

        setCommandListener(this);
    }

    /**
     * Ignores which command arrived, since backCommand is the only one added.
     */
    public void commandAction(final Command command, final Displayable displayable) {
            midlet.menu_BackToMenuFromInstructions();
    }
    
    
    
}
