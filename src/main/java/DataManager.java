/*
 * Keeps named settings and high scores as text records in one RMS record store, each written with
 * writeUTF as a five-character name, a space and a value. The static block opens the store and,
 * when the first high-score entry cannot be found, seeds the default high scores plus the VIBRA
 * and SPEED records. Lookups by name scan records by ID and compare the name that follows the
 * two-byte UTF length prefix; setRecord then overwrites the matching record in place.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

class DataManager {
    private static final String RECORD_STORE_NAME = "MF";
    
    private static RecordStore theRecordStore;
    
    /**
     * Every record name must be exactly this long, as VIBRA and SPEED are, for lookups to match
     * it.
     */
    private static final int ID_LENGTH = 5;
    
    static {
        open();
        if (getRecordID(HighScoresList.HIGH_SCORES_PREFIX + 1) == -1) {
            for (int i = 1; i <= HighScoresList.HIGH_SCORES; i++) {
                writeData(HighScoresList.HIGH_SCORES_PREFIX + i + " ___000");
            }            
            writeData("VIBRA OFF");
            writeData("SPEED 3");
        }
    }
    
    public static void open() {
        if (theRecordStore == null) {
            try {
                theRecordStore = RecordStore.openRecordStore(RECORD_STORE_NAME, true);
            } catch (Exception re) { // RecordStoreException
                theRecordStore = null;
                re.printStackTrace();
            }
        }
    }
    
    public static void close() {
        if (theRecordStore != null) {
            try {
                theRecordStore.closeRecordStore();
            } catch (Exception re) { // RecordStoreException
                re.printStackTrace();
            } finally {
                theRecordStore = null;
            }
        }
    }
    
    static void setRecord(String recordName, String value) {
        // If no record has that name, the lookup gives -1 and the store rejects that ID; the
        // exception is caught and printed, so nothing is written.
        writeData(recordName, recordName + " " + value);
    }
    
    static String getRecord(String recordName) {
        String s = "";
        try {
            s = new String(theRecordStore.getRecord(getRecordID(recordName)));
            // Skips the 2-byte length prefix, the 5-character name and the space, 2 + 5 + 1 = 8,
            // so a stored "SPEED 3" yields "3"; any failure leaves the empty string.
            s = s.substring(8).trim();
        } catch (Exception e) {System.out.println(e.toString());}
        return s;
    }
    
    /**
     * Appends a new record and returns its ID, or -1 when adding fails.
     */
    private static int writeData(String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        int recID = -1;
        try {
            dos.writeUTF(name);
            dos.flush();
            byte[] recData = baos.toByteArray();
            recID = theRecordStore.addRecord(recData, 0, recData.length);
        } catch (Exception re) {
	        System.out.println(re.toString());
        }
		return recID;
    }
    
    private static void writeData(String recordName, String value) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeUTF(value);
            dos.flush();
            byte[] recData = baos.toByteArray();
            theRecordStore.setRecord(getRecordID(recordName), recData, 0, recData.length);
        } catch (Exception re) {
	        System.out.println(re.toString());
        }
    }
    
    static int getRecordID(String recordName) {
        int id = -1;
        RecordEnumeration e = null;
        try { // RecordStoreNotOpenException, RecordStoreException
            e = theRecordStore.enumerateRecords(null, null, false);
        } catch (Exception re) {
            System.out.println(re.toString());
        }

        e.reset();
        // Probes IDs 1 to numRecords directly instead of walking the enumeration; an ID that fails
        // to read is printed and skipped.
        for (int n = 1; n <= e.numRecords(); ++n) {
            try {
                // skip the two-byte UTF length prefix before comparing the record key
                if (recordName.equals(new String(theRecordStore.getRecord(n)).substring(2, ID_LENGTH + 2))) {
                    e.destroy();
                    return n;
                }
            } 
            catch(Exception re) { // InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException
                System.out.println(re.toString());
            }
        }
        e.destroy();
        return id;
    }
}
