import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class QuitTest
{
    @Test
    public void gameAEndsTheGame() throws Exception
    {
        Play.start();
        // As with only /1.txt: level 1 is the last level, and quitting it skips the finale.
        M.maxl = 1;
        M.canvas.keyPressed(M.canvas.getKeyCode(Canvas.GAME_A));
        Play.ended();
        assertEquals(1, M.level);
        assertNotEquals(100, M.maxCos);
    }
}
