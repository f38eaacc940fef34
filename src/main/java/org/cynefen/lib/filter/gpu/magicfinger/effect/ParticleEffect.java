package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Locale;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.cynefen.lib.filter.gpu.magicfinger.particle.ParticleSystem;
import org.cynefen.lib.filter.gpu.magicfinger.utils.TextureLoader;
import org.cynefen.mediautils.opengl.ShaderUtils;

/**
 * A point-sprite particle system drawn from the bean's sprite sheet (rows by column columns).
 * Each particle carries the shader attributes position (x, y), speed (speed x, speed y, direction
 * x, direction y), a_time (start time, life time), a_ranks (rows, columns, row, column) and
 * a_rotation (rotation, rotation speed, index); the shaders get u_curTime and texture. Particles
 * live in a ring of maxParticles: when it is full the oldest is replaced. Times in the shaders are
 * in seconds.
 */
public abstract class ParticleEffect extends ParticleSystem {
    private static final int POSITION_COUNT = 2;
    private static final int SPEED_COUNT = 4;
    private static final int TIME_COUNT = 2;
    private static final int RANKS_COUNT = 4;
    private static final int ROTATION_COUNT = 3;
    private static final int TOTAL_COUNT = POSITION_COUNT + SPEED_COUNT + TIME_COUNT + RANKS_COUNT + ROTATION_COUNT;
    private static final int STRIDE = TOTAL_COUNT * 4;

    protected String vertexShader;
    protected String fragmentShader;

    private final Context context;
    private final MagicBean magicBean;
    private final int maxParticles;
    private final float[] particles;
    private final FloatBuffer particleBuffer;
    private int particleCount;
    private int nextParticle;
    private float currentTime;

    private boolean prepared;
    private int program;
    private int textureId;
    private int curTimeHandle;
    private int textureHandle;
    private int positionHandle;
    private int speedHandle;
    private int timeHandle;
    private int ranksHandle;
    private int rotationHandle;

    public ParticleEffect(Context context, int maxParticles, MagicBean bean) {
        this.context = context;
        this.maxParticles = maxParticles;
        this.magicBean = bean;
        this.particles = new float[maxParticles * TOTAL_COUNT];
        this.particleBuffer = ByteBuffer.allocateDirect(particles.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Sets vertexShader and fragmentShader and returns the linked program (0 on failure).
     */
    protected abstract int createProgram();

    /**
     * Adds the particles for one track segment; time is in seconds.
     */
    public abstract void emitParticles(float x1, float y1, float x2, float y2, float time);

    public final MagicBean getMagicBean() {
        return magicBean;
    }

    /**
     * Particles alive in the ring, at most maxParticles.
     */
    public final int getParticleCount() {
        return particleCount;
    }

    @Override
    public final boolean isReady() {
        if (!prepared) {
            prepared = true;
            program = createProgram();
            if (program != 0) {
                curTimeHandle = GLES20.glGetUniformLocation(program, "u_curTime");
                textureHandle = GLES20.glGetUniformLocation(program, "texture");
                positionHandle = GLES20.glGetAttribLocation(program, "position");
                speedHandle = GLES20.glGetAttribLocation(program, "speed");
                timeHandle = GLES20.glGetAttribLocation(program, "a_time");
                ranksHandle = GLES20.glGetAttribLocation(program, "a_ranks");
                rotationHandle = GLES20.glGetAttribLocation(program, "a_rotation");
                textureId = TextureLoader.loadTexture(context, magicBean.getImagePath());
            }
        }
        return program != 0 && textureId != 0;
    }

    @Override
    public final void addTrack(float x1, float y1, float x2, float y2, float time) {
        emitParticles(x1, y1, x2, y2, time / 1000.0f);
    }

    @Override
    public final void update(float time) {
        currentTime = time / 1000.0f;
    }

    @Override
    public final void beginDraw() {
        GLES20.glUseProgram(program);
        GLES20.glUniform1f(curTimeHandle, currentTime);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        int offset = 0;
        offset = bindAttribute(positionHandle, POSITION_COUNT, offset);
        offset = bindAttribute(speedHandle, SPEED_COUNT, offset);
        offset = bindAttribute(timeHandle, TIME_COUNT, offset);
        offset = bindAttribute(ranksHandle, RANKS_COUNT, offset);
        bindAttribute(rotationHandle, ROTATION_COUNT, offset);
    }

    @Override
    public final void draw() {
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, particleCount);
    }

    @Override
    public final void endDraw() {
        disableAttribute(positionHandle);
        disableAttribute(speedHandle);
        disableAttribute(timeHandle);
        disableAttribute(ranksHandle);
        disableAttribute(rotationHandle);
    }

    private int bindAttribute(int handle, int count, int offset) {
        if (handle >= 0) {
            particleBuffer.position(offset);
            GLES20.glVertexAttribPointer(handle, count, GLES20.GL_FLOAT, false, STRIDE, particleBuffer);
            GLES20.glEnableVertexAttribArray(handle);
        }
        return offset + count;
    }

    private static void disableAttribute(int handle) {
        if (handle >= 0) {
            GLES20.glDisableVertexAttribArray(handle);
        }
    }

    /**
     * A particle that stays where it is made, drawn with the first tile of the sheet.
     */
    protected final void addParticle(float x, float y, float time, float index) {
        // The direction is a unit vector so that shaders dividing by its length stay finite.
        put(x, y, 0.0f, 0.0f, 0.0f, 1.0f, time, 0.0f, 0.0f, index);
    }

    /**
     * A particle leaving (x, y) along (dirX, dirY) at the bean's speed, drawn with the tile at row,
     * col.
     */
    protected final void addMovingParticle(float x, float y, float speedX, float speedY, float dirX, float dirY,
                                           float time, int row, int col, float index) {
        put(x, y, speedX, speedY, dirX, dirY, time, row, col, index);
    }

    /**
     * A particle that stays where it is made, drawn with the tile at row, col.
     */
    protected final void addTileParticle(float x, float y, float time, float row, float col) {
        put(x, y, 0.0f, 0.0f, 0.0f, 1.0f, time, row, col, 0.0f);
    }

    private void put(float x, float y, float speedX, float speedY, float dirX, float dirY, float time,
                     float row, float col, float index) {
        int start = nextParticle * TOTAL_COUNT;
        int i = start;
        particles[i++] = x;
        particles[i++] = y;
        particles[i++] = speedX;
        particles[i++] = speedY;
        particles[i++] = dirX;
        particles[i++] = dirY;
        particles[i++] = time;
        particles[i++] = magicBean.getDuration() / 1000.0f;
        particles[i++] = Math.max(1, magicBean.getRows());
        particles[i++] = Math.max(1, magicBean.getColumn());
        particles[i++] = row;
        particles[i++] = col;
        particles[i++] = magicBean.getRotation();
        particles[i++] = magicBean.getRotationSpeed();
        particles[i] = index;
        particleBuffer.position(start);
        particleBuffer.put(particles, start, TOTAL_COUNT);
        particleBuffer.position(0);
        if (particleCount < maxParticles) {
            particleCount++;
        }
        nextParticle++;
        if (nextParticle == maxParticles) {
            nextParticle = 0;
        }
    }

    /**
     * Declarations shared by the effects' vertex shaders: the particle attributes, the varyings
     * passed to the fragment shader, rand(vec2) and rotate(vec2, angle).
     */
    protected static final String VERTEX_HEADER = "uniform float u_curTime;\n" +
            "attribute vec2 position;\n" +
            "attribute vec4 speed;\n" +
            "attribute vec2 a_time;\n" +
            "attribute vec4 a_ranks;\n" +
            "attribute vec3 a_rotation;\n" +
            "varying vec2 time;\n" +
            "varying vec4 ranks;\n" +
            "varying vec3 rotation;\n" +
            "highp float rand(vec2 co){\n" +
            "    highp float dt = dot(co.xy, vec2(12.9898, 78.233));\n" +
            "    return fract(sin(mod(dt, 3.14)) * 43758.5453);\n" +
            "}\n" +
            "vec2 rotate(vec2 r, float angle){\n" +
            "    vec2 vRot = vec2(cos(angle), sin(angle));\n" +
            "    mat2 textureRot;\n" +
            "    textureRot[0] = vec2(vRot.x, -vRot.y);\n" +
            "    textureRot[1] = vec2(vRot.y, vRot.x);\n" +
            "    return textureRot * r;\n" +
            "}\n";

    /**
     * The effects' fragment shader: the particle's tile, turned by its rotation (degrees, plus the
     * rotation speed per second), fading out over the particle's life.
     */
    protected static final String SPRITE_FRAGMENT_SHADER = "precision mediump float;\n" +
            "uniform sampler2D texture;\n" +
            "varying vec2 time;\n" +
            "varying vec4 ranks;\n" +
            "varying vec3 rotation;\n" +
            "void main() {\n" +
            "    float angle = radians(rotation[0] + rotation[1] * time[0]);\n" +
            "    vec2 c = gl_PointCoord - vec2(0.5);\n" +
            "    vec2 coord = vec2(c.x * cos(angle) - c.y * sin(angle), c.x * sin(angle) + c.y * cos(angle)) + vec2(0.5);\n" +
            "    if (coord.x < 0.0 || coord.x > 1.0 || coord.y < 0.0 || coord.y > 1.0) { discard; }\n" +
            "    coord.x = coord.x / ranks[1] + ranks[3] / ranks[1];\n" +
            "    coord.y = coord.y / ranks[0] + ranks[2] / ranks[0];\n" +
            "    vec4 color = texture2D(texture, coord);\n" +
            "    float fade = clamp(1.0 - time[0] / time[1], 0.0, 1.0);\n" +
            "    gl_FragColor = color * fade;\n" +
            "}\n";

    /**
     * Start of main() for the effects' vertex shaders: runTime (seconds since the particle was
     * made; a particle made after the current time counts as finished), t (runTime over the life,
     * up to 1) and the varyings set.
     */
    protected static final String MAIN_START = "void main() {\n" +
            "    float runTime = u_curTime - a_time[0];\n" +
            "    if (runTime < 0.0) { runTime = a_time[1]; }\n" +
            "    ranks = a_ranks;\n" +
            "    rotation = a_rotation;\n" +
            "    time = vec2(runTime, a_time[1]);\n" +
            "    float t = min(runTime / a_time[1], 1.0);\n" +
            "    float seed = rand(position + vec2(a_rotation[2], a_ranks[2] * a_ranks[1] + a_ranks[3]));\n" +
            "    vec2 dir = speed.zw / max(length(speed.zw), 0.0001);\n";

    /**
     * A GLSL float literal.
     */
    /**
     * The program of a sprite particle: the vertex shader is VERTEX_HEADER, acc (the bean's
     * acceleration), MAIN_START and then {@code motion}, GLSL that sets gl_Position and
     * gl_PointSize; the fragment shader is SPRITE_FRAGMENT_SHADER.
     */
    protected final int createSpriteProgram(String motion) {
        MagicBean bean = getMagicBean();
        vertexShader = VERTEX_HEADER +
                "const vec2 acc = " + glVec2(bean.getAccSpeedX(), bean.getAccSpeedY()) + ";\n" +
                MAIN_START +
                motion +
                "}\n";
        fragmentShader = SPRITE_FRAGMENT_SHADER;
        return ShaderUtils.createProgram(vertexShader, fragmentShader);
    }

    protected static String glFloat(float value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /**
     * A GLSL vec2 literal.
     */
    protected static String glVec2(float x, float y) {
        return "vec2(" + glFloat(x) + ", " + glFloat(y) + ")";
    }
}
