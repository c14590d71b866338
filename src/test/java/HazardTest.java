import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HazardTest
{
    @Test
    public void hazardCostsLivePickUpCountsOnceHudFollows() throws Exception
    {
        Play.start();
        Play.walkTo(3);
        Play.until(() -> M.cos == 1);
        assertEquals(0, M.cells[1][2]);
        // DOWN does nothing here: one frame more on the cleared cell.
        Play.press(Canvas.DOWN);
        Play.walkTo(4);
        assertEquals(1, M.cos);
        // Column 5 holds a hazard: each frame on it costs 3 and knocks the hero down from y 25.
        Play.walkTo(5);
        Play.until(() -> M.y == 26);
        assertEquals(1, M.live % 3);
        Play.walkTo(6);
        Play.until(() -> M.y == 30);
        int live = M.live;
        Play.until(() -> Play.bar(7) == 30 * live / 100 && Play.bar(17) == 30 / M.maxCos);
        assertEquals(live, M.live);
        // As after loading a level with no pick-ups: the cos bar is full and the game goes on.
        M.cos = 0;
        M.maxCos = 0;
        Play.until(() -> Play.bar(17) == 30);
        Play.step(Canvas.RIGHT, 7);
    }
}
