/*
 * Starts the game and checks level 1's first screen: the MIDlet is current, two levels load, the
 * off-screen image matches the canvas, the live bar is full and music plays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.InputStream;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest
{
    @Test
    public void levelOneIsShownWithTheHud() throws Exception
    {
        Play.start();
        assertSame(FW.fw, MIDletBridge.getCurrentMIDlet());
        assertEquals(2, M.maxl);
        int pickups = 0;
        InputStream level = StartTest.class.getResourceAsStream("/1.txt");
        // Each '2' byte in /1.txt is one pick-up, so maxCos must equal their count.
        for(int c = level.read(); c != -1; c = level.read())
        {
            pickups += c == '2' ? 1 : 0;
        }
        assertEquals(pickups, M.maxCos);
        assertEquals(M.canvas.getWidth(), M.screen.getWidth());
        assertEquals(M.canvas.getHeight(), M.screen.getHeight());
        Play.until(() -> Play.bar(7) == 30);
        assertEquals(Play.colour("/z1.gif"), Play.pixel(M.screen, 170, 210));
        assertEquals(Player.STARTED, P.p.getState());
    }
}
