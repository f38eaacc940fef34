/*
 * Writes small curve, levels and .dat inputs by hand and traces single table entries through
 * ToneCurves, so each expected value can be worked out from the inputs shown.
 */
package com.solmelin.lib.filter.gpu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

// The curve maths under the curve, levels and .dat filters.
public class ToneCurvesTest {

    @Test
    public void acvCurvesAreReadAsInputOutputPairs() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The layout written here is a leading header value, the curve count (2), then per curve
        // its point count and each point as an output short followed by an input short.
        out.writeShort(1);
        out.writeShort(2);
        out.writeShort(3);
        out.writeShort(0); out.writeShort(0);
        out.writeShort(160); out.writeShort(128);
        out.writeShort(255); out.writeShort(255);
        out.writeShort(2);
        out.writeShort(255); out.writeShort(0);
        out.writeShort(0); out.writeShort(255);

        float[][] curves = ToneCurves.readAcv(new ByteArrayInputStream(bytes.toByteArray()));
        // Each point comes back as input then output: the stored (160, 128) becomes 128 mapped to
        // 160, and the second curve maps 0 to 255 and 255 to 0.
        assertArrayEquals(new float[] {0, 0, 128, 160, 255, 255}, curves[0], 0f);
        assertArrayEquals(new float[] {0, 255, 255, 0}, curves[1], 0f);

        // Red runs through its own inverting curve and then the composite one; green and blue,
        // absent from the file, through the composite alone.
        int[][] tables = ToneCurves.channelTables(curves);
        // Red 0 goes to 255 through its own curve, and the composite keeps 255; red 127 goes to
        // 128, then the composite takes 128 to 160.
        assertEquals(255, tables[0][0]);
        assertEquals(160, tables[0][127]);
        assertEquals(160, tables[1][128]);
        assertEquals(0, tables[2][0]);
        assertEquals(255, tables[2][255]);
    }

    @Test
    public void splinePassesThroughItsPointsAndIsFlatBeyondThem() {
        // Points are (input, output) pairs given out of order; below the lowest input 64 the table
        // holds 40, and above the highest input 192 it holds 200.
        int[] table = ToneCurves.spline(new float[] {192, 200, 64, 40, 128, 128});
        assertEquals(40, table[0]);
        assertEquals(40, table[64]);
        assertEquals(128, table[128]);
        assertEquals(200, table[192]);
        assertEquals(200, table[255]);
        assertArrayEquals(ToneCurves.identity(), ToneCurves.spline(new float[] {0, 0, 255, 255}));
    }

    @Test
    public void levelsClipStretchBendAndSpread() {
        // With the input range 0.2..0.6, 40/255 ≈ 0.16 clips to 0, 102/255 = 0.4 lies halfway and
        // gives about 128, and 200/255 lies past 0.6 and gives 255.
        int[] stretch = ToneCurves.levels(0.2f, 1.0f, 0.6f, 0.0f, 1.0f);
        assertEquals(0, stretch[40]);
        assertTrue(Math.abs(stretch[102] - 128) <= 1);
        assertEquals(255, stretch[200]);
        // Gamma 0.5 darkens the middle: 128/255 ≈ 0.502, squared ≈ 0.252, times 255 gives 64.
        assertEquals(64, ToneCurves.levels(0f, 0.5f, 1f, 0f, 1f)[128]);
        int[] output = ToneCurves.levels(0f, 1f, 1f, 0.2f, 0.8f);
        // An output range of 0.2..0.8 squeezes 0..255 into 51..204, that is 0.2 × 255 and 0.8 ×
        // 255.
        assertEquals(51, output[0]);
        assertEquals(204, output[255]);
    }

    @Test
    public void datHoldsThreeChannelTables() throws IOException {
        // 768 bytes are three 256-entry tables: red, then green, then blue.
        byte[] map = new byte[768];
        for (int i = 0; i < 256; i++) {
            map[i] = (byte) (255 - i);
            map[256 + i] = (byte) i;
            map[512 + i] = (byte) (i / 2);
        }
        int[][] tables = ToneCurves.readDat(new ByteArrayInputStream(map));
        // Bytes are read unsigned: (byte) 255 is stored as -1 yet reads back as 255, and blue at
        // 255 is 255 / 2 = 127.
        assertEquals(255, tables[0][0]);
        assertEquals(200, tables[1][200]);
        assertEquals(127, tables[2][255]);
    }
}
