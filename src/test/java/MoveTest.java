/*
 * Steps the hero right column by column and checks the background each column shows, then jumps
 * and follows y up to 4 and back down to 30.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MoveTest
{
    @Test
    public void stepsAndJumps() throws Exception
    {
        Play.start();
        // LEFT at the first column does nothing, so RIGHT then reaches column 2.
        Play.press(Canvas.LEFT);
        Play.step(Canvas.RIGHT, 2);
        Play.until(() -> M.background == 2);
        Play.step(Canvas.RIGHT, 3);
        Play.until(() -> M.background == 3);
        Play.step(Canvas.RIGHT, 4);
        Play.until(() -> M.background == 1);
        // While the hero is in the air, yg is 1, the upper row; landing brings it back to 2.
        Play.press(Canvas.UP);
        Play.until(() -> M.y < 20);
        assertEquals(1, M.yg);
        Play.until(() -> M.y == 4);
        Play.until(() -> M.y == 30 && M.yg == 2);
    }
}
