/*
 * Builds a VideoImageShowView in a Robolectric activity, gives it clips through a ClipManager and
 * moves time forward by hand. Each step idles the main looper 10 ms and also sleeps 10 ms, so the
 * engine's own thread advances too. Picture clips are PNG files written into a temporary folder;
 * video clips are empty files whose length is registered with ShadowMediaPlayer. Beyond playback,
 * the tests check that music cut short stops early and that a sticker's bounds scale with the
 * preview's base height and aspect mode.
 */
package com.solmelin.videoeditor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;

import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.sticker.model.StickerItem;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.clips.PlaybackCallback;
import com.solmelin.videoeditor.clips.VideoEditor;
import com.solmelin.videoeditor.resouce.InputRes;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.cynefen.lib.filter.gpu.transition.PassThroughFilter;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// The preview plays picture clips one after another on its engine's thread: each shows for its
// time, the first blends into the second through its transition, and the listener hears the play
// time until the end, where playback stops. A video clip's time is its player's: the player starts
// when it is ready, goes on after a pause and follows a seek.
@RunWith(RobolectricTestRunner.class)
public class VideoImageShowViewTest {

    /**
     * Each test gets a fresh folder, deleted afterwards, for its picture, clip and music files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a solid-color 64 by 48 PNG and wraps it as an image clip of type 1, with its duration
     * and an optional transition into the next clip.
     */
    InputRes picture(int id, int color, int durationMs, TransRes transition) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile("picture" + id + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        InputRes res = new InputRes();
        res.type = 1;
        res.durationMs = durationMs;
        ((VideoImageRes) res).mediaItem = new LHHImageMediaItem(String.valueOf(id), file.getPath(), 0L, "1", "test", 0);
        res.transition = transition;
        return res;
    }

    /**
     * Registers the empty file with ShadowMediaPlayer under the given length so the shadow player
     * reports that duration; endTime cuts the clip at the same point.
     */
    InputRes video(int durationMs) throws Exception {
        InputRes res = new InputRes();
        res.type = 0;
        res.path = folder.newFile("clip" + durationMs + ".mp4").getPath();
        res.endTime = durationMs;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(res.path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return res;
    }

    /**
     * Takes ms/10 steps, so a value below 10 does nothing and a remainder is dropped: runFor(105)
     * takes ten steps. The real sleep lets the engine's thread run while the looper's clock moves.
     */
    static void runFor(int ms) throws Exception {
        for (int i = 0; i < ms / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            TimeUnit.MILLISECONDS.sleep(10);
        }
    }

    /**
     * Tells whether a filter is a PassThroughFilter or directly contains one, which the tests take
     * as the transition blend; chains nested inside a chain are not searched.
     */
    static boolean hasBlend(GPUImageFilter filter) {
        if (filter instanceof PassThroughFilter) {
            return true;
        }
        if (filter instanceof FilterChain) {
            for (GPUImageFilter part : ((FilterChain) filter).getFilters()) {
                if (part instanceof PassThroughFilter) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void playsPicturesThroughTheirTransitionAndReportsProgress() throws Exception {
        TransRes fade = new TransRes();
        fade.duration = 300;
        List<InputRes> clips = new ArrayList<InputRes>();
        clips.add(picture(1, Color.RED, 400, fade));
        clips.add(picture(2, Color.BLUE, 400, null));
        // The total is 400 + 300 + 400 = 1100: the transition adds its 300 ms instead of
        // overlapping the clips, as the duration assertion below checks.
        ClipManager clipManager = new ClipManager(clips);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final VideoImageShowView view = new VideoImageShowView(activity);
        final List<GPUImageFilter> filters = new CopyOnWriteArrayList<GPUImageFilter>();
        final List<Integer> frames = new CopyOnWriteArrayList<Integer>();
        final List<Bitmap> pictures = new CopyOnWriteArrayList<Bitmap>();
        // shownIndex is not accessible from here, so it is read through reflection.
        final Field shownIndex = VideoEditor.class.getDeclaredField("shownIndex");
        shownIndex.setAccessible(true);
        // A dynamic proxy records the onFilterChanged and onFrame calls, then passes every call on
        // to the view.
        view.engine.setPlaybackCallback((PlaybackCallback) Proxy.newProxyInstance(
                PlaybackCallback.class.getClassLoader(), new Class<?>[] {PlaybackCallback.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("onFilterChanged")) {
                            filters.add((GPUImageFilter) args[0]);
                        } else if (method.getName().equals("onFrame")) {
                            // the clip whose picture this is: the engine marks it shown as it hands it over
                            frames.add(shownIndex.getInt(view.engine));
                            pictures.add((Bitmap) args[0]);
                        }
                        // method.invoke on the view works only because the view is itself a
                        // PlaybackCallback; the view therefore still gets every call.
                        return method.invoke(view, args);
                    }
                }));
        final List<Integer> progress = new CopyOnWriteArrayList<Integer>();
        final List<Boolean> stopped = new CopyOnWriteArrayList<Boolean>();
        view.setSizeListener(new PreviewTouchListener() {
            @Override
            public void onPreviewSizeChanged(int width, int height) {
            }

            @Override
            public void onPlayStateChanged(boolean isStopped) {
                stopped.add(isStopped);
            }

            @Override
            public void onProgress(int timeMs) {
                progress.add(timeMs);
            }

            @Override
            public void onTimeUpdate(int currentTime, int time, int index, float staticTime, float scaleStarTime) {
            }
        });

        view.setResourceList(clipManager);
        assertEquals(1100, view.getDuration());
        view.play();
        // The loop ends once at least two play-state changes have arrived and the latest says
        // stopped, or after 400 steps of about 10 ms each.
        for (int i = 0; i < 400 && !(stopped.size() >= 2 && stopped.get(stopped.size() - 1)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            TimeUnit.MILLISECONDS.sleep(10);
        }

        // The first state change is the start; the last is the stop at the end.
        assertEquals(Boolean.FALSE, stopped.get(0));
        assertEquals(Boolean.TRUE, stopped.get(stopped.size() - 1));
        assertFalse(view.isPlaying());
        // The last progress value is the full 1100 ms, so progress is reported up to the very end.
        assertEquals(Integer.valueOf(1100), progress.get(progress.size() - 1));
        assertTrue(progress.size() > 5);
        // each clip's picture reaches the view, the first clip's before the second's (on a busy
        // machine a clip's picture may come again: repeats are not counted)
        List<Integer> shown = new ArrayList<Integer>();
        for (Integer clip : frames) {
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(clip)) {
                shown.add(clip);
            }
        }
        // Consecutive repeats were collapsed above; for example frames 0,0,1,1,0 give shown 0,1,0,
        // whose first two must be 0 then 1.
        assertEquals(Arrays.asList(0, 1), shown.subList(0, Math.min(2, shown.size())));
        // The first frame and the first frame of clip 1 must be different bitmap objects.
        assertNotSame(pictures.get(0), pictures.get(frames.indexOf(1)));
        boolean blended = false;
        for (GPUImageFilter filter : filters) {
            blended |= hasBlend(filter);
        }
        assertTrue(blended);
        // Some filter during playback contained the blend, but the last one does not, so the
        // transition ended before the second clip finished.
        assertFalse(hasBlend(filters.get(filters.size() - 1)));
        view.release();
    }

    @Test
    public void playsAVideoClipThroughToTheNextClip() throws Exception {
        InputRes video = video(400);
        video.transition = new TransRes();
        video.transition.duration = 200;
        List<InputRes> clips = new ArrayList<InputRes>();
        clips.add(video);
        clips.add(picture(2, Color.BLUE, 400, null));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoImageShowView view = new VideoImageShowView(activity);
        final List<Integer> progress = new CopyOnWriteArrayList<Integer>();
        final List<Boolean> stopped = new CopyOnWriteArrayList<Boolean>();
        view.setSizeListener(new PreviewTouchListener() {
            @Override
            public void onPreviewSizeChanged(int width, int height) {
            }

            @Override
            public void onPlayStateChanged(boolean isStopped) {
                stopped.add(isStopped);
            }

            @Override
            public void onProgress(int timeMs) {
                progress.add(timeMs);
            }

            @Override
            public void onTimeUpdate(int currentTime, int time, int index, float staticTime, float scaleStarTime) {
            }
        });

        view.setResourceList(new ClipManager(clips));
        // 400 ms of video, 200 ms of transition and 400 ms of picture give 1000.
        assertEquals(1000, view.getDuration());
        view.play();
        for (int i = 0; i < 400 && !(stopped.size() >= 2 && stopped.get(stopped.size() - 1)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            TimeUnit.MILLISECONDS.sleep(10);
        }

        // the time follows the video as it plays, never going back, through its transition into
        // the picture and to the end
        assertEquals(Boolean.TRUE, stopped.get(stopped.size() - 1));
        assertEquals(Integer.valueOf(1000), progress.get(progress.size() - 1));
        // Progress must never decrease, even across the switch from the video player's time to the
        // picture's time; the message prints the whole list on failure.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.toString(), progress.get(i) >= progress.get(i - 1));
        }
        view.release();
    }

    @Test
    public void aPausedOrSeekedVideoClipGoesOnFromThere() throws Exception {
        List<InputRes> clips = new ArrayList<InputRes>();
        clips.add(video(2000));
        VideoImageShowView view = new VideoImageShowView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setResourceList(new ClipManager(clips));
        view.play();
        runFor(500);
        view.pause();
        runFor(100);
        // the pause runs on the engine's thread: the time is read once it has
        for (int i = 0; i < 200 && view.isPlaying(); i++) {
            runFor(10);
        }
        // The position is read only after isPlaying turns false, and the 200 ms that follow must
        // not move it.
        int paused = view.getCurrentPosition();
        runFor(200);
        assertEquals(paused, view.getCurrentPosition());

        view.play();
        runFor(300);
        // After 300 ms of resumed play, more than 150 ms must have passed, which leaves slack for
        // the engine's thread.
        assertTrue(view.getCurrentPosition() > paused + 150);
        // a seek while playing takes the video along: the time goes on from there
        view.seekTo(1500);
        runFor(200);
        // 1500 plus at least 100 of the 200 ms run after the seek.
        assertTrue(view.getCurrentPosition() >= 1600);
        view.release();
    }

    @Test
    public void theMusicStopsAtTheEndOfItsCut() throws Exception {
        List<InputRes> clips = new ArrayList<InputRes>();
        clips.add(picture(1, Color.RED, 1500, null));
        VideoImageShowView view = new VideoImageShowView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setResourceList(new ClipManager(clips));
        String music = folder.newFile("music.mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // the music is cut to its first 400 ms, the pictures play for longer
        view.setMusic(music, 0, 400);
        runFor(100);
        view.play();
        runFor(900);
        // At 900 ms the 1500 ms picture still plays, well past the 400 ms music cut.
        assertTrue(view.isPlaying());
        // newPlayer is read by reflection; the test treats it as the music's MediaPlayer and
        // expects it to have stopped.
        Field newPlayer = VideoEditor.class.getDeclaredField("newPlayer");
        newPlayer.setAccessible(true);
        assertFalse(((MediaPlayer) newPlayer.get(view.engine)).isPlaying());
        view.release();
    }

    @Test
    public void aStickerKeepsItsPlaceWhenThePreviewIsResized() throws Exception {
        VideoImageShowView view = new VideoImageShowView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setBaseHeight(500);
        view.addSticker(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        StickerItem sticker = view.getStickerView().getStickerItems().get(0);
        // At base height 500 the 50 px sticker's left bound is 200.
        assertEquals(200, sticker.getBounds().left, 0.5f);
        // a preview twice as big takes the sticker's place along
        view.setBaseHeight(1000);
        // Doubling the base height doubles both offsets: left goes from 200 to 400, and top is
        // 400.
        assertEquals(400, sticker.getBounds().left, 0.5f);
        assertEquals(400, sticker.getBounds().top, 0.5f);
        // a 2:1 ratio halves the preview's height
        view.setAspectLayout(7, 2, 1);
        // Only the height halves: left stays at 400 while top goes from 400 to 200.
        assertEquals(400, sticker.getBounds().left, 0.5f);
        assertEquals(200, sticker.getBounds().top, 0.5f);
        // a blur change or a new preview size keeps the chosen ratio, in mode 7 as in mode 3
        view.setBlurRadius(5);
        assertEquals(200, sticker.getBounds().top, 0.5f);
        view.setBaseHeight(500);
        // The 2:1 ratio is kept, so halving the base height halves top again, from 200 to 100.
        assertEquals(100, sticker.getBounds().top, 0.5f);
        // applyInsideLayout switches to mode 3 with the same ratio; at base height 1000 the bounds
        // match mode 7's 400 and 200.
        view.applyInsideLayout(3, 2, 1);
        view.setBaseHeight(1000);
        assertEquals(400, sticker.getBounds().left, 0.5f);
        assertEquals(200, sticker.getBounds().top, 0.5f);
        view.release();
    }
}
