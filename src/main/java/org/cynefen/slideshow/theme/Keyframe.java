package org.cynefen.slideshow.theme;

import java.util.List;

/**
 * One step of a theme's animation. A filter step runs its value from startValue to endValue over
 * duration ms, drawing its layers; a pan/zoom step (the six-value constructor) runs the picture
 * from startScale at offset (startX, startY) to endScale at (endX, endY), offsets being fractions
 * of the picture's size.
 */
public class Keyframe {
    public float startValue = 0.0f;
    public float endValue = 0.0f;
    public int duration = 1000;
    public List<Layer> layers = null;

    public float startScale = 1.0f;
    public float endScale = 1.0f;
    public float startX = 0.0f;
    public float startY = 0.0f;
    public float endX = 0.0f;
    public float endY = 0.0f;

    public Keyframe() {
    }

    public Keyframe(float startScale, float endScale, float startX, float startY, float endX, float endY) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}
