import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game as MicroEmulator loads it, without a window, and plays it with the default device's
 * keys.
 */
public class Play
{
    static public final String ARGS[] = {"--appclassloader", "system", "FW"};

    // Starts FW in the emulator and waits for level 1.
    static public void start() throws Exception
    {
        Headless.main(ARGS);
        until(() -> M.levvel == 1 && M.zem[0].getWidth() > 1);
    }

    static public void until(BooleanSupplier done) throws Exception
    {
        long end = System.currentTimeMillis() + 60000;
        while(!done.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
    }

    // Presses and releases the key of a game action, once the game has read it in a level.
    static public void press(int action) throws Exception
    {
        int key = M.T.getKeyCode(action);
        M.T.keyPressed(key);
        until(() -> M.KC == 0);
        int frame = M.gostn2;
        until(() -> M.gostn2 != frame);
        M.T.keyReleased(key);
    }

    static public void ended() throws Exception
    {
        until(() -> !(MIDletBridge.getCurrentMIDlet() instanceof FW));
    }

    static public int pixel(Image image, int x, int y)
    {
        int rgb[] = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    // The colour of a placeholder picture.
    static public int colour(String name) throws Exception
    {
        return pixel(Image.createImage(name), 0, 0);
    }

    // The width of the HUD bar whose inside is row y of the screen.
    static public int bar(int y)
    {
        int w = 1;
        while(w < 30 && pixel(M.I, 25 + w, y) == 0xFA6464)
        {
            w++;
        }
        return w;
    }
}
