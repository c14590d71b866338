import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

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
        until(() -> M.level == 1 && M.backgrounds[0].getWidth() > 1);
    }

    // Starts FW in an emulator of its own, loaded by a class loader that finds no resource whose
    // name matches hide, and returns that loader.
    static public ClassLoader startHiding(String hide) throws Exception
    {
        String path[] = System.getProperty("java.class.path").split(File.pathSeparator);
        URL urls[] = new URL[path.length];
        for(int i = 0; i < path.length; i++)
        {
            urls[i] = new File(path[i]).toURI().toURL();
        }
        ClassLoader game = new URLClassLoader(urls, ClassLoader.getSystemClassLoader().getParent())
        {
            public URL getResource(String name)
            {
                return name.matches(hide) ? null : super.getResource(name);
            }
        };
        game.loadClass(Headless.class.getName()).getMethod("main", String[].class).invoke(null, (Object) ARGS);
        return game;
    }

    static public void until(Callable<Boolean> done) throws Exception
    {
        long end = System.currentTimeMillis() + 60000;
        while(!done.call())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
    }

    // Presses and releases the key of a game action, once a level's frame has read it.
    static public void press(int action) throws Exception
    {
        int key = M.canvas.getKeyCode(action);
        M.canvas.keyPressed(key);
        until(() -> M.pressedKey == 0);
        M.canvas.keyReleased(key);
    }

    // Presses the key of a game action and waits for the hero in column x.
    static public void step(int action, int x) throws Exception
    {
        press(action);
        until(() -> M.xg == x);
    }

    // Steps right to column x.
    static public void walkTo(int x) throws Exception
    {
        while(M.xg < x)
        {
            step(Canvas.RIGHT, M.xg + 1);
        }
    }

    // Plays level n from its start to its exit, jumping for each pick-up in the air row.
    static public void winLevel(int n) throws Exception
    {
        until(() -> M.level == n && M.live == 100);
        while(M.xg < M.columns)
        {
            if(M.cells[0][M.xg] == 2)
            {
                press(Canvas.UP);
            }
            step(Canvas.RIGHT, M.xg + 1);
            until(() -> M.y == 30);
        }
    }

    // Wins both levels, waits for the finale picture, then for the bonus round's first frame.
    static public void toBonusRound() throws Exception
    {
        start();
        winLevel(1);
        winLevel(2);
        int finale = colour("/enda.gif");
        until(() -> pixel(M.screen, 88, 110) == finale);
        until(() -> M.maxCos == 100 && M.yp > 0);
    }

    // Waits for the next frame of the bonus round and returns the hero's x.
    static public int bonusFrame() throws Exception
    {
        int yp = M.yp;
        until(() -> M.yp != yp);
        return M.xg;
    }

    // Holds the key of a game action in the bonus round and returns how far one frame moves the
    // hero.
    static public int heldStep(int action) throws Exception
    {
        int key = M.canvas.getKeyCode(action);
        M.canvas.keyPressed(key);
        bonusFrame();
        int x = bonusFrame();
        int step = bonusFrame() - x;
        M.canvas.keyReleased(key);
        return step;
    }

    // Waits until the emulator no longer runs FW as its MIDlet.
    static public void ended(ClassLoader game) throws Exception
    {
        Method current = game.loadClass("org.microemu.MIDletBridge").getMethod("getCurrentMIDlet");
        Class<?> fw = game.loadClass("FW");
        until(() -> !fw.isInstance(current.invoke(null)));
    }

    static public void ended() throws Exception
    {
        ended(Play.class.getClassLoader());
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
        return pixel(Image.createImage(Play.class.getResourceAsStream(name)), 0, 0);
    }

    // The width of the HUD bar whose inside is row y of the screen.
    static public int bar(int y)
    {
        int w = 1;
        while(w < 30 && pixel(M.screen, 25 + w, y) == 0xFA6464)
        {
            w++;
        }
        return w;
    }
}
