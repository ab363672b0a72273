/*
 * Reads the pack both directly and through the image lookup, and checks each entry by the size in
 * its PNG header.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The program's resource pack and the image lookup over it. */
public class ResourceTest {
	/** The width and height that a PNG's header gives. */
	private static String size(byte[] png) {
		// Width and height are the PNG header's big-endian words at bytes 16-19 and 20-23; only
		// the low two bytes of each are read.
		return (png[18] << 8 | png[19] & 255) + "x" + (png[22] << 8 | png[23] & 255);
	}

	@Test
	public void packReadsRequestedEntriesSkipsOthersAndNullsMissing() {
		// Entries come back in the requested order, and a name that is not in the pack leaves null
		// at its index.
		byte[][] entries = ResourceReader.readResourcePack("/res.pak", new String[] {
				"icon/1.png", "none.png", "txt/0.png" }, null);
		assertEquals("16x16", size(entries[0]));
		assertNull(entries[1]);
		assertEquals("120x20", size(entries[2]));
	}

	@Test
	public void unreadablePackGivesNull() {
		assertNull(ResourceReader.readResourcePack("/none.pak", new String[] { "txt/0.png" }, null));
	}

	@Test
	public void lookupGivesThePackImageOrNull() throws Exception {
		ResourcePack resources = new Phone(false).canvas.resources;
		ImageSource images = new ResourceImageSource(resources);
		assertSame(resources.iconImages[2], images.loadImage("/icon/2.png"));
		assertSame(resources.textImages[0], images.loadImage("/txt/0.png"));
		assertEquals(240, images.loadImage("/frame/0.png").getWidth());
		// An unknown folder, an index past the three icons, or a name without its folder path
		// gives null.
		assertNull(images.loadImage("/sound/0.png"));
		assertNull(images.loadImage("/icon/3.png"));
		assertNull(images.loadImage("icon.png"));
	}
}
