/*
 * A thread made by start() runs tick() and then a synchronous repaint every 100 ms until pause()
 * clears running. tick() acts on the key bits that keyPressed gathered in KeyState and then clears
 * them. paint() draws the menu, or the recommend screen in state 6, whose counters animate()
 * advances.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The game's screen: the menu (state 5) or the recommend screen (state 6), with its loop. */
public final class GameCanvas extends Canvas implements Runnable {
	gameMidlet midlet;
	Font font = Font.getDefaultFont();
	ResourcePack resources;
	boolean running;
	RecommendScreen recommend;
	int menuIndex;
	private ImageSource images;
	private Thread loop;
	private String[] menuItems = { "更多游戏", "QQ游戏", "退出" };

	GameCanvas(gameMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		resources = new ResourcePack(font);
		images = new ResourceImageSource(resources);
		recommend = new RecommendScreen(this);
	}

	void start() {
		running = true;
		loop = new Thread(this);
		loop.start();
	}

	void pause() {
		running = false;
	}

	public void run() {
		// A loop left behind by pause() ends when start() has made a new one.
		while (running && loop == Thread.currentThread()) {
			tick();
			repaint();
			serviceRepaints();

			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
			}
		}
	}

	void tick() {
		if (resources.state == 6) {
			animate();
			recommend.handleKeys();
		} else if (KeyState.isPressed(4096)) {
			// Adding the length before subtracting keeps the result from going negative: from 0,
			// (0+3-1)%3 = 2.
			menuIndex = (menuIndex + menuItems.length - 1) % menuItems.length;
		} else if (KeyState.isPressed(8448)) {
			menuIndex = (menuIndex + 1) % menuItems.length;
		} else if (KeyState.isPressed(327712)) {
			if (menuIndex == 1) {
				recommend.openQqGame();
			} else {
				recommend.loadImages();
				recommend.loadStats();
				recommend.exitMode = menuIndex == 2;
				resources.state = 6;
			}
		}

		// A key pressed while no tick runs stays set until the next tick consumes it.
		KeyState.pressed = 0;
	}

	private void animate() {
		recommend.animTick = (recommend.animTick + 1) % 6;

		if (++recommend.progress > recommend.progressMax) {
			recommend.selectedIndex = (recommend.selectedIndex + 1) % recommend.itemCount;
			recommend.progress = 0;
		}

		recommend.tipX -= 4;

		// The ticker moves 4 px per tick, e.g. from 240 to 236, and restarts at the right edge
		// once it passes tipMinX.
		if (recommend.tipX < recommend.tipMinX)
			recommend.tipX = 240;
	}

	protected void paint(Graphics g) {
		if (resources.state == 6) {
			recommend.paint(g);
			return;
		}

		g.drawImage(images.loadImage("/frame/0.png"), 0, 0, 0);
		g.drawImage(images.loadImage("/txt/0.png"), 120, 40, Graphics.HCENTER | Graphics.TOP);

		for (int i = 0; i < menuItems.length; i++) {
			int y = 120 + i * 40;

			g.drawImage(images.loadImage("/icon/" + i + ".png"), 64, y, 0);
			// The highlighted entry is drawn in 0xdf0024 and the others in white.
			g.setColor(i == menuIndex ? 14614564 : 16777215);
			g.drawString(menuItems[i], 120, y, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected void keyPressed(int keyCode) {
		KeyState.press(keyCode, this);
	}
}
