package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

/**
 * The app's own helpers under GPUImage's package. Though the name says native, this is plain Java:
 * no native library is loaded (a JVM host could not load an Android one), and the blur is worked
 * out here on the pixel array.
 */
public class GPUImageNativeLibrary {

    /**
     * Nothing needs setting up, the blur being Java; callers make this call before GPU work.
     */
    public static void initGpuNativeLibrary(Context context) {
    }

    /**
     * Blurs ARGB pixels (row by row, width x height) in place: each channel, alpha too, becomes a
     * weighted mean of the pixels within radius along each axis, nearer ones weighing more (two
     * box passes of half the radius per axis, which make a tent). Past the edges the edge pixel
     * repeats, so a single-coloured picture stays as it is. A radius below 1 leaves the pixels
     * alone.
     */
    public static void blur(int[] pixels, int width, int height, int radius) {
        if (radius < 1 || width < 1 || height < 1) {
            return;
        }
        int boxRadius = (radius + 1) / 2;
        int[] buffer = new int[width * height];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, boxRadius, 1, width);
            boxBlur(buffer, pixels, height, width, boxRadius, width, 1);
        }
    }

    /**
     * One box pass along lines of the given length: a line starts every lineStep entries, and
     * its pixels lie step entries apart.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius,
                                int step, int lineStep) {
        int window = 2 * radius + 1;
        int half = window / 2;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a + half) / window) << 24
                        | ((r + half) / window) << 16
                        | ((g + half) / window) << 8
                        | ((b + half) / window);
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
