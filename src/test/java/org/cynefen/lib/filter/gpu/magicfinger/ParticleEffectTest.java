/*
 * Checks that every magic effect's config and sprite sheet load from assets, and how many
 * particles FireParticle, RandomParticleEffect and LipsParticle hold after given addTrack calls.
 * Each test builds its effect from the MagicBean that bean reads. It then feeds addTrack a start
 * point, an end point and a time, and compares getParticleCount with the expected count.
 */
package org.cynefen.lib.filter.gpu.magicfinger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.cynefen.lib.filter.gpu.magicfinger.effect.FireParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.LipsParticle;
import org.cynefen.lib.filter.gpu.magicfinger.effect.RandomParticleEffect;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The magic tool's particle effects: the 13 effects of assets magic/*/config.json, and what a finger
// track's segments (times in ms, points in GL coordinates) put into an effect's particle ring.
@RunWith(RobolectricTestRunner.class)
public class ParticleEffectTest {
    /**
     * One folder name per effect under magic/; the loop below expects each config's magic name to
     * equal its folder name.
     */
    private static final String[] NAMES = {"bubble", "love", "jellyfish", "snow", "stardust", "note", "fire",
            "balloon", "star", "rose", "lips", "heart", "flyheart"};

    /**
     * Loads the named effect's config.json from its assets folder; every test builds its effect
     * from this bean.
     */
    private MagicBean bean(String name) {
        return MagicBean.fromConfig(RuntimeEnvironment.getApplication(), "file:///android_asset/", "magic/" + name + "/", "config.json");
    }

    @Test
    public void everyEffectLoadsItsConfigAndSpriteSheet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String name : NAMES) {
            MagicBean bean = bean(name);
            assertEquals(name, bean.getMagicName());
            // open throws if the sprite sheet is absent and decodeStream gives null if it is not a
            // decodable image, so either case fails with the effect's name as the message.
            assertNotNull(name, BitmapFactory.decodeStream(context.getAssets().open(bean.getImagePath())));
        }
    }

    @Test
    public void aStrokeEmitsParticlesPerSegmentIntoARing() {
        FireParticle fire = new FireParticle(RuntimeEnvironment.getApplication(), bean("fire"));
        // The stroke starts with a zero-length segment, then moves: fire puts particleCount (4) per segment.
        fire.addTrack(0.1f, 0.1f, 0.1f, 0.1f, 0);
        fire.addTrack(0.1f, 0.1f, 0.3f, 0.2f, 40);
        // 4 from the zero-length touch plus 4 from the move.
        assertEquals(8, fire.getParticleCount());
        for (int i = 0; i < 100; i++) {
            fire.addTrack(0.3f, 0.2f, 0.3f, 0.25f, 80 + i);
        }
        // 102 segments at 4 each would give 408, so the expected 300 means the ring keeps at most
        // 300 particles.
        assertEquals(300, fire.getParticleCount());
    }

    @Test
    public void stardustTouchAddsOneTileAndAMoveRowsTimesColumnsTimesThree() {
        RandomParticleEffect stardust = new RandomParticleEffect(RuntimeEnvironment.getApplication(), bean("stardust"));
        stardust.addTrack(0.0f, 0.0f, 0.0f, 0.0f, 0);
        assertEquals(1, stardust.getParticleCount());
        stardust.addTrack(0.0f, 0.0f, 0.2f, 0.0f, 40);
        // The touch gives 1 and the 0.2 move adds 2 × 2 × 3 = 12, for 13 in all.
        assertEquals(1 + 2 * 2 * 3, stardust.getParticleCount());
    }

    @Test
    public void lipsStampOnlyATenthApart() {
        LipsParticle lips = new LipsParticle(RuntimeEnvironment.getApplication(), bean("lips"));
        lips.addTrack(0.0f, 0.0f, 0.0f, 0.0f, 0);
        lips.addTrack(0.0f, 0.0f, 0.05f, 0.0f, 40);
        lips.addTrack(0.05f, 0.0f, 0.12f, 0.0f, 80);
        // The touch and the point at x 0.12 count, since 0.12 lies more than a tenth from the
        // touch; x 0.05 is only 0.05 away and adds nothing.
        assertEquals(2, lips.getParticleCount());
    }
}
