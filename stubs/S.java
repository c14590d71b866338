/*
 * A working replacement for the small resource runtime class that the compiled game shipped with
 * and that no registry serves: class-path resources read as byte streams.
 */

import java.io.InputStream;

public class S
{
    // The resource's stream, or null when there is none.
    static public InputStream r(String name)
    {
        return S.class.getResourceAsStream(name);
    }

    // The next byte, or -1 at the end of the stream.
    static public int rb(InputStream in) throws Exception
    {
        return in.read();
    }

    static public void r(InputStream in) throws Exception
    {
        in.close();
    }
}
