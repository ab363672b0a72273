import java.io.DataInputStream;

final public class ResourceReader {

	/**
	 * Reads the requested entries from a packed resource file. The pack
	 * starts with the entry count, a comma-terminated list of entry names
	 * and the entry lengths, followed by the entry data in that order.
	 * Returns null if the pack cannot be read.
	 */
	static public byte[][] readResourcePack(String filename, String names[],
			Callback doWhileLoading) {
		// Slots for requested names that the pack does not contain stay null.
		byte[][] res = new byte[names.length][];

		try {
			DataInputStream datas = new DataInputStream(filename.getClass()
					.getResourceAsStream(filename));

			String filenames[] = new String[datas.readShort()];
			int length[] = new int[filenames.length];

			String names_ = datas.readUTF().replace('\\', '/');

			int n = 0;
			int offset = 0;

			// Only comma-terminated names are taken, so text after the last comma is ignored.
			// Entry i's name pairs with entry i's length and data.
			for (int i = 0; i < names_.length(); i++) {
				if (names_.charAt(i) == ',') {
					filenames[n++] = names_.substring(offset, i);
					offset = i + 1;
				}
			}

			for (int i = 0; i < length.length; i++)
				length[i] = datas.readShort();


			// The stream is sequential, so every entry must be consumed in pack order: requested
			// ones are read, all others skipped.
			for (int i = 0; i < filenames.length; i++) {

				boolean found = false;

				for (int j = 0; j < names.length; j++)
					if (filenames[i].equals(names[j])) {
						found = true;

						byte[] entry = new byte[length[i]];
						datas.readFully(entry, 0, length[i]);
						res[j] = entry;
					}

				if (!found)
					datas.skipBytes(length[i]);
			}

			datas.close();
		} catch (Exception ex) {
			// Any read failure discards partial results and yields null.
			res = null;
		}

		return res;
	}
};
