/*
 * Entry point that creates the game canvas, makes it current and forwards start and pause to it.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class gameMidlet extends MIDlet
{
	private GameCanvas canvas = new GameCanvas(this);

	public gameMidlet()
	{
		Display.getDisplay(this).setCurrent(canvas);
		
	}

	/**
	 * Lets game code end the app.
	 */
	public final void destroy()
	{
		try
		{
			destroyApp(true);
			notifyDestroyed();
		}
		catch (Exception ex)
		{
		}
	}

	protected void startApp()
	{
		canvas.start();
	}

	protected void pauseApp()
	{
		canvas.pause();
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
