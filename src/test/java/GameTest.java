/*
 * Drives the real MIDlet in Phone: one test uses the live loop thread, the rest pause it and run
 * one tick per key press.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The start and lifecycle, the menu, and the stats. */
public class GameTest {
	@Test
	public void loopRunsFromStartStopsOnPauseResumesAndDestroyEnds() throws Exception {
		Phone phone = new Phone(true);
		GameCanvas canvas = phone.canvas;
		assertTrue(canvas.running);
		// Once the loop ticks, DOWN moves the menu from 0 to 1; the wait allows up to 2 s.
		canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
		for (int i = 0; i < 40 && canvas.menuIndex != 1; i++)
			Thread.sleep(50);
		assertEquals(1, canvas.menuIndex);

		phone.midlet.pauseApp();
		assertFalse(canvas.running);
		Thread.sleep(300);
		canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
		Thread.sleep(300);
		assertEquals(1, canvas.menuIndex);

		phone.midlet.startApp();
		for (int i = 0; i < 40 && canvas.menuIndex != 2; i++)
			Thread.sleep(50);
		// The DOWN pressed while paused stayed set in KeyState, so the resumed loop moves the menu
		// from 1 to 2.
		assertEquals(2, canvas.menuIndex);

		phone.midlet.destroy();
		assertTrue(phone.ended());
		phone.midlet.pauseApp(); // the phone's own class loader would end the loop's thread; this one does not
	}

	@Test
	public void menuWrapsBothWaysAndDrawsThePackImages() throws Exception {
		Phone phone = new Phone(false);
		assertEquals(5, phone.canvas.resources.state);
		// UP wraps from 0 to 2; digit 8 counts as DOWN and wraps from 2 to 0.
		phone.action(Canvas.UP);
		assertEquals(2, phone.canvas.menuIndex);
		phone.press('8');
		assertEquals(0, phone.canvas.menuIndex);

		assertEquals(0x141e46, phone.pixel(2, 2)); // frame/0.png
		assertEquals(0x787878, phone.pixel(120, 45)); // txt/0.png
		// Entry 1 sits at y 160 with its icon at x 64.
		assertEquals(0x3ca0dc, phone.pixel(70, 165)); // icon/1.png beside entry 1
	}

	@Test
	public void statsCountEachOpeningAndInfoLineHoldsTheDescriptor() throws Exception {
		Phone phone = new Phone(false);
		phone.action(Canvas.FIRE);
		RecommendScreen screen = phone.canvas.recommend;
		int first = screen.stat;
		assertEquals(" 58 067 Z600 Game Game Studio MIDP-2.0 1.0.0 CLDC-1.0", screen.buildInfo());

		// The right soft key returns to the menu, so FIRE reopens the screen and reads the count
		// again.
		phone.press(-7);
		phone.action(Canvas.FIRE);
		assertEquals(first + 1, screen.stat);
	}
}
