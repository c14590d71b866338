/*
 * A working replacement for the small media runtime class that the compiled game shipped with and
 * that no registry serves: one player over javax.microedition.media. Each call answers -1 when it
 * did its work and 0 when it failed, so that music never stops the game.
 */

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class P
{
    static public Player p;

    // Opens a player on the resource, closing the one before.
    static public int a(String name, String type)
    {
        try
        {
            if(p != null)
            {
                p.close();
            }
            p = null;
            p = Manager.createPlayer(S.r(name), type);
            return -1;
        }
        catch(Throwable e)
        {
            return 0;
        }
    }

    // Sets the loop count; -1 loops forever.
    static public int a(int count)
    {
        try
        {
            p.setLoopCount(count);
            return -1;
        }
        catch(Throwable e)
        {
            return 0;
        }
    }

    static public int a()
    {
        try
        {
            p.start();
            return -1;
        }
        catch(Throwable e)
        {
            return 0;
        }
    }
}
