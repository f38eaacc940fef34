package org.cynefen.lib.filter.gpu.transition;

import android.graphics.Color;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

import org.cynefen.slideshow.trans.TransRes;

/**
 * A two-input filter given by its fragment shader alone: the frame comes in as inputImageTexture
 * at textureCoordinate, the filter's bitmap as inputImageTexture2 at textureCoordinate2.
 */
public class GlShaderFilter extends ShaderBitmapFilter {

    public GlShaderFilter(String fragmentShader) {
        super(fragmentShader);
    }

    /**
     * TransitionFilter's uniforms for a transition into the bitmap: the frame stays as it is (mscale,
     * moveXY), the bitmap goes from the transition's start scale and offset to its end ones while its
     * zoom is on (mscale2, moveXY2), and the colour (ARGB) shows where neither covers (bgColor).
     */
    public void setTransition(TransRes res, int color) {
        TransRes zoom = res.animEnabled ? res : new TransRes();
        uniforms.setFloat("mscale", 1.0f);
        uniforms.setVec2("moveXY", 0.0f, 0.0f);
        uniforms.setVec2("mscale2", zoom.startScale, zoom.endScale);
        uniforms.setVec4("moveXY2", zoom.startPoint.x, zoom.startPoint.y, zoom.endPoint.x, zoom.endPoint.y);
        uniforms.setVec4("bgColor", Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, 1.0f);
    }

    /** The part of the transition done, 0.0 to 1.0 (transPercent). */
    public void setProgress(float progress) {
        uniforms.setFloat("transPercent", progress);
    }
}
