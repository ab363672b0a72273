import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** Starts the real MIDlet in MicroEmulator's Headless phone, and collects what the phone reports. */
class Phone {
	static StringBuffer messages = new StringBuffer();

	static {
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable thrown) {
				messages.append(text).append('\n');
			}
		});
	}

	gameMidlet midlet;
	GameCanvas canvas;

	/** With loop false the canvas's loop is paused, and each key press runs one tick. */
	Phone(boolean loop) throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--propertiesjad", "game.jad", "gameMidlet" });

		for (int i = 0; i < 200 && canvas == null; i++) {
			Thread.sleep(50);
			if (MIDletBridge.getCurrentMIDlet() instanceof gameMidlet) {
				midlet = (gameMidlet) MIDletBridge.getCurrentMIDlet();
				canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
			}
		}

		if (!loop) {
			midlet.pauseApp();
			Thread.sleep(300);
		}
	}

	void press(int keyCode) {
		canvas.keyPressed(keyCode);
		canvas.tick();
	}

	void action(int gameAction) {
		press(canvas.getKeyCode(gameAction));
	}

	boolean ended() throws Exception {
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(50);

		return MIDletBridge.getCurrentMIDlet() != midlet;
	}

	/** Waits for the phone to report a text that holds the given part. */
	boolean reported(String part) throws Exception {
		for (int i = 0; i < 100 && messages.toString().indexOf(part) < 0; i++)
			Thread.sleep(50);

		return messages.toString().indexOf(part) >= 0;
	}

	/** The RGB colour at x, y of the canvas painted into a 240x320 image. */
	int pixel(int x, int y) {
		Image image = Image.createImage(240, 320);
		canvas.paint(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
