/*
 * Main menu list with five icon entries. Choosing one calls the matching midlet action: new game,
 * instructions, configuration, high scores or full version. Exit quits. Icons are loaded inside a
 * try block; after a load failure the remaining icons stay null and their entries are appended
 * without an image.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

class MenuList extends List implements CommandListener {
    
    private BomberGame midlet;
    private Command exitCommand;
    /**
     * Static so restoreMenu can reuse the play icon when putting back the first entry.
     */
    private static Image thePlayIcon;
    private static Image theInstructionsIcon;
    private static Image theConfigurationIcon;
    private static Image theHighScoresIcon;
    private static Image theLinkIcon;
    
    MenuList(final BomberGame midlet) {
        super("Mobile Fighter", List.IMPLICIT);
        System.out.println(" creating menu list");
        this.midlet = midlet;
        System.out.println(" menu list fit policy");
        setFitPolicy(List.TEXT_WRAP_ON);
        
        System.out.println(" menu list font ");
        try {
            thePlayIcon = Image.createImage("/menuIcons/Play.png");
            theInstructionsIcon = Image.createImage("/menuIcons/Instructions.png");
            theConfigurationIcon = Image.createImage("/menuIcons/Configuration.png");
            theHighScoresIcon = Image.createImage("/menuIcons/HighScores.png");
            theLinkIcon = Image.createImage("/menuIcons/link.png");
        } catch (Exception e) {
            System.out.println("Error loading menu icons images");
        }

        System.out.println(" menu adding content");
        try {
            this.append("Play Game", thePlayIcon);
            this.append("Instructions", theInstructionsIcon);
            this.append("Configuration", theConfigurationIcon);
            this.append("High Scores", theHighScoresIcon);
            this.append("Full Version", theLinkIcon);
        } catch (Exception e) {
            System.out.println(" error adding content"+e.toString());
        }
        
        System.out.println(" menu adding command");
        exitCommand = new Command("Exit", Command.EXIT, 1);
        addCommand(exitCommand);

        System.out.println(" menu setting command listener");
        setCommandListener(this);
        System.out.println(" menu list done");
    }

    public void commandAction(final Command command, final Displayable displayable) {
        // SELECT_COMMAND arrives for an IMPLICIT list when an entry is chosen.
        if (command == List.SELECT_COMMAND) {
            int index = getSelectedIndex();
            // getSelectedIndex gives -1 when nothing is selected, and then nothing happens.
            if (index != -1) {
                // Shifts the 0-based index to case labels 1 to 5, in the order the entries were
                // appended.
                switch (index + 1) {
                    // The first entry is relabelled "Wait..." before the new game starts;
                    // restoreMenu sets the original label and icon back.
                    case 1:
                        set(0, "Wait...", thePlayIcon);
                        midlet.userAction_NewGame();
                        break;
                    case 2:
                        midlet.userAction_Instructions();
                        break;
                    case 3:
                        midlet.userAction_Configuration();
                        break;
                    case 4:
                        midlet.userAction_HighScore();
                        break;
                    case 5:
                        midlet.userAction_FullVersion();
                        break;
                }
            }
        } else if (command == exitCommand) {
            midlet.userAction_Quit();
        }
    }

    public void restoreMenu() {
            this.set(0, "Play Game", thePlayIcon);
    }

    
}
