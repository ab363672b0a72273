import javax.microedition.lcdui.Image;

/** Gives the image stored at a location, or null. */
interface ImageSource {
	Image loadImage(String location);
}
