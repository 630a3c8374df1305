import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The top score, kept as the first record of a store in the phone's record store, so that it
 * survives a restart of the game.
 */
class Records {

	private static final String STORE_NAME = "TopScore";

	/**
	 * Returns the top score stored so far (0 when none) and, when score beats it, stores score as
	 * the new top score.
	 */
	int top_score(int score) {
		int top_score = 0;
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			try {
				boolean stored = store.getNumRecords() > 0;
				if (stored) {
					top_score = Integer.parseInt(new String(store.getRecord(1)));
				}
				if (score > top_score) {
					byte[] data = ("" + score).getBytes();
					if (stored) {
						store.setRecord(1, data, 0, data.length);
					} else {
						store.addRecord(data, 0, data.length);
					}
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (RecordStoreException e) {
		}
		return top_score;
	}
}
