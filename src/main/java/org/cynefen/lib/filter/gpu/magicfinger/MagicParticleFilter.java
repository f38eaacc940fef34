/*
 * A particle filter that builds one effect from a track's bean and replays the track's strokes
 * over time. init chooses the effect class by the bean's magic name and stores the result as the
 * particle system. updateParticles runs during each base-class draw and retries init while no
 * system exists. It feeds the system every track whose angle value the elapsed index has reached,
 * and it draws once at least one track has been fed. trackIndex carries this progress from one
 * frame to the next.
 */
package org.cynefen.lib.filter.gpu.magicfinger;

import android.content.Context;
import android.util.Log;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.magicfinger.model.Track;
import org.cynefen.lib.filter.gpu.magicfinger.effect.BalloonParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.BubbleParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.FireParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.FlyHeartParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.HeartParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.JellyfishParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.LipsParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.LoveParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.NoteParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.ParticleEffect;
import org.cynefen.lib.filter.gpu.magicfinger.particle.ParticleSystem;
import org.cynefen.lib.filter.gpu.magicfinger.effect.RandomParticleEffect;
import org.cynefen.lib.filter.gpu.magicfinger.effect.RoseParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.SnowParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.SpeedParticleEffect;

public final class MagicParticleFilter extends MagicBaseFilter {
    /**
     * Index of the next track to feed; it persists across draws and goes back to 0 when the
     * elapsed index drops below the first track's angle.
     */
    private int trackIndex = 0;
    private ParticleSystem particleSystem;
    private ParticleTrack track;
    private Context appContext;

    public MagicParticleFilter(Context context, ParticleTrack track) {
        super(context);
        ParticleTrack.isValid(track);
        this.appContext = context;
        this.track = track;
    }

    @Override
    public final void init() {
        super.init();
        // The system is built only once; later calls to init keep the existing one.
        if (this.particleSystem == null) {
            Context context = this.appContext;
            MagicBean bean = this.track.getBean();
            ParticleEffect effect = null;
            if (context != null && bean != null) {
                String magicName = bean.getMagicName();
                if (magicName != null && magicName.length() != 0) {
                    // An unknown name matches no case and leaves effect null, as does a null
                    // context or a null bean.
                    switch (magicName) {
                        case "bubble":
                            effect = new BubbleParticle(context, bean);
                            break;
                        case "fire":
                            effect = new FireParticle(context, bean);
                            break;
                        case "lips":
                            effect = new LipsParticle(context, bean);
                            break;
                        case "heart":
                            effect = new HeartParticle(context, bean);
                            break;
                        case "snow":
                            effect = new SnowParticle(context, bean);
                            break;
                        case "star":
                            effect = new SpeedParticleEffect(context, bean);
                            break;
                        case "stardust":
                            effect = new RandomParticleEffect(context, bean);
                            break;
                        case "flyheart":
                            effect = new FlyHeartParticle(context, bean);
                            break;
                        case "jellyfish":
                            effect = new JellyfishParticle(context, bean);
                            break;
                        case "balloon":
                            effect = new BalloonParticle(context, bean);
                            break;
                        case "note":
                            effect = new NoteParticle(context, bean);
                            break;
                        case "love":
                            effect = new LoveParticle(context, bean);
                            break;
                        case "rose":
                            effect = new RoseParticle(context, bean);
                            break;
                    }
                } else {
                    Log.i("ParticleSystemFactory", "create: MagicBean's magicName is error");
                }
            }
            // A null effect leaves particleSystem null, so updateParticles calls init again on
            // every draw.
            this.particleSystem = effect;
        }
    }

    @Override
    protected final void updateParticles(float elapsedIndex) {
        if (this.particleSystem == null) {
            this.init();
        }
        // Nothing is fed or drawn until the system reports ready; tracks that came due earlier are
        // then added together on the first ready frame.
        if (this.particleSystem != null && this.particleSystem.isReady()) {
            int trackCount = this.track.getTrackCount();
            if (trackCount > 0) {
                // playback went back before the first track: replay from the beginning
                if (this.track.getTracks().get(0).angle > elapsedIndex) {
                    this.trackIndex = 0;
                }
                if (trackCount > this.trackIndex) {
                    // The loop stops at the first track whose angle exceeds elapsedIndex, so
                    // tracks are expected in ascending angle order. For example, angles 10, 20 and
                    // 30 with elapsedIndex 25 add the first two tracks and leave trackIndex at 2;
                    // a later call with 35 adds the third.
                    while (this.trackIndex < trackCount) {
                        Track track = this.track.getTracks().get(this.trackIndex);
                        if (!(track.angle <= elapsedIndex)) {
                            break;
                        }
                        this.particleSystem.addTrack(track.start.x, track.start.y, track.end.x, track.end.y, track.angle);
                        this.trackIndex += 1;
                    }
                }
                // Drawing waits until at least one track has been added; the system is advanced
                // with update before the begin, draw and end calls.
                if (this.trackIndex > 0) {
                    this.particleSystem.update(elapsedIndex);
                    this.particleSystem.beginDraw();
                    this.particleSystem.draw();
                    this.particleSystem.endDraw();
                }
            }
        }
    }
}
