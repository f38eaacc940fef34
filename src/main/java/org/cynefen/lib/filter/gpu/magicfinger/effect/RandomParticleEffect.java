/*
 * Draws a particle burst that flies along the finger's drag direction and shrinks and fades over
 * its lifetime, using a texture cut into a rows-by-columns grid of tiles. createProgram builds the
 * GLSL pair. Its vertex stage works out each particle's position and point size from its start
 * time, the uniform current time and the drag vector. Its fragment stage samples one tile of the
 * texture and dims it over time. emitParticles turns each finger segment into particles through
 * the parent class's add methods.
 */
package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.cynefen.mediautils.opengl.ShaderUtils;

/**
 * 沿手指移动方向飞散+逐渐缩小的粒子效果【对应绘制类+GLSL】
 * <p>
 * Content：set the effect vertex shader/fragment shader
 */

public final class RandomParticleEffect extends ParticleEffect {

    /**
     * 产生随机数
     */
    private Random random;

    /**
     * The Random is created once here and reused for every stationary touch in emitParticles.
     */
    public RandomParticleEffect(Context context, MagicBean bean) {
        super(context, 150, bean);
        random = new Random();
    }

    /**
     * The vertex shader rebuilds each particle from its attributes on every frame, so the start
     * offset must come from a deterministic hash and not from Java. The hash key is
     * (curRow*columns+curColumn)*3 + generation index. For example, tile (1, 2) in a 4-column
     * sheet gives keys 18, 19 and 20 for indices 0 to 2, so the three particles of a tile get
     * distinct offsets with radius under 0.2. Point size pulses between 35 and 50 while t is at
     * most 0.5 (42.5 at t=0), then falls as 50*(1-t^3): 43.75 at t=0.5 and 0 at t=1.
     */
    @Override
    protected final int createProgram() {
        // 顶点着色器
        vertexShader = "uniform float u_curTime;\n" +// 此刻的时间
                "attribute vec2 position;\n" + // 位置
                "attribute vec4 speed;\n" + //速度x+速度y+方向x+方向y
                "attribute vec2 a_time;\n" +// 时间 起始时间+总时长
                "attribute vec4 a_ranks;\n" +// raw + column + curRaw + curColumn
                "attribute vec3 a_rotation;\n" +// rotation + rotationSpeed + 生成序号
                "varying vec2 time;\n" +
                "varying vec4 ranks;\n" +
                "varying vec3 rotation;\n" +
                // 二维平面内旋转算法
                "vec2 rotate(vec2 r, float angle){\n" +
                "    vec2 vRot = vec2(cos(angle), sin(angle));\n" +
                "    mat2 textureRot;\n" +
                "    textureRot[0] = vec2(vRot.x, -vRot.y);\n" +
                "    textureRot[1] = vec2(vRot.y, vRot.x);\n" +
                "    return textureRot * r;\n" +
                "    }\n" +
                // 获取速度
                "vec2 getSpeed(vec2 speed,vec2 orientation){" +
                "float v=length(speed);" +
                "float o=length(orientation);" +
                "return vec2(v*orientation[0]/o,v*orientation[1]/o);" +
                "}" +
                "void main() {\n" +
                // 时间问题+位移问题
                "     float runTime=u_curTime-a_time[0];\n" +
                "     if(runTime<0.0){runTime=a_time[1];}" +
                // 将行列信息传给片段着色器
                "     ranks=a_ranks;\n" +
                // 将rotation传递给片段着色器
                "     rotation=a_rotation;\n" +
                // 更新位置：沿方向匀速移动+起始点随机偏移
                "     vec2 curPosition=position;\n" +
                "     time=vec2(runTime,a_time[1]);" +
                // 计算速度
                "     vec2 speedNew=getSpeed(vec2(speed[0],speed[1]),vec2(speed[2],speed[3]));" +
                // 【起始点的偏移：半径不超0.2，角度随机】
                "     float radius=0.2*fract(cos(((ranks[2]*ranks[1]+ranks[3])*3.0+rotation[2])*(4.1414))*43758.5453);" +
                "     float theta=360.0*fract(sin(((ranks[2]*ranks[1]+ranks[3])*3.0+rotation[2])*(12.9898))*43758.5453);" +
                "     vec2 tempPosition=vec2(sin(theta)*radius,cos(theta)*radius);" +
                // 最终位置
                "     curPosition.x=position.x+tempPosition.x+speedNew[0]*time[0];\n" +
                "     curPosition.y=position.y+tempPosition.y+speedNew[1]*time[0];\n" +
                "     gl_Position=vec4(curPosition.x,curPosition.y,0.0,1.0);\n" +
                "     float t=time[0]/time[1];\n" +// PLAY-TIME/TOTAL-TIME
                // 大小问题
                "     if(t>0.5){\n" +
                "       if(t>1.0){\n" +
                "           t=1.0;\n" +
                "          }\n" +
                "       gl_PointSize = 50.0*(1.0-pow(t,3.0));\n" +
                "     }else{\n" +
                "       gl_PointSize=50.0*((sin(6.28*4.0*t)+1.0)/6.67+0.7);" +
                "      }\n" +
                "     }\n";
        // 片段着色器
        fragmentShader = "precision mediump float;\n" +
                "uniform sampler2D texture;\n" +
                "varying vec2 time;\n" +
                "varying vec4 ranks;\n" +
                "varying vec3 rotation;\n" +
                "void main() {\n" +
                // 获取原始坐标
                "    vec2 coord= gl_PointCoord;\n" +
                "    vec4 color=vec4(0.0);\n" +
                "    coord.x=coord.x/ranks[1]+ranks[3]/ranks[1];\n" +
                "    coord.y=coord.y/ranks[0]+ranks[2]/ranks[0];\n" +
                "    color=texture2D(texture,coord);\n" +
                // 亮度变换:随着时间推移，亮度消退
                "    vec3 blendColor = vec3(color.r,color.g,color.b) * (1.0-time[0]/time[1]);\n" +
                // 避免亮度超出合理范围
                "    vec3 v_Color = clamp(blendColor,0.0,1.0);\n" +
                "    gl_FragColor =vec4(v_Color , 1.0) *color;\n" +
                "   }\n";
        // The fragment stage maps gl_PointCoord into tile (curRow, curColumn). With 4 columns,
        // column 1 spans x from 0.25 to 0.5. The rgb is multiplied by itself and by (1-t), and is
        // clamped to zero once t passes 1, while alpha stays the texture's. A particle whose start
        // time is still ahead of u_curTime gets runTime equal to its total time, so t = 1 and it
        // is drawn at size zero.
        return ShaderUtils.createProgram(vertexShader, fragmentShader);
    }

    /**
     * A touch that has not moved gives no direction, so it becomes one tile particle at the touch
     * point. Any other segment passes its vector (x2-x1, y2-y1) as the flight direction, which is
     * never zero length here, so the shader's division by that length is defined.
     */
    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        if (x1 == x2 && y1 == y2) {
            // Each coin flip passes either 0 or 1 to addTileParticle.
            addTileParticle(x1, y1, time,
                    random.nextBoolean() ? 1.0f : 0.0f,
                    random.nextBoolean() ? 1.0f : 0.0f);
        } else {
            // 转成向量
            float x = x2 - x1;
            float y = y2 - y1;
            // 粒子密度
            float xp = getMagicBean().getRows();
            float yp = getMagicBean().getColumn();
            // Adds three particles (generation indices 0, 1 and 2) for each i below getRows() and
            // each j below getColumn(), all starting at (x1, y1) with the bean's speed. A 2-row,
            // 4-column sheet therefore gives 24 particles per segment.
            for (int i = 0; i < xp; i++) {
                for (int j = 0; j < yp; j++) {
                    addMovingParticle(x1, y1, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), x, y, time, i, j, 0.0f);
                    addMovingParticle(x1, y1, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), x, y, time, i, j, 1.0f);
                    addMovingParticle(x1, y1, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), x, y, time, i, j, 2.0f);
                }
            }
        }
    }
}
