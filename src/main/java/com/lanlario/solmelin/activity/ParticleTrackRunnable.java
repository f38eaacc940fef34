/*
 * Queued on the clip manager by ParticleTouchListener; it reads the activity's particleTrack when
 * it runs, not when it is posted, and hands it to the video view.
 */
package com.lanlario.solmelin.activity;

final class ParticleTrackRunnable implements Runnable {
    final ParticleTouchListener owner;

    ParticleTrackRunnable(ParticleTouchListener particleTouchListener) {
        owner = particleTouchListener;
    }

    @Override
    public final void run() {
        owner.owner.activity.videoShowView.setParticleTrack(owner.owner.activity.particleTrack);
    }
}
