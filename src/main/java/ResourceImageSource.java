/*
 * Maps a location string to an image held in a ResourcePack. The text between the first and last
 * slash chooses the frame, icon or text array, and the number before the extension indexes it.
 */
import javax.microedition.lcdui.Image;

final class ResourceImageSource implements ImageSource {
	private final ResourcePack resources;

	ResourceImageSource(ResourcePack resources) {
		super();

		this.resources = resources;
	}

	/** Resolves paths of the form "/type/index.ext" to a loaded image. */
	public final Image loadImage(String location) {
		try {
			if (location.length() <= 0)
				return null;

			String type = location
					.substring(location.indexOf('/') + 1, location
							.lastIndexOf('/'));

			int index = Integer.valueOf(
					location.substring(location.lastIndexOf('/') + 1, location
							.lastIndexOf('.'))).intValue();

			if (type.equals("frame"))
				return resources.frameImages[index];
			else if (type.equals("icon"))
				return resources.iconImages[index];
			else if (type.equals("txt")) {
				return resources.textImages[index];
			} else
				return null;
		} catch (Exception ex) {
			// For example "/icon/3.png" returns iconImages[3]. A bad number or an out-of-range
			// index returns null.
			return null;
		}
	}
}
