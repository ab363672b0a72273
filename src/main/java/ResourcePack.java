import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** The images of the program's pack /res.pak, and the screen the canvas shows (5 menu, 6 recommend). */
final class ResourcePack {
	byte[][] cache;
	int lineSpacing;
	int state = 5;
	Image[] frameImages;
	Image[] iconImages;
	Image[] textImages;

	ResourcePack(Font font) {
		lineSpacing = font.getHeight();
		cache = ResourceReader.readResourcePack("/res.pak", new String[] {
				"frame/0.png", "icon/0.png", "icon/1.png", "icon/2.png",
				"txt/0.png" }, null);

		frameImages = new Image[] { image(0) };
		iconImages = new Image[] { image(1), image(2), image(3) };
		textImages = new Image[] { image(4) };
	}

	private Image image(int entry) {
		return Image.createImage(cache[entry], 0, cache[entry].length);
	}
}
