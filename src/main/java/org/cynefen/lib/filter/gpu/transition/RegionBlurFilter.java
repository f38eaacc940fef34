package org.cynefen.lib.filter.gpu.transition;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * One pass of the blurred background behind a letterboxed picture. Inside the region (left, top,
 * right, bottom of the output, 0..1; with x in output heights for the aspect variants) the frame
 * stays sharp; outside it each pass blurs along its direction over radius pixels. The horizontal
 * pass, which runs first, takes the background from the picture scaled up to cover the frame; the
 * vertical pass blurs what the horizontal one left.
 */
abstract class RegionBlurFilter extends ShaderFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec4 region;\n" +
            "uniform highp float regionScaleX;\n" +
            "uniform highp vec2 passStep;\n" +
            "uniform highp float radius;\n" +
            "uniform float cover;\n" +
            "void main()\n" +
            "{\n" +
            "    highp vec4 r = vec4(region.x * regionScaleX, region.y, region.z * regionScaleX, region.w);\n" +
            "    highp vec2 p = textureCoordinate;\n" +
            "    if (p.x >= r.x && p.x <= r.z && p.y >= r.y && p.y <= r.w) {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, p);\n" +
            "    } else {\n" +
            "        highp vec2 size = max(r.zw - r.xy, vec2(0.001));\n" +
            "        highp vec2 centre = (r.xy + r.zw) * 0.5;\n" +
            "        highp float scale = mix(1.0, max(1.0 / size.x, 1.0 / size.y), cover);\n" +
            "        highp vec2 source = mix(p, centre + (p - vec2(0.5)) / scale, cover);\n" +
            "        highp vec2 low = mix(vec2(0.0), r.xy, cover);\n" +
            "        highp vec2 high = mix(vec2(1.0), r.zw, cover);\n" +
            "        highp vec2 delta = passStep * (radius / 8.0) / scale;\n" +
            "        vec4 sum = vec4(0.0);\n" +
            "        float total = 0.0;\n" +
            "        for (int i = -8; i <= 8; i++) {\n" +
            "            float weight = exp(-float(i * i) / 32.0);\n" +
            "            sum += texture2D(inputImageTexture, clamp(source + delta * float(i), low, high)) * weight;\n" +
            "            total += weight;\n" +
            "        }\n" +
            "        gl_FragColor = sum / total;\n" +
            "    }\n" +
            "}";

    private final boolean heightUnits;
    private boolean horizontal;

    RegionBlurFilter(int radius, boolean heightUnits) {
        super(FRAGMENT_SHADER);
        this.heightUnits = heightUnits;
        uniforms.setFloat("radius", radius);
        uniforms.setFloat("regionScaleX", 1.0f);
        uniforms.setFloat("cover", 0.0f);
        uniforms.setVec4("region", 0.0f, 0.0f, 1.0f, 1.0f);
    }

    public void setRegion(float left, float top, float right, float bottom) {
        uniforms.setVec4("region", left, top, right, bottom);
    }

    void setPass(boolean horizontal) {
        this.horizontal = horizontal;
        uniforms.setFloat("cover", horizontal ? 1.0f : 0.0f);
        updateStep();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (heightUnits) {
            uniforms.setFloat("regionScaleX", width > 0 ? (float) height / width : 1.0f);
        }
        updateStep();
    }

    /** One output pixel along the pass direction. */
    private void updateStep() {
        uniforms.setVec2("passStep", horizontal && outputWidth > 0 ? 1.0f / outputWidth : 0.0f,
                !horizontal && outputHeight > 0 ? 1.0f / outputHeight : 0.0f);
    }
}
