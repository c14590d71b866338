import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class QuitTest
{
    @Test
    public void gameAEndsTheGame() throws Exception
    {
        Play.start();
        M.T.keyPressed(M.T.getKeyCode(Canvas.GAME_A));
        Play.ended();
        assertEquals(1, M.levvel);
    }
}
