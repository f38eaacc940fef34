/*
 * Drives MainActivity under Robolectric on a 360×800 dp screen. editor() builds it from an intent
 * carrying two empty videos of 3000 and 4000 ms, tool() clicks a row of tool_recycler by index,
 * and panel() and find() locate the view a tool opened. Tests assert on the activity's fields and
 * on the intents it starts. save() clicks the confirm button and returns the VideoConvertParam
 * handed to ShareActivity. No Rx hooks are set here, so some tests idle every looper or poll
 * instead of relying only on the main looper.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;
import com.lanlario.solmelin.testing.GifDecoderStandIn;
import com.lanlario.solmelin.testing.StandIn;
import com.lanlario.solmelin.ui.BottomEditCutBar;
import com.lanlario.solmelin.ui.BottomEffectListView;
import com.lanlario.solmelin.ui.BottomEffectView;
import com.lanlario.solmelin.ui.BottomFilterBar;
import com.lanlario.solmelin.ui.BottomStickerView;
import com.lanlario.solmelin.ui.RangeSeekBar;
import com.lanlario.solmelin.ui.filter.FilterStore;
import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.slideshow.activity.GiphyActivityTest;
import com.solmelin.slideshow.database.GifLibrary;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.edit.view.background.BorderEditView;
import com.solmelin.videoeditor.resouce.InputRes;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.cynefen.slideshow.sticker.StickerList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.zenritec.onlinemusiclibrary.music.MusicControlBar;

// The editor with two videos made here: its seven tools, the clip strip, adding clips, back and save.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityTest {
    /**
     * A fresh directory for each test's media files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // the editor keeps its texts and stickers in a process-wide list that only its onDestroy clears
    @Before
    public void clearStickers() {
        StickerList.getInstance().clear();
    }

    /**
     * The file is empty; the duration comes from the argument, not from the file.
     */
    private LHHVideoMediaItem video(String name, long duration) throws Exception {
        File file = folder.newFile(name + ".mp4");
        new FileOutputStream(file).close();
        return new LHHVideoMediaItem(name, file.getPath(), 0, duration);
    }

    /**
     * Packs the items under video_and_image, the key the editor reads its clips from.
     */
    private Intent clips(LHHMediaItemRes... items) {
        ArrayList<LHHMediaItemRes> list = new ArrayList<>();
        for (LHHMediaItemRes item : items) {
            list.add(item);
        }
        // An explicit component, so the intent names MainActivity directly.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putParcelableArrayListExtra("video_and_image", list);
    }

    private MainActivity editor() throws Exception {
        // Two clips, 3000 + 4000 = 7000 ms in total.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, clips(video("a", 3000), video("b", 4000))).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // 100 ms of main-looper time lets posted work run after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Scrolls the row into view and lays it out first, because a row that has not been laid out
     * has no view holder to click. The tests use these indexes: 0 frame, 1 edit, 2 music, 3 gif, 4
     * effect, 5 filter, 6 text.
     */
    private static void tool(MainActivity activity, int index) {
        RecyclerView tools = activity.findViewById(R.id.tool_recycler);
        tools.scrollToPosition(index);
        idle();
        tools.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    private static <T> T panel(MainActivity activity, Class<T> type) {
        // Searches editorContainer from its first child, so the first matching panel in child
        // order is returned, or null if none is open.
        for (int i = 0; i < activity.editorContainer.getChildCount(); i++) {
            if (type.isInstance(activity.editorContainer.getChildAt(i))) {
                return type.cast(activity.editorContainer.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * Pre-order depth-first search, the start view included; it returns null if no view matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The horizontal list's first child holds the item views; the child at position is clicked,
     * and then the looper runs.
     */
    private static void clickItem(LHHWBHorizontalListView list, int position) {
        ((ViewGroup) list.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    @Test
    public void opensWithItsClipsAndFinishesWithout() throws Exception {
        MainActivity activity = editor();
        assertEquals(2, activity.clipManager.getClipCount());
        // 7000 ms is shown as 00:07.
        assertEquals("00:07", activity.durationText.getText().toString());

        // Only create() with no extras: without clips, the editor finishes itself during onCreate.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void frameToolSetsScaleModeAndBlur() throws Exception {
        MainActivity activity = editor();
        tool(activity, 0);
        BorderEditView border = panel(activity, BorderEditView.class);
        border.findViewById(org.cynefen.musicvideo.slideshowtemp.R.id.ly_full).performClick();
        // ly_full switches the preview to scale mode 2.
        assertEquals(2, activity.previewView.getScaleMode());

        SeekBar blur = border.findViewById(org.cynefen.musicvideo.slideshowtemp.R.id.blur_seekbar);
        blur.setProgress(50);
        // After setProgress, the test applies the blur through onStopTrackingTouch; progress 50
        // ends up as radius 8.
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertEquals(8, activity.previewView.getBlurRadius());
        // The blur change marks the edit as unsaved.
        assertFalse(activity.saved);

        border.findViewById(org.cynefen.musicvideo.slideshowtemp.R.id.edit_ok).performClick();
        // edit_ok closes the border panel.
        assertNull(panel(activity, BorderEditView.class));
    }

    @Test
    public void editToolTrimsTheSelectedVideo() throws Exception {
        MainActivity activity = editor();
        // Tool 1 opens both the edit fragment and the cut bar for the selected clip, which is the
        // first one here.
        tool(activity, 1);
        assertFalse(activity.editToolFragment.isHidden());
        BottomEditCutBar cut = panel(activity, BottomEditCutBar.class);
        RangeSeekBar range = cut.findViewById(R.id.range_seek_bar);
        View start = range.findViewById(R.id.rangeSeekBar1);
        float y = start.getTop() + start.getHeight() / 2f;
        // The thumb's travel: the bar width minus both thumbs.
        float track = range.getWidth() - 2 * start.getWidth();
        long now = SystemClock.uptimeMillis();
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start.getLeft() + 1, y, 0));
        // Half the travel moves the start to the middle of the 3000 ms clip, which is 1500 ms.
        range.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, start.getLeft() + 1 + track / 2, y, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, start.getLeft() + 1 + track / 2, y, 0));
        cut.findViewById(R.id.confirm).performClick();

        InputRes clip = activity.clipManager.getClipAt(0);
        // 60 ms of slack covers the rounding between pixels and milliseconds; the end stays at
        // 3000.
        assertEquals(1500, clip.startTime, 60);
        assertEquals(3000, clip.endTime, 60);
        // The strip's item for this clip reports the trimmed length, 3000 − 1500 = 1500 ms.
        assertEquals(1500, ((LHHVideoMediaItem) ((com.lanlario.solmelin.gallery.MediaListAdapter) activity.videoRecycler.getAdapter()).getItem(0)).getDuration(), 60);
        // the preview plays the whole sequence again (its engine's thread has run), and the save takes its length
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Every looper is idled, not just the main one, so work queued on the preview's own
            // looper is run too.
            shadowOf(looper).idle();
        }
        // 1500 left of the first clip plus 4000 of the second gives 5500 ms.
        assertEquals(5500, activity.previewView.getDuration(), 60);
        assertEquals(5500, save(activity).duration, 60);
    }

    @Test
    public void editToolRefusesPictures() throws Exception {
        // An empty .jpg is enough, since the refusal happens before anything is read.
        File picture = folder.newFile("p.jpg");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                clips(new com.solmelin.lib.service.LHHImageMediaItem("p", picture.getPath(), 0, null, null, 0))).setup().get();
        tool(activity, 1);
        assertEquals("Sorry, now it does not support pictures", ShadowToast.getTextOfLatestToast());
        // After the toast no cut bar is opened.
        assertNull(panel(activity, BottomEditCutBar.class));
    }

    @Test
    public void musicToolSetsAndRemovesTheMusic() throws Exception {
        MainActivity activity = editor();
        tool(activity, 2);
        MusicControlBar bar = panel(activity, MusicControlBar.class);
        bar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_select_layout).performClick();
        ShadowActivity.IntentForResult library = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SingleGroupMusicLibraryActivity.class.getName(), library.intent.getComponent().getClassName());
        // The music library is started with request code 2.
        assertEquals(2, library.requestCode);

        shadowOf(activity).receiveResult(library.intent, Activity.RESULT_OK, new Intent().putExtra("musicTitle", "Song")
                .putExtra("filePath", "/sdcard/song.mp3").putExtra("startTime", 1000).putExtra("endTime", 5000));
        assertEquals("/sdcard/song.mp3", activity.musicPath);
        // startTime from the result becomes musicStart.
        assertEquals(1000, activity.musicStart);
        // the save takes the music along (the composer reads it from thumbPath)
        assertEquals("/sdcard/song.mp3", activity.previewView.buildConvertParam().thumbPath);
        // the bar's slider at 20 plays the clips' own sound at 40%
        SeekBar volume = bar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_starttime_seekbar);
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 20, true);
        // Calling the listener directly with fromUser true imitates a drag.
        assertEquals(0.4f, activity.previewView.getVideoVolume(), 0.001f);

        bar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_control_delete_view).performClick();
        assertNull(activity.musicPath);
        // With no music left, the clips' own sound goes back to full volume, 1.
        assertEquals(1f, activity.previewView.getVideoVolume(), 0.001f);
    }

    // the music tool's library hands back /sdcard/song.mp3, cut to end at endTime
    private static void pickMusic(MainActivity activity, int endTime) {
        // Opens the music tool, clicks its select row and answers the library at once with only
        // filePath and endTime.
        tool(activity, 2);
        panel(activity, MusicControlBar.class).findViewById(org.zenritec.onlinemusiclibrary.R.id.music_select_layout).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("filePath", "/sdcard/song.mp3").putExtra("endTime", endTime));
    }

    @Test
    public void musicToolShowsTheVideoVolumeItWasLeftAt() throws Exception {
        MainActivity activity = editor();
        pickMusic(activity, 5000);
        // the slider at 30 plays the clips' own sound at 60%
        SeekBar volume = activity.musicBar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_starttime_seekbar);
        // The slider is moved through its listener, as in the music test above.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 30, true);
        assertEquals(0.6f, activity.previewView.getVideoVolume(), 0.001f);

        // closed and opened again, the slider stands where it was left
        activity.onBackPressed();
        // Back closes the open music panel.
        assertNull(panel(activity, MusicControlBar.class));
        tool(activity, 2);
        SeekBar again = activity.musicBar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_starttime_seekbar);
        // The reopened bar's slider shows the earlier 30 again.
        assertEquals(30, again.getProgress());
    }

    @Test
    @Config(shadows = GifDecoderStandIn.class, instrumentedPackages = "pl.droidsonroids.gif")
    public void gifToolListsTheAppsGifsAndPlacesThePick() throws Exception {
        // the app's start: the bundled GIFs (the database helper is process-wide)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The GIF database is reset before GifLibrary.init, so rows left by an earlier test do not
        // change the counts below.
        GiphyActivityTest.resetGifDatabase();
        GifLibrary.init(RuntimeEnvironment.getApplication());
        MainActivity activity = editor();
        tool(activity, 3);
        android.support.v4.app.Fragment gifs = activity.getSupportFragmentManager().findFragmentByTag(
                com.solmelin.slideshow.gif.library.GifLibraryFragment.class.getName());
        // The GIF library is a fragment tagged with its class name, and it is visible once tool 3
        // is clicked.
        assertTrue(gifs.isVisible());
        RecyclerView grid = gifs.getView().findViewById(R.id.gif_recycler);
        // The grid fills asynchronously, so the test polls until it holds the one bundled entry.
        GiphyActivityTest.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // the online groups, once fetched, join the open panel
        StandIn.start();
        GifLibrary.initOnlineResource(RuntimeEnvironment.getApplication());
        // The count grows from 1 to 3, and the test also waits until row 0 is bound so that it can
        // be clicked.
        GiphyActivityTest.waitUntil(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gif).performClick();
        // The click places the GIF on the preview as one sticker, counted under kind 3.
        assertEquals(1, activity.previewView.getStickerCount());
        assertEquals(1, activity.stickerEntryManager.count(3));

        VideoConvertParam param = save(activity);
        // The save names the picked GIF by its asset path, with file type 0.
        assertEquals("gif/local/smile.gif", param.gifs.get(0).stickerName);
        assertEquals(0, param.gifs.get(0).fileType);
    }

    @Test
    public void effectToolAddsEffectsUpToThirty() throws Exception {
        MainActivity activity = editor();
        tool(activity, 4);
        // Tool 4's list: item 1 adds one effect and opens its row list.
        clickItem(find(panel(activity, BottomEffectView.class), LHHWBHorizontalListView.class), 1);
        assertEquals(1, activity.effectList.getCount());
        // the effect's range bar spans the video's length
        android.widget.ListView rows = find(panel(activity, BottomEffectListView.class), android.widget.ListView.class);
        View row = rows.getAdapter().getView(0, null, rows);
        // The row's range bar spans the whole preview duration, which must be non-zero for the
        // check to mean anything.
        assertEquals(activity.previewView.getDuration(), ((SeekBar) row.findViewById(R.id.sticker_control_row_seekbar)).getMax());
        assertTrue(activity.previewView.getDuration() > 0);

        // 29 copies of the first effect bring the list to 30, the limit.
        for (int i = 1; i < 30; i++) {
            activity.effectList.addItem(activity.effectList.getItemAt(0).copy());
        }
        // Adding at 30 is refused with the effect_limit text formatted with 30.
        new EffectSeekListener(activity).onAddClicked();
        idle();
        assertEquals(String.format(activity.getString(R.string.effect_limit), 30), ShadowToast.getTextOfLatestToast());

        // Deleting row 0 takes the list from 30 to 29.
        new EffectSeekListener(activity).onItemDeleted(0);
        idle();
        assertEquals(29, activity.effectList.getCount());
    }

    @Test
    public void filterToolFiltersTheSelectedClip() throws Exception {
        MainActivity activity = editor();
        RecyclerView strip = activity.videoRecycler;
        // The second clip is selected in the strip before the filter tool opens, so the filter
        // goes to it.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.media_item_container).performClick();
        tool(activity, 5);
        BottomFilterBar bar = panel(activity, BottomFilterBar.class);
        clickItem(find(bar, LHHWBHorizontalListView.class), 2);
        FilterEffect filter = activity.clipManager.getClipAt(1).filterRes;
        // The clip's filter type matches FilterStore's entry at the index clicked, 2.
        assertEquals(new FilterStore(activity).getFilter(2).getFilterType(), filter.getFilterType());
        // The first clip is left without a filter.
        assertNull(activity.clipManager.getClipAt(0).filterRes);
    }

    @Test
    public void textToolPutsTheTypedTextOnThePreviewAndInTheSave() throws Exception {
        MainActivity activity = editor();
        tool(activity, 6);
        // Opening the text tool leaves the text sticker layer INVISIBLE while the typing view is
        // in use.
        assertEquals(View.INVISIBLE, activity.instaTextView.getTextStickerManager().getVisibility());
        ((android.widget.EditText) activity.findViewById(com.solmelin.instatextview.R.id.text_fixed_view)).setText("Summer 2024");
        // OK turns the typed text into a sticker, counted under kind 2, and opens the
        // BottomStickerView list.
        activity.findViewById(com.solmelin.instatextview.R.id.button_ok).performClick();
        idle();
        assertEquals(1, activity.stickerEntryManager.count(2));
        assertEquals(1, activity.previewView.getStickerCount());
        assertNotNull(panel(activity, BottomStickerView.class));

        VideoConvertParam param = save(activity);
        // The finished text goes into the save as one entry of images.
        assertEquals(1, param.images.size());
    }

    @Test
    public void tappingAClipOpensTheEditPanelAndTappingThePreviewClosesIt() throws Exception {
        MainActivity activity = editor();
        // Tapping the first clip in the strip shows the edit fragment.
        activity.videoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_item_container).performClick();
        idle();
        assertFalse(activity.editToolFragment.isHidden());
        // A tap on the preview hides it again; idle lets the fragment transaction commit.
        activity.previewView.performClick();
        idle();
        assertTrue(activity.editToolFragment.isHidden());
    }

    @Test
    public void tappingThePausedPreviewPlaysIt() throws Exception {
        MainActivity activity = editor();
        assertFalse(activity.previewView.isPlaying());
        // The test polls with real sleeps, up to 50 × 20 ms = 1 s, so the check also passes when
        // playback starts off the main looper.
        activity.previewView.performClick();
        for (int i = 0; i < 50 && !activity.previewView.isPlaying(); i++) {
            Thread.sleep(20);
        }
        assertTrue(activity.previewView.isPlaying());
    }

    @Test
    public void addButtonPicksMoreClips() throws Exception {
        MainActivity activity = editor();
        activity.findViewById(R.id.add_button).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoSelectActivity.class.getName(), add.intent.getComponent().getClassName());
        // The default of 1 makes a missing MODE_DATA extra fail the check, which expects 2.
        assertEquals(2, add.intent.getIntExtra("MODE_DATA", 1));
        // The picker is started with request code 16.
        assertEquals(16, add.requestCode);

        ArrayList<LHHMediaItemRes> more = new ArrayList<>();
        more.add(video("c", 5000));
        // The picked clips come back under the same video_and_image key that the editor's own
        // intent uses.
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("video_and_image", more));
        assertEquals(3, activity.clipManager.getClipCount());
        // 3000 + 4000 + 5000 = 12000 ms is shown as 00:12.
        assertEquals("00:12", activity.durationText.getText().toString());
    }

    @Test
    public void backClosesThePanelFirst() throws Exception {
        MainActivity activity = editor();
        tool(activity, 0);
        // The first back closes the frame panel and keeps the editor.
        activity.onBackPressed();
        assertNull(panel(activity, BorderEditView.class));
        assertFalse(activity.isFinishing());
        // With no panel open, back finishes the editor without a dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backHidesTheOpenEditPanelAndStays() throws Exception {
        MainActivity activity = editor();
        activity.videoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_item_container).performClick();
        idle();
        assertFalse(activity.editToolFragment.isHidden());
        // Back hides the edit fragment while the editor stays open.
        activity.onBackPressed();
        idle();
        assertTrue(activity.editToolFragment.isHidden());
        assertFalse(activity.isFinishing());
        // The second back, with nothing open, finishes the editor.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // the save button: the param handed to the share screen
    private static VideoConvertParam save(MainActivity activity) {
        // External storage is reported as mounted before the save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.confirm_text).performClick();
        // Two seconds of main-looper time let the save's posted work run before the share intent
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        // ShareActivity is started for a result with request code 258.
        assertEquals(258, share.requestCode);
        return share.intent.getParcelableExtra("param");
    }

    @Test
    public void saveHandsTheParamToTheShareScreen() throws Exception {
        MainActivity activity = editor();
        // music picked to its end (the library's end time 0) ends at the video's length
        pickMusic(activity, 0);
        VideoConvertParam param = save(activity);
        // The save reports cropY as -1.
        assertEquals(-1, param.cropY);
        // The field holds the sequence length, 3000 + 4000 = 7000 ms, within 60 ms.
        assertEquals(7000, param.transitionType, 60);
        // The save runs at 25 frames per second.
        assertEquals(25, param.frameRate);
        // The save carries both clips as its input resources.
        assertEquals(2, param.inputResources.size());
        assertTrue(param.title.endsWith(".mp4"));

        Intent share = new Intent(activity, ShareActivity.class);
        // A 304 result with isSaved true marks the edit as saved.
        shadowOf(activity).receiveResult(share, 304, new Intent().putExtra("isSaved", true));
        assertTrue(activity.saved);
        // A 305 result with no data closes the editor.
        shadowOf(activity).receiveResult(share, 305, null);
        assertTrue(activity.isFinishing());
    }
}
