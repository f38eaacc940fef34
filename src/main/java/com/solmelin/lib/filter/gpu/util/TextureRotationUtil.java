/*
 * Builds the texture coordinates for the CUBE quad. getRotation picks one of four fixed tables by
 * Rotation, copies it, then mirrors each u and/or v as 1 - value. Each table lists one (u, v) pair
 * per CUBE vertex, in the same order, so the nth pair is sampled at the nth corner of the quad.
 */
package com.solmelin.lib.filter.gpu.util;

/**
 * The full-output quad and the texture coordinates that show a texture upright, turned and
 * mirrored on it. Vertices run bottom left, bottom right, top left, top right; texture row 0 is
 * the image's top row.
 */
public final class TextureRotationUtil {

    public static final float[] CUBE = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static final float[] TEXTURE_ROTATED_90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };

    public static final float[] TEXTURE_ROTATED_180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };

    public static final float[] TEXTURE_ROTATED_270 = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    private TextureRotationUtil() {
    }

    public static float[] getRotation(final Rotation rotation, final boolean flipHorizontal,
                                      final boolean flipVertical) {
        float[] rotatedTex;
        switch (rotation) {
            case ROTATION_90:
                rotatedTex = TEXTURE_ROTATED_90;
                break;
            case ROTATION_180:
                rotatedTex = TEXTURE_ROTATED_180;
                break;
            case ROTATION_270:
                rotatedTex = TEXTURE_ROTATED_270;
                break;
            default:
                rotatedTex = TEXTURE_NO_ROTATION;
                break;
        }
        // Copies the chosen table before any flip, because the tables are public static arrays
        // shared by every caller. Flipping in place would change them for every later call.
        rotatedTex = rotatedTex.clone();
        // Steps over the (u, v) pairs: even indices hold u and odd indices hold v. Example: for
        // NORMAL with flipHorizontal, the bottom-left pair (0, 1) becomes (1, 1), so the image's
        // left and right swap.
        for (int i = 0; i < rotatedTex.length; i += 2) {
            if (flipHorizontal) {
                rotatedTex[i] = 1.0f - rotatedTex[i];
            }
            if (flipVertical) {
                rotatedTex[i + 1] = 1.0f - rotatedTex[i + 1];
            }
        }
        return rotatedTex;
    }
}
