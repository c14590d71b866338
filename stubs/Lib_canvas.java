/*
 * A working replacement for the small image runtime class that the compiled game shipped with and
 * that no registry serves.
 */

import javax.microedition.lcdui.Image;

public class Lib_canvas
{
    // A new w x h image scaled from src by the nearest pixel, keeping transparency.
    static public Image resize_image(Image src, int w, int h)
    {
        int sw = src.getWidth();
        int sh = src.getHeight();
        int in[] = new int[sw * sh];
        int out[] = new int[w * h];
        src.getRGB(in, 0, sw, 0, 0, sw, sh);
        for(int y = 0; y < h; y++)
        {
            for(int x = 0; x < w; x++)
            {
                out[y * w + x] = in[(y * sh / h) * sw + x * sw / w];
            }
        }
        return Image.createRGBImage(out, w, h, true);
    }
}
