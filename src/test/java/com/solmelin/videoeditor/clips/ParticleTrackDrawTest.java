/*
 * Builds one finger-drawn fire particle track and checks that it reaches the rendered filters on
 * two paths. For a save, a VideoEditor gets the clip list and the tracks directly, prepares its
 * only image clip, and its filter group must hold a MagicParticleFilter. For the preview, a second
 * VideoEditor gets the track through the shared MagicFingerManager singleton, and the filters it
 * reports to a proxied PlaybackCallback are watched until the newest one holds particles. The
 * singleton is cleared before and after so no tracks carry over.
 */
package com.solmelin.videoeditor.clips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;

import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.videoeditor.resouce.InputRes;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.cynefen.lib.filter.gpu.magicfinger.MagicParticleFilter;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicFingerManager;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.magicfinger.model.Track;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The magic tracks drawn by finger are laid over the picture: in the preview while it plays, and in a
// save, where the composer asks the engine for each clip's filters.
@RunWith(RobolectricTestRunner.class)
public class ParticleTrackDrawTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Makes a one-clip list: a 64x48 red PNG in a new folder per call, wrapped as an image clip of
     * type 1 lasting 1000 ms, so each editor gets its own ClipManager.
     */
    private ClipManager clips() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(folder.newFolder(), "picture.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        InputRes res = new InputRes();
        res.type = 1;
        res.durationMs = 1000;
        ((VideoImageRes) res).mediaItem = new LHHImageMediaItem("1", file.getPath(), 0L, "1", "test", 0);
        List<InputRes> list = new ArrayList<InputRes>();
        list.add(res);
        return new ClipManager(list);
    }

    /**
     * True for a MagicParticleFilter itself or a FilterChain holding one at its top level; chains
     * nested inside a chain are not searched.
     */
    private static boolean hasParticles(GPUImageFilter filter) {
        if (filter instanceof FilterChain) {
            for (GPUImageFilter part : ((FilterChain) filter).getFilters()) {
                if (part instanceof MagicParticleFilter) {
                    return true;
                }
            }
        }
        return filter instanceof MagicParticleFilter;
    }

    @Test
    public void drawnTracksShowInThePreviewAndInTheSave() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Loads the fire effect's config.json from the app's assets.
        ParticleTrack track = new ParticleTrack(MagicBean.fromConfig(context, "file:///android_asset/", "magic/fire/", "config.json"));
        track.addTrack(new Track(new PointF(10, 10), new PointF(20, 30), 0));
        // Two segments, the second starting at the point where the first ends.
        track.addTrack(new Track(new PointF(20, 30), new PointF(40, 40), 100));

        VideoEditor save = new VideoEditor(context);
        save.setClipManager(clips());
        ArrayList<ParticleTrack> tracks = new ArrayList<ParticleTrack>();
        tracks.add(track);
        save.setParticleTracks(tracks);
        save.setClipIndex(0);
        // prepareImageClip for clip 0 must succeed before getFilterGroup holds that clip's
        // filters.
        assertTrue(save.prepareImageClip());
        assertTrue(hasParticles(save.getFilterGroup()));

        VideoEditor preview = new VideoEditor(context);
        final List<GPUImageFilter> filters = new CopyOnWriteArrayList<GPUImageFilter>();
        // The proxy returns null for every PlaybackCallback method and records the filter of each
        // onFilterChanged call; the CopyOnWriteArrayList lets it be appended to while the test
        // thread reads it.
        preview.setPlaybackCallback((PlaybackCallback) Proxy.newProxyInstance(PlaybackCallback.class.getClassLoader(),
                new Class<?>[] {PlaybackCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onFilterChanged")) {
                        filters.add((GPUImageFilter) args[0]);
                    }
                    return null;
                }));
        preview.initialize();
        preview.setClipManager(clips());
        MagicFingerManager manager = MagicFingerManager.getInstance();
        // clearAll drops any tracks left in the singleton, so only this track is drawn.
        manager.clearAll();
        manager.addParticleTrack(track);
        preview.setMagicEffect(manager);
        // Up to 200 rounds, each advancing the looper clock 10 ms and sleeping 10 ms, until the
        // latest reported filter holds particles; earlier reports without them are passed over.
        for (int i = 0; i < 200 && (filters.isEmpty() || !hasParticles(filters.get(filters.size() - 1))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            TimeUnit.MILLISECONDS.sleep(10);
        }
        assertTrue(hasParticles(filters.get(filters.size() - 1)));
        // Clears the singleton and releases both editors so nothing carries over to later tests.
        manager.clearAll();
        preview.release();
        save.release();
    }
}
