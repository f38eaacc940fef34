package com.solmelin.lib.filter.gpu.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The maths behind the curve filters: Photoshop .acv curves, .dat channel maps and levels, each
 * turned into 256-entry tables (input 0..255 to output 0..255) that a curve texture holds.
 */
public final class ToneCurves {

    /** Curves in an .acv file after its header, in this order. */
    public static final int COMPOSITE = 0;
    public static final int RED = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 3;

    /** The table that maps every value to itself. */
    public static int[] identity() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = i;
        }
        return table;
    }

    /**
     * Reads a Photoshop .acv file: big-endian 16-bit words, a version, the number of curves, then
     * for each curve its point count and the points as (output, input) pairs of 0..255. The
     * result holds one array per curve of input/output pairs, x first: {x0, y0, x1, y1, ...}.
     */
    public static float[][] readAcv(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        data.readShort(); // version
        int curveCount = data.readShort();
        float[][] curves = new float[curveCount][];
        for (int c = 0; c < curveCount; c++) {
            int pointCount = data.readShort();
            float[] points = new float[pointCount * 2];
            for (int p = 0; p < pointCount; p++) {
                float output = data.readShort();
                float input = data.readShort();
                points[p * 2] = input;
                points[p * 2 + 1] = output;
            }
            curves[c] = points;
        }
        return curves;
    }

    /**
     * Reads a .dat channel map: 768 bytes, the red, green and blue tables of 256 unsigned bytes
     * each, in that order.
     */
    public static int[][] readDat(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] bytes = new byte[768];
        data.readFully(bytes);
        int[][] tables = new int[3][256];
        for (int c = 0; c < 3; c++) {
            for (int i = 0; i < 256; i++) {
                tables[c][i] = bytes[c * 256 + i] & 0xff;
            }
        }
        return tables;
    }

    /**
     * The red, green and blue tables of a set of curves as read by readAcv: each channel's own
     * curve first, then the composite curve over it. Curves the set lacks count as identity.
     */
    public static int[][] channelTables(float[][] curves) {
        int[] composite = curves.length > COMPOSITE ? spline(curves[COMPOSITE]) : identity();
        int[][] tables = new int[3][];
        for (int c = 0; c < 3; c++) {
            int[] channel = curves.length > c + 1 ? spline(curves[c + 1]) : identity();
            tables[c] = new int[256];
            for (int i = 0; i < 256; i++) {
                tables[c][i] = composite[channel[i]];
            }
        }
        return tables;
    }

    /**
     * The table of a curve through the given points ({x0, y0, x1, y1, ...}, 0..255): a natural
     * cubic spline between the first and the last point, flat beyond them, clamped to 0..255.
     * No points give the identity.
     */
    public static int[] spline(float[] points) {
        int n = points.length / 2;
        if (n == 0) {
            return identity();
        }
        float[][] sorted = new float[n][];
        for (int i = 0; i < n; i++) {
            sorted[i] = new float[] {points[i * 2], points[i * 2 + 1]};
        }
        Arrays.sort(sorted, new PointOrder());
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = sorted[i][0];
            y[i] = sorted[i][1];
        }
        double[] second = secondDerivatives(x, y);
        int[] table = new int[256];
        int segment = 0;
        for (int i = 0; i < 256; i++) {
            double value;
            if (i <= x[0]) {
                value = y[0];
            } else if (i >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (i > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double a = (x[segment + 1] - i) / h;
                double b = (i - x[segment]) / h;
                value = a * y[segment] + b * y[segment + 1]
                        + ((a * a * a - a) * second[segment] + (b * b * b - b) * second[segment + 1]) * h * h / 6.0;
            }
            table[i] = clamp((int) Math.round(value));
        }
        return table;
    }

    /** Second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep. */
    private static double[] secondDerivatives(double[] x, double[] y) {
        int n = x.length;
        double[] second = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * second[i - 1] + 2.0;
            second[i] = (sig - 1.0) / p;
            double slope = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6.0 * slope / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            second[k] = second[k] * second[k + 1] + u[k];
        }
        return second;
    }

    /**
     * The table of a levels adjustment, values 0..1 as in an editor's levels dialog: inputs below
     * min go to black and above max to white, the range between is bent by gamma (mid, 1.0 is
     * straight, above 1 brightens) and then spread over minOut..maxOut.
     */
    public static int[] levels(float min, float gamma, float max, float minOut, float maxOut) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            double v = i / 255.0;
            double range = max - min;
            double in = range <= 0 ? (v >= max ? 1.0 : 0.0) : Math.min(Math.max(v - min, 0.0) / range, 1.0);
            double bent = Math.pow(in, 1.0 / gamma);
            double out = minOut + (maxOut - minOut) * bent;
            table[i] = clamp((int) Math.round(out * 255.0));
        }
        return table;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
