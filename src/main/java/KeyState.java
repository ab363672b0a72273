import javax.microedition.lcdui.Canvas;

/**
 * Keys pressed since the last clear, as bits: digits 0-9 are bits 0-9, '*' 1024, '#' 2048,
 * UP 4096, DOWN 8192, LEFT 16384, RIGHT 32768, left soft 65536, right soft 131072, FIRE 262144.
 */
final class KeyState {
	static int pressed;

	static boolean isPressed(int mask) {
		return (pressed & mask) != 0;
	}

	static void press(int keyCode, Canvas canvas) {
		if (keyCode >= '0' && keyCode <= '9')
			pressed |= 1 << (keyCode - '0');
		else if (keyCode == '*')
			pressed |= 1024;
		else if (keyCode == '#')
			pressed |= 2048;
		else if (keyCode == -6)
			pressed |= 65536;
		else if (keyCode == -7)
			pressed |= 131072;
		else {
			int action = canvas.getGameAction(keyCode);

			if (action == Canvas.UP)
				pressed |= 4096;
			else if (action == Canvas.DOWN)
				pressed |= 8192;
			else if (action == Canvas.LEFT)
				pressed |= 16384;
			else if (action == Canvas.RIGHT)
				pressed |= 32768;
			else if (action == Canvas.FIRE)
				pressed |= 262144;
		}
	}
}
