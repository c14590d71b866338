import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LevelTest
{
    @Test
    public void exitWinsOnlyAfterAllPickUps() throws Exception
    {
        Play.start();
        Play.walkTo(30);
        // The pick-up in the air over column 29 is still there. RIGHT at the last column does
        // nothing and lets the exit's frame end.
        Play.press(Canvas.RIGHT);
        assertEquals(30, M.xg);
        assertEquals(0, M.won);
        Play.step(Canvas.LEFT, 29);
        Play.press(Canvas.UP);
        Play.until(() -> M.cos == M.maxCos);
        Play.until(() -> M.y == 30);
        Play.step(Canvas.RIGHT, 30);
        int even = Play.colour("/x1.gif");
        Play.until(() -> M.level == 2 && Play.pixel(M.backgrounds[0], 0, 0) == even);
    }
}
