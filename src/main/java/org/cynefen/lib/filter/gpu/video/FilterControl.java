package org.cynefen.lib.filter.gpu.video;

/**
 * Receives the finger strokes on a GPUVideoView that has tracking on, in GL coordinates (-1..1,
 * y up): setSize where a stroke starts, setClearColor for each move from the last point to the
 * new one, reset when it ends.
 */
public interface FilterControl {
    void setSize(float x, float y);

    void setClearColor(float startX, float startY, float endX, float endY);

    void reset();
}
