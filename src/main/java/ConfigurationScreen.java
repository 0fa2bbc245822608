/*
 * Shows a two-entry settings list. Selecting an entry toggles the vibrator flag or cycles the game
 * speed, updates both the static setting in BomberGame and its stored record, then relabels that
 * entry; the Menu command returns to the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class ConfigurationScreen extends List implements CommandListener {
    private final BomberGame midlet;
    
    private final Command backCommand;
    
    ConfigurationScreen(BomberGame midlet) {
        super("Configuration", List.IMPLICIT);
        this.midlet = midlet;
        append(config_getVibrator(), null);
        append(config_getGameSpeed(), null);
        backCommand = new Command("Menu", Command.BACK, 1);
        this.addCommand(backCommand);
        this.setCommandListener(this);
    }
    
    public void commandAction(Command cmd, Displayable disp) {
        // In an IMPLICIT list a selection arrives as SELECT_COMMAND; the index is shifted by one
        // so case 1 is the first row.
        if (cmd == SELECT_COMMAND) {
            int selIndex = getSelectedIndex();
            if (selIndex == -1) return;
            ++selIndex;
            switch (selIndex) {
                case 1: set(0, config_changeVibrator(), null); break;
                case 2: set(1, config_changeGameSpeed(), null); break;
            }
        } 
        else if (cmd == backCommand) { 
            midlet.menu_BackToMenuFromInstructions();
        }
    }
    
    /**
     * Besides building the label, this saves the current state, so constructing the screen
     * rewrites the VIBRA record.
     */
    String config_getVibrator() {
        if (BomberGame.config_Vibrator) {
            DataManager.setRecord("VIBRA", "ON");
            System.out.println("on");
            return "Vibrator(iDEN only): ON";
        } else {
            DataManager.setRecord("VIBRA", "OFF");
            System.out.println("off");
            return "Vibrator(iDEN only): OFF";
        }
    }
    
    String config_changeVibrator() {
        BomberGame.config_Vibrator = !BomberGame.config_Vibrator;
        return config_getVibrator();
    }
    
    String config_getGameSpeed () {
        return "Speed (1-5): " + BomberGame.config_GameSpeed;
    }
    
    String config_changeGameSpeed () {
        // Cycles from 1 to 5 and wraps: 3 becomes 4, and 5 becomes 1.
        BomberGame.config_GameSpeed =(BomberGame.config_GameSpeed >= 5) ? 1 : BomberGame.config_GameSpeed+1;
        DataManager.setRecord("SPEED",""+BomberGame.config_GameSpeed);
        return config_getGameSpeed();
    }
}
