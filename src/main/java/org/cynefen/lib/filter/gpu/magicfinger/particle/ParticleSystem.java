package org.cynefen.lib.filter.gpu.magicfinger.particle;

/**
 * What MagicParticleFilter drives while it draws: finger-track segments go in with addTrack, then
 * each frame is update, beginDraw, draw, endDraw. Times are playback positions in milliseconds.
 */
public abstract class ParticleSystem {

    /**
     * True once the system can draw; it may build its GL objects on the first call, so call it on
     * the GL thread.
     */
    public abstract boolean isReady();

    /**
     * A segment of a finger track from (x1, y1) to (x2, y2) in GL coordinates, made at time ms.
     */
    public abstract void addTrack(float x1, float y1, float x2, float y2, float time);

    /**
     * Sets the playback position, in ms, that the next draw shows.
     */
    public abstract void update(float time);

    public abstract void beginDraw();

    public abstract void draw();

    public abstract void endDraw();
}
