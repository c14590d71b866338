import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoseTest
{
    @Test
    public void standingOnAHazardEndsTheGame() throws Exception
    {
        Play.start();
        // As with only /1.txt: losing the last level shows no finale.
        M.maxl = 1;
        Play.walkTo(5);
        Play.ended();
        assertEquals(0, M.live);
        assertEquals(Play.colour("/endi.gif"), Play.pixel(M.screen, 88, 110));
    }
}
