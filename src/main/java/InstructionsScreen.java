/*
 * Form that shows fixed instructions covering the goal, movement keys, the weapon keys and how to
 * change settings. Its single Menu command returns to the menu through the midlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

class InstructionsScreen extends Form implements CommandListener {
    
    private final BomberGame midlet;
    private final Command backCommand;
    private static final String instructions =  
            "The Game:\n" +
            "You are the pilot of the Plane.\n" +
            "Mission: Shut down all enemy aircaft (helicopters) and destroy the alien tank.\n" +
            "Move: arrow keys.\n" +
            "Weapons:\n" +
            "-Gun Machine: 7-9\n" +
            "-Missile: 1-3\n" + 
            "Configuration:\n" +
            "Select the item to configure and press 'ok' to change the value \n" +
            "Note: High scores are not available";
    
    InstructionsScreen(final BomberGame midlet) {
        super("Instructions");
        this.midlet = midlet;
        append(new StringItem(null,instructions));        
        backCommand = new Command("Menu", Command.BACK, 1);
        addCommand(backCommand);

        setCommandListener(this);
    }

    /**
     * Any command returns to the menu, since backCommand is the only command added.
     */
    public void commandAction(final Command command, final Displayable displayable) {
            midlet.menu_BackToMenuFromInstructions();
    }
    
    
    
}
