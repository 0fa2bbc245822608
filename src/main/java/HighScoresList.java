/*
 * List that shows the five stored high scores as "rank -name -score". Scores live in DataManager
 * records keyed HIS_1 to HIS_5, each a three-character name followed by the score. loadHighScores
 * fills a static cache from them. getScorePosition works out which rank a score earns, and
 * updateHighScore then shifts lower entries down and writes the new one.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class HighScoresList extends List implements CommandListener {
    
    private BomberGame midlet;
    private Command exitCommand;
    
    public static final int HIGH_SCORES = 5;
    /**
     * Static cache with one row per rank, {rank, name, score}; getScorePosition and DowngradeUsers
     * read it instead of the records.
     */
    public static String[][] highScoresArray = new String[HIGH_SCORES][];
    public static final String HIGH_SCORES_PREFIX = "HIS_";
    public static final int HIGH_SCORES_NAME_START = 0;
    /**
     * Record layout: characters 0 to 2 hold the name, the remainder the score.
     */
    public static final int HIGH_SCORES_SCORE_START = 3;
    
    /**
     * Written by getScorePosition and read by updateHighScore, so these calls must happen in that
     * order.
     */
    private static int CurrentHighScorePosition;
    
    private static String theCurrentScoreString;

    static {
        for (int i = 0; i < highScoresArray.length; i++) {
            highScoresArray[i] = new String[3];
        }
    }

    HighScoresList(final BomberGame midlet) {
        super("High Scores", List.IMPLICIT);
        this.midlet = midlet;
        setFitPolicy(TEXT_WRAP_ON);

        loadHighScores();
        
        exitCommand = new Command("Menu", Command.EXIT, 1);
        addCommand(exitCommand);

        setCommandListener(this);
    }
    
    public void commandAction(final Command command, final Displayable displayable) {
            if(command == exitCommand)
            midlet.menu_BackToMenuFromInstructions();
        
    }
    
    
    void loadHighScores() {
            // Clears existing rows first so a reload replaces them rather than duplicating them.
            deleteAll();
            for (int i = 1; i <= HIGH_SCORES; i++) {
                highScoresArray[i - 1][0] = i + "";
                String highScore = this.getHighScore(HIGH_SCORES_PREFIX + i);
                
                highScoresArray[i - 1][1] = this.getName(highScore);
                
                highScoresArray[i - 1][2] = this.getScore(highScore);
                this.append(highScoresArray[i - 1][0] + " -"
                        + highScoresArray[i - 1][1] + " -" + 
                        highScoresArray[i - 1][2], null);
            }
        }
        
        
        String getHighScore(String key) {
            return DataManager.getRecord(key);
        }
        
        /**
         * Needs a record of at least three characters.
         */
        String getName(String record) {
            return record.substring(HIGH_SCORES_NAME_START,
                        HIGH_SCORES_SCORE_START);
        }

        String getScore(String record) {
            return record.substring(HIGH_SCORES_SCORE_START,
                        record.length());
        }
        
        int getScorePosition(final int score) {
            // Left-pads to three digits so equal-length strings compare in numeric order: 42
            // becomes "00042" and then "042".
            theCurrentScoreString = "000" + score;
            theCurrentScoreString = theCurrentScoreString.substring(
                        theCurrentScoreString.length() - 3, theCurrentScoreString.length());
            for (int i = 0; i < highScoresArray.length; i++) {
                int intComparisonResult = theCurrentScoreString.compareTo(highScoresArray[i][2]);
                
               
                CurrentHighScorePosition = i + 1;
                
                // Only a strictly higher score takes a rank, so a tie lands below the existing
                // entry; the result is a 1-based rank, or -1 when no entry is beaten.
                if (intComparisonResult > 0) {
                    return CurrentHighScorePosition;
                }
            }
            return -1;
        }
        
        void updateHighScore(String name) {
        // Pads and cuts the name to exactly three characters: "AB" gives "AB_", an empty name
        // gives "___".
        name = name.concat("___");
            String tempName = name.substring(0, 3);
            DowngradeUsers(CurrentHighScorePosition);
            
            DataManager.setRecord(HIGH_SCORES_PREFIX + CurrentHighScorePosition, tempName + theCurrentScoreString);
        }
        
        void DowngradeUsers(int position) {
            // Reads from the cached array, not the records, so overwriting a record never feeds
            // the next step. For position 2: HIS_3 gets old rank 2, HIS_4 old rank 3, HIS_5 old
            // rank 4, and the old fifth entry is dropped. Position 5 skips the loop.
            for (int i = position; i < highScoresArray.length; i++) {
                    DataManager.setRecord(HIGH_SCORES_PREFIX + (i + 1),
                    highScoresArray[i - 1][1] + highScoresArray[i - 1][2]);
            }
        }
        
  


    
}
