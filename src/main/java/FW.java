import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host loads. It sets up the canvas M and its off-screen image, and runs the
 * game on a thread of its own.
 */
public class FW extends MIDlet
{
    static public FW fw;

    public void startApp()
    {
        fw = this;
        M.canvas = new M();
        M.screen = Image.createImage(M.canvas.getWidth(), M.canvas.getHeight());
        M.graphics = M.screen.getGraphics();
        Display.getDisplay(this).setCurrent(M.canvas);
        new Thread(M.canvas).start();
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
        notifyDestroyed();
    }
}
