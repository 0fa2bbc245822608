/*
 * Form shown for a new high score, holding a three-character initials field. Save stores the typed
 * text as a high score and then calls appAction_Web; Menu returns to the menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class HighScoresForm extends Form implements CommandListener {
    
    private BomberGame midlet;
    private Command exitCommand;
    private Command saveCommand;
    /**
     * Static, so each new form replaces the field that commandAction reads.
     */
    private static NameInputText theNameInputText;
    
    HighScoresForm(final BomberGame midlet) {
        super("HIGH SCORES");
        this.midlet = midlet;
        append("You got a high score!!!");
        try {
            this.theNameInputText = new NameInputText(this);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        append(HighScoresForm.theNameInputText);
        exitCommand = new Command("Menu", Command.EXIT, 1);
        saveCommand = new Command("Save", Command.OK, 1);

        addCommand(exitCommand);
        addCommand(saveCommand);

        setCommandListener(this);
    }

    public void commandAction(final Command command,
            final Displayable displayable) {
        if (command == exitCommand) {
            midlet.menu_BackToMenuFromHSForm();
        } else if (command == saveCommand) {
            // updateHighScore uses the rank and padded score stored by an earlier getScorePosition
            // call, so that call must come first.
            BomberGame.highScoresList.updateHighScore(theNameInputText.getString());
            midlet.appAction_Web();
        }
    }
    
    static class NameInputText extends TextField {
        
        private final HighScoresForm form;

        NameInputText(final HighScoresForm form) {
            // Limits input to three characters of any kind.
            super("Type your inititials:", null, 3, TextField.ANY);
            this.form = form;
        }
    }
    
}
