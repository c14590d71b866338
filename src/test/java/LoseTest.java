import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoseTest
{
    @Test
    public void standingOnAHazardEndsTheGame() throws Exception
    {
        Play.start();
        Play.walkTo(5);
        Play.ended();
        assertEquals(0, M.live);
        assertEquals(Play.colour("/endi.gif"), Play.pixel(M.I, 88, 110));
    }
}
