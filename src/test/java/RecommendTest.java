/*
 * Opens the recommend screen from a paused Phone, then checks its counters, its pixels and the
 * addresses the phone reports when the MIDlet ends.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The recommend screen: shown, animated, navigated, download, exit mode and the QQ game. */
public class RecommendTest {
	private Phone phone;
	private RecommendScreen screen;

	private void open(int menuIndex) throws Exception {
		phone = new Phone(false);
		// Setting the index before FIRE picks the entry: 0 opens the screen normally and 2 opens
		// it in exit mode.
		phone.canvas.menuIndex = menuIndex;
		phone.action(Canvas.FIRE);
		screen = phone.canvas.recommend;
	}

	/** The y of the icon row under the first item's three title lines. */
	private int rowY() {
		return 140 + phone.canvas.font.getHeight() * 3 + 8;
	}

	@Test
	public void moreGamesShowsTheScreenWithItsImagesAndStat() throws Exception {
		open(0);
		assertEquals(6, phone.canvas.resources.state);
		assertFalse(screen.exitMode);
		assertTrue(screen.stat > 0);
		assertEquals(0x2850a0, phone.pixel(120, 90)); // card 0
		assertEquals(0xf0c828, phone.pixel(60, rowY() + 10)); // highlighted icon of item 0
	}

	@Test
	public void tickAnimatesArrowsProgressAndTicker() throws Exception {
		open(0);
		phone.canvas.tick();
		assertEquals(1, screen.animTick);
		assertEquals(1, screen.progress);
		// One tick moves the ticker from 240 to 236.
		assertEquals(236, screen.tipX);

		screen.animTick = 5;
		screen.progress = screen.progressMax;
		screen.tipX = screen.tipMinX + 4;
		// animTick 5 wraps to 0. Progress past progressMax moves the selection from 0 to 1 and
		// resets to 0. tipX lands exactly on tipMinX, which is not below it, so it stays there.
		phone.canvas.tick();
		assertEquals(0, screen.animTick);
		assertEquals(0, screen.progress);
		assertEquals(1, screen.selectedIndex);
		assertEquals(screen.tipMinX, screen.tipX);
		phone.canvas.tick();
		assertEquals(240, screen.tipX);

		screen.selectedIndex = 0;
		assertEquals(0xc83c3c, phone.pixel(18, rowY() + 10)); // arrow nudged out on ticks 0-2
		screen.animTick = 3;
		// From animTick 3 on, the arrow no longer covers this point.
		assertEquals(0, phone.pixel(18, rowY() + 10));
	}

	@Test
	public void progressFillIsDrawnToScale() throws Exception {
		open(0);
		screen.progress = 45;
		int y = rowY() + 30 + 2 + 4;
		// At progress 45 the fill ends at x 119, and the next pixel is left unfilled.
		assertEquals(0xdf0024, phone.pixel(66 + 53, y));
		assertEquals(0, phone.pixel(66 + 54, y));
	}

	@Test
	public void keysWrapChooseRestartProgressAndReturnToMenu() throws Exception {
		open(0);
		phone.action(Canvas.LEFT);
		assertEquals(2, screen.selectedIndex);
		phone.action(Canvas.RIGHT);
		assertEquals(0, screen.selectedIndex);
		screen.progress = 50;
		phone.press('3');
		// Digit 3 picks item 2 directly and restarts its progress.
		assertEquals(2, screen.selectedIndex);
		assertEquals(0, screen.progress);

		phone.press(-7);
		assertEquals(5, phone.canvas.resources.state);
		assertEquals(0, screen.selectedIndex);
	}

	@Test
	public void fireDownloadsTheSelectedGameAndEnds() throws Exception {
		open(0);
		phone.press('2');
		phone.action(Canvas.FIRE);
		// Digit 2 selects item 1. FIRE then requests that game's address, ends the MIDlet and
		// stops the loop.
		assertTrue(phone.reported("http://localhost/tj2"));
		assertTrue(phone.ended());
		assertFalse(phone.canvas.running);
	}

	@Test
	public void exitModeQuitsOnRightSoftKey() throws Exception {
		open(2);
		assertTrue(screen.exitMode);
		// In exit mode the right soft key ends the MIDlet instead of returning to the menu.
		phone.press(-7);
		assertTrue(phone.ended());
		assertFalse(phone.canvas.running);
	}

	@Test
	public void exitModeDownloadsOnFive() throws Exception {
		open(2);
		phone.press('3');
		phone.press('5');
		assertTrue(phone.reported("http://localhost/tj1"));
		assertTrue(phone.ended());
	}

	@Test
	public void qqGameEntryRequestsItsAddressAndEnds() throws Exception {
		phone = new Phone(false);
		phone.action(Canvas.DOWN);
		// The left soft key is in the menu's select mask, so on entry 1 it opens the QQ game.
		phone.press(-6);
		assertTrue(phone.reported("http://localhost/qqgame"));
		assertTrue(phone.ended());
	}
}
