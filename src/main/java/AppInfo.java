import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/** The descriptor's values, and how often the recommend screen was opened. */
final class AppInfo {
	private static MIDlet midlet;

	AppInfo(MIDlet midlet) {
		AppInfo.midlet = midlet;
	}

	/** Adds one to the count kept in the RecordStore "stat" and returns it. */
	static int readStat() throws Exception {
		RecordStore store = RecordStore.openRecordStore("stat", true);

		try {
			int count = 1;

			if (store.getNumRecords() > 0)
				count = Integer.parseInt(new String(store.getRecord(1))) + 1;

			byte[] data = String.valueOf(count).getBytes();

			if (count == 1)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);

			return count;
		} finally {
			store.closeRecordStore();
		}
	}

	static String firstInfo() {
		return midlet.getAppProperty("MIDlet-Name");
	}

	static String secondInfo() {
		return midlet.getAppProperty("MIDlet-Vendor");
	}

	static String thirdInfo() {
		return midlet.getAppProperty("MIDlet-Version");
	}

	static String fourthInfo() {
		return midlet.getAppProperty("MicroEdition-Profile");
	}

	static String fifthInfo() {
		return midlet.getAppProperty("MicroEdition-Configuration");
	}
}
