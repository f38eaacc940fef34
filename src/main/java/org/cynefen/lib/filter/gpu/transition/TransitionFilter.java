/*
 * Generates the GLSL fragment shader for a two-image transition as Java strings. The shader reads
 * `transPercent` to show the first texture (`base`) at 0 and the second (`overlay`) at 1. `create`
 * wraps a complete shader from `buildSource` in a filter. `buildShaderBody` returns only the body,
 * for embedding in another shader. Both paths first map each texture coordinate through its scale
 * and offset uniforms. Then each appends the shared per-type code from `buildTransitionBody`.
 */
package org.cynefen.lib.filter.gpu.transition;

/**
 * Instances come only from `create`, since the constructor is private; the superclass receives the
 * finished fragment source.
 */
public final class TransitionFilter extends GlShaderFilter {

  private TransitionFilter(final String fragmentSource) {
    super(fragmentSource);
  }

  /**
   * 自定义转场效果
   */
  public static TransitionFilter create( final int transitionType) {
    // Any `transitionType` other than 2 through 6 gets the same code as type 1, so no value is
    // rejected.
    return new TransitionFilter(buildSource(transitionType));
  }

  /**
   * Builds only the body of the transition's main() for use inside another shader;
   * the caller supplies pt1, pt2, the uniforms and the closing brace.
   */
  public static String buildShaderBody(final int transitionType) {
    // Each point is zoomed about the center and then shifted. With `mscale` 2 and a move of 0, x =
    // 0 maps to 0.25 and x = 1 maps to 0.75, so only the middle half of the texture fills the
    // output.
    String s = "mediump float dy = 0.0; "
        + "   lowp vec4 base = vec4(bgColor.rgb,1.0);"
        + "   lowp vec4 overlay = vec4(bgColor.rgb,1.0);"
        + "   pt1.x = ((mscale - 1.0)*0.5 + pt1.x)/mscale + moveXY.x;"
        + "   pt1.y = ((mscale - 1.0)*0.5 + pt1.y)/mscale + moveXY.y;"
        + "   pt2.x = ((mscale2 - 1.0)*0.5 + pt2.x)/mscale2 + moveXY2.x;"
        + "   pt2.y = ((mscale2 - 1.0)*0.5 + pt2.y)/mscale2 + moveXY2.y;";
    // `dy`, `base` and `overlay` are declared here because the transition body assigns or reads
    // them, so the enclosing shader must not declare them again in the same scope.
    return s + buildTransitionBody(transitionType);
  }

  private static String buildSource(final int transitionType) {
    // `mscale2` holds a start and end scale, and `moveXY2` holds start offsets in r,g and end
    // offsets in b,a. All are interpolated linearly by `transPercent`: `mscale2` (1,2) at 0.5
    // gives `rs` = 1.5. The `dy` computed here is reused by later transition code, which may
    // overwrite it.
    String s =
        " precision highp float; varying highp vec2 textureCoordinate;\n"
            + " varying highp vec2 textureCoordinate2;\n"
            + " uniform sampler2D inputImageTexture;\n"
            + " uniform sampler2D inputImageTexture2;\n"
            + " uniform mediump float mscale;\n"
            + " uniform mediump vec2 mscale2;\n"
            + " uniform mediump vec2 moveXY;\n"
            + " uniform mediump vec4 moveXY2;\n"
            + " uniform lowp vec4 bgColor;\n"
            + " uniform lowp float transPercent;\n"
            + " void main()\n"
            + " {\n"
            + "   highp vec2 pt1 = vec2(textureCoordinate.x,textureCoordinate.y);"
            + "   pt1.x = (pt1.x - moveXY.x)/mscale;"
            + "   pt1.y = (pt1.y - moveXY.y)/mscale;"
            + "   lowp vec4 base = vec4(bgColor.rgb,1.0);"
            + "   highp vec2 pt2 = vec2(textureCoordinate2.x,textureCoordinate2.y);"
            + "   mediump float rs = (mscale2.y - mscale2.x)*transPercent + mscale2.x; "
            + "   mediump float dx = (moveXY2.b - moveXY2.r)*transPercent + moveXY2.r;"
            + "   mediump float dy = (moveXY2.a - moveXY2.g)*transPercent + moveXY2.g;"
            + "   pt2.x = (pt2.x - dx)/rs;"
            + "   pt2.y = (pt2.y - dy)/rs;"
            + "   lowp vec4 overlay = vec4(bgColor.rgb,1.0);";
    // The body leaves `main()` open, so the brace is appended here.
    return s + buildTransitionBody(transitionType) + "}";
  }

  // Per-type transition code that follows the base/overlay declarations, without main()'s closing brace.
  private static String buildTransitionBody(final int transitionType) {
    String s;
    // Samples both textures where the points fall inside them, else keeps the background color.
    String bounds =
        "   if(pt1.x>=0.0 && pt1.x<=1.0 && pt1.y>=0.0 && pt1.y<=1.0){"
            + "       base = texture2D(inputImageTexture, pt1);\n"
            + "   }"
            + "   if(pt2.x>=0.0 && pt2.x<=1.0 && pt2.y>=0.0 && pt2.y<=1.0){"
            + "       overlay = texture2D(inputImageTexture2, pt2);\n"
            + "   }";
    // Types 1 and 2 and the fallback only choose which axis `dy` follows and then fall through to
    // the blinds code below. Types 3 to 6 return early with their own output.
    if (transitionType == 1) {
      // Bands stack along y, giving horizontal blinds.
      s = bounds + "     dy = textureCoordinate2.y;";
    } else if (transitionType == 2) {
      // Bands run along x, giving vertical blinds.
      s = bounds + "     dy = textureCoordinate2.x;";
    } else if (transitionType == 3) {
      // `ds1` is about 0.7071·(x+y) and the threshold is 0.7071·0.25, so each `step` tests x+y ≥
      // 0.25k. That gives a diagonal band index t from 0 to 7, and the last band spans x+y from
      // 1.75 to 2. The test y < ny equals x+y < 0.25·(t + `transPercent`), so each band fills from
      // its lower edge. For example, x+y = 0.6 gives t = 2; at `transPercent` 0.5 the limit is
      // 0.625, so `overlay` shows.
      s = bounds + "highp float t = textureCoordinate2.x + textureCoordinate2.y;" +
          "float ds1 = 0.5*sqrt(t*t*2.0);" +
          "float d2 = 0.176776695;" +
          "t = step(d2,ds1)+step(d2*2.0,ds1)+step(d2*3.0,ds1)+step(d2*4.0,ds1)+step(d2*5.0,ds1)+step(d2*6.0,ds1)+step(d2*7.0,ds1);" +
          "float ny = (0.25*transPercent + t*0.25) - textureCoordinate2.x;" +
          "if(textureCoordinate2.y < ny){" +
          "   gl_FragColor = overlay;" +
          "}else{" +
          "   gl_FragColor = base;" +
          "}";
      return s;
    }  else if (transitionType == 4) {
      // Both branches yield t = 1 + y − x, in the range 0 to 2, so the bands run along the other
      // diagonal. The overlay test reduces to 1 + y − x < 0.25·(t + `transPercent`), which mirrors
      // type 3.
      s = bounds + "highp float t = textureCoordinate2.y - textureCoordinate2.x;" +
          "if(t<0.0) {" +
          "   t = 1.0 - abs(t);" +
          "}else{" +
          "   t = 1.0 + t;" +
          "}" +
          "highp float ds1 = 0.5*sqrt(t*t*2.0);" +
          "highp float d2 = 0.176776695;" +
          "t = step(d2,ds1)+step(d2*2.0,ds1)+step(d2*3.0,ds1)+step(d2*4.0,ds1)+step(d2*5.0,ds1)+step(d2*6.0,ds1)+step(d2*7.0,ds1);" +
          "float ny = (-1.0 + 0.25*transPercent + t*0.25) + textureCoordinate2.x;" +
          "if(textureCoordinate2.y < ny){" +
          "   gl_FragColor = overlay;" +
          "}else{" +
          "   gl_FragColor = base;" +
          "}";
      return s;
    } else if (transitionType == 5) {
      // `bounds` is not prepended, so `base` and `overlay` still hold `bgColor` and serve only as
      // the fill outside a texture. `s` = 1−(1−p)² eases from 0 to 1. Eight horizontal strips
      // alternate direction. In even strips, columns left of `s` show the second image shifted by
      // 1−s, and the rest show the first image pushed right by `s`. Odd strips mirror this from
      // the right edge. At p = 0 every strip shows the first image unshifted; at p = 1 every strip
      // shows the second.
      s = "highp float s = 1.0-transPercent;" +
          "s = 1.0 - s*s;" +
          "dy = textureCoordinate2.y;" +
          "int usePt1 = 0;" +
          "if(dy<0.125){" +
          "   if(textureCoordinate2.x < s){" +
          "       pt2.x = pt2.x + 1.0 - s;" +
          "   }else{" +
          "       pt1.x = pt1.x - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.25){" +
          "   if(textureCoordinate2.x > 1.0-s){" +
          "       pt2.x = pt2.x - (1.0 - s);" +
          "   }else{" +
          "       pt1.x = pt1.x + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.375){" +
          "   if(textureCoordinate2.x < s){" +
          "       pt2.x = pt2.x + 1.0 - s;" +
          "   }else{" +
          "       pt1.x = pt1.x - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.5){" +
          "   if(textureCoordinate2.x > 1.0-s){" +
          "       pt2.x = pt2.x - (1.0 - s);" +
          "   }else{" +
          "       pt1.x = pt1.x + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.625){" +
          "   if(textureCoordinate2.x < s){" +
          "       pt2.x = pt2.x + 1.0 - s;" +
          "   }else{" +
          "       pt1.x = pt1.x - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.75){" +
          "   if(textureCoordinate2.x > 1.0-s){" +
          "       pt2.x = pt2.x - (1.0 - s);" +
          "   }else{" +
          "       pt1.x = pt1.x + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.875){" +
          "   if(textureCoordinate2.x < s){" +
          "       pt2.x = pt2.x + 1.0 - s;" +
          "   }else{" +
          "       pt1.x = pt1.x - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else{" +
          "   if(textureCoordinate2.x > 1.0-s){" +
          "       pt2.x = pt2.x - (1.0 - s);" +
          "   }else{" +
          "       pt1.x = pt1.x + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}" +
          "if(usePt1==1){" +
          "   if(pt1.x>=0.0 && pt1.x<=1.0 && pt1.y>=0.0 && pt1.y<=1.0){" +
          "       gl_FragColor = texture2D(inputImageTexture, pt1);\n" +
          "   }else{" +
          "       gl_FragColor = base;" +
          "   }" +
          "}else{" +
          "   if(pt2.x>=0.0 && pt2.x<=1.0 && pt2.y>=0.0 && pt2.y<=1.0){" +
          "       gl_FragColor = texture2D(inputImageTexture2, pt2);\n" +
          "   }else{" +
          "       gl_FragColor = overlay;" +
          "   }" +
          "}";
      // Returning here skips the blinds code, which would overwrite `gl_FragColor`.
      return s;
    } else if (transitionType == 6) {
      // Same sliding strips as type 5 with the axes swapped: vertical strips chosen by x, with the
      // images shifting along y.
      s = "highp float s = 1.0-transPercent;" +
          "s = 1.0 - s*s;" +
          "dy = textureCoordinate2.x;" +
          "int usePt1 = 0;" +
          "if(dy<0.125){" +
          "   if(textureCoordinate2.y < s){" +
          "       pt2.y = pt2.y + 1.0 - s;" +
          "   }else{" +
          "       pt1.y = pt1.y - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.25){" +
          "   if(textureCoordinate2.y > 1.0-s){" +
          "       pt2.y = pt2.y - (1.0 - s);" +
          "   }else{" +
          "       pt1.y = pt1.y + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.375){" +
          "   if(textureCoordinate2.y < s){" +
          "       pt2.y = pt2.y + 1.0 - s;" +
          "   }else{" +
          "       pt1.y = pt1.y - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.5){" +
          "   if(textureCoordinate2.y > 1.0-s){" +
          "       pt2.y = pt2.y - (1.0 - s);" +
          "   }else{" +
          "       pt1.y = pt1.y + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.625){" +
          "   if(textureCoordinate2.y < s){" +
          "       pt2.y = pt2.y + 1.0 - s;" +
          "   }else{" +
          "       pt1.y = pt1.y - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.75){" +
          "   if(textureCoordinate2.y > 1.0-s){" +
          "       pt2.y = pt2.y - (1.0 - s);" +
          "   }else{" +
          "       pt1.y = pt1.y + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else if(dy<0.875){" +
          "   if(textureCoordinate2.y < s){" +
          "       pt2.y = pt2.y + 1.0 - s;" +
          "   }else{" +
          "       pt1.y = pt1.y - s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}else{" +
          "   if(textureCoordinate2.y > 1.0-s){" +
          "       pt2.y = pt2.y - (1.0 - s);" +
          "   }else{" +
          "       pt1.y = pt1.y + s;" +
          "       usePt1 = 1;" +
          "   }" +
          "}" +
          "if(usePt1==1){" +
          "   if(pt1.x>=0.0 && pt1.x<=1.0 && pt1.y>=0.0 && pt1.y<=1.0){" +
          "       gl_FragColor = texture2D(inputImageTexture, pt1);\n" +
          "   }else{" +
          "       gl_FragColor = base;" +
          "   }" +
          "}else{" +
          "   if(pt2.x>=0.0 && pt2.x<=1.0 && pt2.y>=0.0 && pt2.y<=1.0){" +
          "       gl_FragColor = texture2D(inputImageTexture2, pt2);\n" +
          "   }else{" +
          "       gl_FragColor = overlay;" +
          "   }" +
          "}";
      return s;
    } else {
      // Identical to type 1, so unknown types render horizontal blinds.
      s = bounds + "     dy = textureCoordinate2.y;";
    }

    // t counts the thresholds at or below `dy`, giving a band index from 0 to 7; subtracting
    // t·0.125 leaves the position inside the band. `overlay` shows where that position reaches
    // `cy`, which shrinks from 0.125 to 0 as `transPercent` rises. For example, `dy` 0.3 gives
    // band 2 and position 0.05. At `transPercent` 0.8, `cy` is 0.025, so `overlay` shows.
    String blinds =
        "     highp float t = step(0.125,dy)+step(0.25,dy)+step(0.375,dy)+step(0.5,dy)+step(0.625,dy)+step(0.75,dy)+step(0.875,dy);"
            + "     dy = dy - t*0.125;"
            + "     highp float cy = 0.125*(1.0 - transPercent);"
            + "     t = step(cy,dy);"
            + "     if(t>0.9){"
            + "         gl_FragColor = overlay;"
            + "     }else{"
            + "         gl_FragColor = base;"
            + "     }";

    // The blinds test compares the `step` result, which is 0.0 or 1.0, against 0.9 rather than
    // testing for equality.
    return s + blinds;
  }
}
