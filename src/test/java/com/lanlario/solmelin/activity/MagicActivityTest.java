/*
 * Drives MagicActivity end to end under Robolectric. Each test starts from editorIntent, which
 * creates an empty clip file, lets SingleGalleryActivity pick it through GalleryItemSelectListener
 * and takes the intent the gallery starts. MagicActivity is then built from that intent. Tools are
 * opened by index from the effect menu, and their panels are found among panelContainer's children
 * or by a class search of the view tree. Rx schedulers are swapped for trampoline before each test
 * and restored after it, so work the editor schedules runs inside the click that caused it.
 */
package com.lanlario.solmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;
import com.lanlario.solmelin.ui.BottomEditCutBar;
import com.lanlario.solmelin.ui.BottomEffectListView;
import com.lanlario.solmelin.ui.BottomEffectView;
import com.lanlario.solmelin.ui.BottomFilterBar;
import com.lanlario.solmelin.ui.BottomStickerView;
import com.lanlario.solmelin.ui.RangeSeekBar;
import com.lanlario.solmelin.ui.filter.FilterStore;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.slideshow.activity.GifLibraryActivity;
import com.solmelin.stickerbar.xlbsticker.stickerbar.XlbStickerBarView;
import org.cynefen.slideshow.sticker.StickerList;
import org.robolectric.shadows.ShadowActivity;
import org.zenritec.onlinemusiclibrary.music.MusicControlBar;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.model.MediaItem;
import com.lanlario.solmelin.ui.BottomBorderBar;
import com.lanlario.solmelin.ui.BottomMagicView;
import com.lanlario.solmelin.ui.ColorCoverItem;
import com.lanlario.solmelin.ui.ColorCoverView;
import com.lanlario.solmelin.ui.GuideView;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.resouce.InputRes;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

// The second editor: SingleGalleryActivity hands the picked clip to MagicActivity, whose tools change
// the edit as their code says.
@RunWith(RobolectricTestRunner.class)
public class MagicActivityTest {
    /**
     * Gives each test its own directory for the clip file, and the directory is deleted
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so the effects of a click
        // can be asserted on the very next line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // External storage is reported as mounted for every test in this class.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // StickerList is a process-wide singleton; it is cleared so that stickers or texts left by
        // an earlier test do not change the counts asserted here.
        StickerList.getInstance().clear();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so that the trampoline hooks do not carry over into
        // other test classes run in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Returns the intent the gallery starts once a clip is picked. The 4000 passed to MediaItem is
     * read back later as the editor clip's endTime.
     */
    private Intent editorIntent() throws Exception {
        File clip = folder.newFile("clip.mp4");
        // The file only has to exist: opening and closing the stream leaves it present and empty.
        new FileOutputStream(clip).close();
        SingleGalleryActivity gallery = Robolectric.buildActivity(SingleGalleryActivity.class).setup().get();
        new GalleryItemSelectListener(gallery).onClipSelected(new MediaItem(Uri.fromFile(clip), clip.getPath(), 4000, true));
        Intent next = shadowOf(gallery).getNextStartedActivity();
        // The gallery finishes itself after handing the clip over, and every test that uses this
        // helper checks this.
        assertTrue(gallery.isFinishing());
        return next;
    }

    private MagicActivity editor() throws Exception {
        // 100 ms of main-looper time lets the work posted during start-up run before any test
        // touches the views.
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, editorIntent()).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Advances the main looper's clock by ms and runs each task due by then; with idle(0), only
     * the tasks already due are run.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The menu is a RecyclerView, so the row is first scrolled into view and laid out by idle(0);
     * otherwise findViewHolderForAdapterPosition would return null and the click would throw. The
     * tests use these indexes: 0 magic, 1 frame, 2 edit, 3 filter, 4 music, 5 effect, 6 gif, 7
     * sticker, 8 text.
     */
    private static void tool(MagicActivity activity, int index) {
        ((RecyclerView) activity.findViewById(R.id.recylerview_effect_menu)).scrollToPosition(index);
        idle(0);
        ((RecyclerView) activity.findViewById(R.id.recylerview_effect_menu)).findViewHolderForAdapterPosition(index).itemView.performClick();
        // Lets the work posted by the click run before the caller looks for the panel it opens.
        idle(100);
    }

    /**
     * Walks panelContainer from the last child back, so the most recently added panel of the type
     * is returned. It returns null when no such panel is open, and tests use that to check that a
     * panel has closed.
     */
    private static <T> T panel(MagicActivity activity, Class<T> type) {
        for (int i = activity.panelContainer.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(activity.panelContainer.getChildAt(i))) {
                return type.cast(activity.panelContainer.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * Depth-first search in pre-order that returns the first view, the start view included, that
     * is an instance of type; it returns null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // For a view that is not a ViewGroup, the loop condition is false at once, so a leaf is
        // only tested by the isInstance check above.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void galleryOpensTheMagicEditorWithThePickedClip() throws Exception {
        Intent intent = editorIntent();
        assertEquals(MagicActivity.class.getName(), intent.getComponent().getClassName());
        // Comparing the whole flag word means FLAG_ACTIVITY_SINGLE_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        // The picked clip travels as a parcelable list under video_and_image, holding one entry.
        ArrayList<LHHMediaItemRes> items = intent.getParcelableArrayListExtra("video_and_image");
        assertEquals(1, items.size());
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, intent).setup().get();
        assertEquals(1, activity.clipManager.getClipCount());
        // The 4000 ms given to MediaItem in editorIntent becomes the clip's end time.
        assertEquals(4000, activity.clipManager.getClipAt(0).endTime);
    }

    @Test
    public void aTouchTrackIsRecordedWithItsColourBarAndExportedToTheShareScreen() throws Exception {
        MagicActivity activity = editor();
        tool(activity, 0);
        // Tool 0 opens the BottomMagicView panel.
        assertNotNull(panel(activity, BottomMagicView.class));
        // the one-time guide
        assertTrue(activity.guideView instanceof GuideView);
        // The flag is already stored in the magic_guide preferences while the guide is still open.
        assertTrue(activity.getSharedPreferences("magic_guide", 0).getBoolean("is_used", false));

        // Loads the fire effect's config from the app assets. The same object is later expected
        // back from the manager, which is why assertSame is used.
        MagicBean fire = MagicBean.fromConfig(activity, "file:///android_asset/", "magic/fire/", "config.json");
        new MagicSelectListener(activity).onMagicSelected(fire);
        View surface = activity.videoShowView.findViewById(R.id.video_texture);
        long t = SystemClock.uptimeMillis();
        // With a magic selected, a down event on the video texture starts a stroke and its colour
        // bar.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ColorCoverItem bar = activity.colorCoverItem;
        assertNotNull(bar);
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 30, 40, 0));
        // After one down and one move, the open track holds 2 entries.
        assertEquals(2, activity.particleTrack.getTrackCount());
        // All three events fall at the same video time, so the bar would have zero length before
        // the widening.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 30, 40, 0));
        // the bar of a stroke at one time is widened so that it shows
        assertEquals(bar.positionX + 0.02f, bar.positionY, 0.0001f);
        // The up event ends the stroke and drops the reference to the current bar.
        assertNull(activity.colorCoverItem);

        // Done commits the stroke to magicFingerManager as one active track holding the selected
        // bean.
        activity.findViewById(R.id.btn_edit_done).performClick();
        assertEquals(1, activity.magicFingerManager.getActiveCount());
        assertSame(fire, activity.magicFingerManager.getParticleTrack(0).getBean());

        // Export starts ShareActivity for a result; 100 ms lets the posted start run.
        activity.findViewById(R.id.textview_export).performClick();
        idle(100);
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        VideoConvertParam param = share.getParcelableExtra("param");
        assertEquals(1, param.particleTracks.size());
        // The exported track keeps both points recorded during the stroke.
        assertEquals(2, param.particleTracks.get(0).getTrackCount());
        assertEquals(4, param.delayMs);
        assertTrue(param.title.endsWith(".mp4"));

        // a second stroke; the toolbar's cancel takes it back with its bar, the panel's cancel drops all
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Down and up with no move still make a second committed track and a second bar.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(2, activity.magicFingerManager.getActiveCount());
        assertEquals(2, bars(activity));
        // The toolbar cancel removes only the latest stroke: tracks and bars both go from 2 to 1.
        activity.findViewById(R.id.btn_edit_chancle).performClick();
        assertEquals(1, activity.magicFingerManager.getActiveCount());
        assertEquals(1, bars(activity));
        // Child 0 of BottomMagicView is the control that clears everything, so both counts fall to
        // 0.
        panel(activity, BottomMagicView.class).getChildAt(0).performClick();
        assertEquals(0, activity.magicFingerManager.getActiveCount());
        assertEquals(0, bars(activity));
    }

    /**
     * Counts the colour bars by reading ColorCoverView's private segments list through reflection,
     * on the ColorCoverView found inside magicPreviewView. If that field is renamed, this throws
     * NoSuchFieldException.
     */
    private static int bars(MagicActivity activity) throws Exception {
        java.lang.reflect.Field segments = ColorCoverView.class.getDeclaredField("segments");
        // The field is private, so it must be made accessible before get.
        segments.setAccessible(true);
        return ((java.util.List<?>) segments.get(find(activity.magicPreviewView, ColorCoverView.class))).size();
    }

    @Test
    public void editPanelFlipsRotatesAndKeepsTheLastClip() throws Exception {
        MagicActivity activity = editor();
        // Tool 2 shows editFragment rather than adding a view to panelContainer.
        tool(activity, 2);
        assertFalse(activity.editFragment.isHidden());
        View panel = activity.editFragment.getView();
        InputRes clip = activity.clipManager.getClipAt(0);
        panel.findViewById(R.id.edit_rotate).performClick();
        // One rotate from 0 gives 90.
        assertEquals(90, clip.rotation);
        panel.findViewById(R.id.edit_flip_h).performClick();
        // sideways after the turn, so a horizontal flip sets the vertical flag
        assertTrue(clip.flipVertical);
        // The flip marks the edit as unsaved.
        assertFalse(activity.saved);
        // With only one clip left, delete refuses: the count stays 1 and a toast explains why.
        panel.findViewById(R.id.edit_delete).performClick();
        assertEquals(1, activity.clipManager.getClipCount());
        assertEquals("please add more", ShadowToast.getTextOfLatestToast());
        panel.findViewById(R.id.edit_back).performClick();
        // The fragment hide is committed through the looper, so idle(0) is needed before isHidden
        // reports true.
        idle(0);
        assertTrue(activity.editFragment.isHidden());

        tool(activity, 2);
        // Cut replaces the edit panel with BottomEditCutBar for the same clip.
        panel.findViewById(R.id.edit_cut).performClick();
        idle(100);
        BottomEditCutBar cut = panel(activity, BottomEditCutBar.class);
        RangeSeekBar range = cut.findViewById(R.id.range_seek_bar);
        View start = range.findViewById(R.id.rangeSeekBar1);
        // y is the vertical middle of the start thumb, so the touch lands on it.
        float y = start.getTop() + start.getHeight() / 2f;
        // The travel is the range width minus both thumb widths. Half of it, added to the thumb's
        // left edge plus 1, drags the start thumb to the middle of the 4000 ms clip, which is 2000
        // ms.
        float x = start.getLeft() + 1 + (range.getWidth() - 2 * start.getWidth()) / 2f;
        long t = SystemClock.uptimeMillis();
        // The down lands 1 px inside the start thumb, so that thumb is the one the seek bar picks
        // up.
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start.getLeft() + 1, y, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        cut.findViewById(R.id.confirm).performClick();
        // An 80 ms tolerance absorbs the rounding between pixels and milliseconds.
        assertEquals(2000, clip.startTime, 80);
        assertEquals(4000, clip.endTime);
        // The total shows the trimmed length: 4000 − 2000 = 2000 ms, displayed as 00:02.
        assertEquals("00:02", activity.totalTimeText.getText().toString());
    }

    @Test
    public void aFlipOfAClipTurnedPastAFullTurnToSidewaysSwapsTheAxis() throws Exception {
        // a clip recorded upside down (orientation and rotation 180), turned once more: 180 + 270
        // is sideways
        Intent intent = editorIntent();
        // The item's rotation is changed before the editor is built, so it starts from 180.
        ArrayList<LHHMediaItemRes> items = intent.getParcelableArrayListExtra("video_and_image");
        ((com.solmelin.lib.video.service.LHHVideoMediaItem) items.get(0)).setRotation(180);
        // The changed list is put back under the same key so the editor reads the rotated item.
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, intent.putParcelableArrayListExtra("video_and_image", items)).setup().get();
        idle(100);
        tool(activity, 2);
        View panel = activity.editFragment.getView();
        InputRes clip = activity.clipManager.getClipAt(0);
        panel.findViewById(R.id.edit_rotate).performClick();
        // One rotate step from 180 gives 270.
        assertEquals(270, clip.rotation);
        panel.findViewById(R.id.edit_flip_h).performClick();
        // At 270 the picture is sideways, as at 90, so the horizontal flip sets only the vertical
        // flag.
        assertTrue(clip.flipVertical);
        assertFalse(clip.flipHorizontal);
    }

    @Test
    public void copyInsertsTheClipBesideItself() throws Exception {
        Intent intent = editorIntent();
        ArrayList<LHHMediaItemRes> items = intent.getParcelableArrayListExtra("video_and_image");
        // The same item twice gives two 4000 ms clips.
        items.add(items.get(0));
        MagicActivity activity = Robolectric.buildActivity(MagicActivity.class, intent.putParcelableArrayListExtra("video_and_image", items)).setup().get();
        tool(activity, 2);
        activity.editFragment.getView().findViewById(R.id.edit_copy).performClick();
        // Copy adds one clip, so 2 becomes 3, and 3 × 4000 ms = 12000 ms shows as 00:12.
        assertEquals(3, activity.clipManager.getClipCount());
        assertEquals("00:12", activity.totalTimeText.getText().toString());
    }

    @Test
    public void filterFiltersTheSelectedClip() throws Exception {
        MagicActivity activity = editor();
        // Tool 3 opens BottomFilterBar for the single clip.
        tool(activity, 3);
        LHHWBHorizontalListView list = find(panel(activity, BottomFilterBar.class), LHHWBHorizontalListView.class);
        ((ViewGroup) list.getChildAt(0)).getChildAt(2).performClick();
        idle(100);
        // The clip's filter type is compared with FilterStore's entry at the same index, 2.
        assertEquals(new FilterStore(activity).getFilter(2).getFilterType(), activity.clipManager.getClipAt(0).filterRes.getFilterType());
    }

    @Test
    public void musicComesFromTheLibraryAndGoesWithDelete() throws Exception {
        MagicActivity activity = editor();
        tool(activity, 4);
        MusicControlBar bar = panel(activity, MusicControlBar.class);
        bar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_select_layout).performClick();
        // The music library is started for a result, and its intent is read from the shadow.
        ShadowActivity.IntentForResult library = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SingleGroupMusicLibraryActivity.class.getName(), library.intent.getComponent().getClassName());
        // receiveResult feeds this intent back into the activity's result handling as if the
        // library had answered.
        shadowOf(activity).receiveResult(library.intent, Activity.RESULT_OK, new Intent().putExtra("musicTitle", "Song")
                .putExtra("filePath", "/sdcard/song.mp3").putExtra("startTime", 1000).putExtra("endTime", 5000));
        assertEquals("/sdcard/song.mp3", activity.musicPath);
        // endTime from the result becomes musicEnd.
        assertEquals(5000, activity.musicEnd);
        // The delete control clears the chosen music path.
        bar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_control_delete_view).performClick();
        assertNull(activity.musicPath);
    }

    @Test
    public void musicToolShowsTheVideoVolumeItWasLeftAt() throws Exception {
        MagicActivity activity = editor();
        tool(activity, 4);
        panel(activity, MusicControlBar.class).findViewById(org.zenritec.onlinemusiclibrary.R.id.music_select_layout).performClick();
        // This result carries only filePath and endTime, with no title and no start time.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("filePath", "/sdcard/song.mp3").putExtra("endTime", 5000));
        // the slider at 30 plays the clips' own sound at 60%
        android.widget.SeekBar volume = activity.musicBar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_starttime_seekbar);
        // Calling the listener directly with fromUser true imitates a drag without touch events.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 30, true);
        assertEquals(0.6f, activity.videoShowView.getVideoVolume(), 0.001f);

        // closed and opened again, the slider stands where it was left
        activity.onBackPressed();
        assertNull(panel(activity, MusicControlBar.class));
        tool(activity, 4);
        android.widget.SeekBar again = activity.musicBar.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_starttime_seekbar);
        // The reopened bar's slider shows the earlier 30 again.
        assertEquals(30, again.getProgress());
    }

    @Test
    public void effectPickedOpensTheEffectList() throws Exception {
        MagicActivity activity = editor();
        // Tool 5 opens BottomEffectView.
        tool(activity, 5);
        LHHWBHorizontalListView list = find(panel(activity, BottomEffectView.class), LHHWBHorizontalListView.class);
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        idle(100);
        assertEquals(1, activity.effectList.getCount());
        // the effect's range bar spans the video's length
        android.widget.ListView rows = find(panel(activity, BottomEffectListView.class), android.widget.ListView.class);
        // getView with a null convertView builds row 0 fresh from the adapter, so it does not need
        // to be on screen.
        View row = rows.getAdapter().getView(0, null, rows);
        // 4000 is the length of the only clip.
        assertEquals(4000, ((android.widget.SeekBar) row.findViewById(R.id.sticker_control_row_seekbar)).getMax());
    }

    @Test
    public void gifOpensTheGifLibrary() throws Exception {
        MagicActivity activity = editor();
        tool(activity, 6);
        // Tool 6 opens no panel; instead it starts GifLibraryActivity for a result.
        ShadowActivity.IntentForResult library = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GifLibraryActivity.class.getName(), library.intent.getComponent().getClassName());
        assertEquals(3, library.requestCode);
        // used is an empty array because no GIF has been placed yet.
        assertEquals(0, library.intent.getStringArrayExtra("used").length);
    }

    @Test
    public void aStickerPickedFromTheBarIsPlacedAndListed() throws Exception {
        MagicActivity activity = editor();
        // Tool 7 opens XlbStickerBarView, whose grid lists the stickers.
        tool(activity, 7);
        GridView grid = find(panel(activity, XlbStickerBarView.class), GridView.class);
        // performItemClick on the adapter's first view triggers the grid's item listener without a
        // touch.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle(100);
        // stickerManager counts by kind; stickers are counted under 1 here, and texts under 2 in
        // the next test.
        assertEquals(1, activity.stickerManager.count(1));
        assertEquals(1, activity.videoShowView.getStickerCount());
        // Placing a sticker marks the edit as unsaved.
        assertFalse(activity.saved);
    }

    @Test
    public void textStartsATextAndTheFinishedTextIsListed() throws Exception {
        MagicActivity activity = editor();
        tool(activity, 8);
        // Opening the text tool leaves the text sticker layer INVISIBLE.
        assertEquals(View.INVISIBLE, activity.instaTextView.getTextStickerManager().getVisibility());
        // StickerCallback2 is called directly with a finished text, skipping the typing view.
        new StickerCallback2(activity).onStickerAdded(new SingleStickerRes(7));
        idle(100);
        assertEquals(1, activity.stickerManager.count(2));
        // the text's row: its time range bar runs over the whole video
        android.widget.ListView rows = find(panel(activity, BottomStickerView.class), android.widget.ListView.class);
        android.widget.SeekBar range = rows.getAdapter().getView(0, null, rows).findViewById(R.id.sticker_control_row_seekbar);
        assertEquals(activity.videoShowView.getDuration(), range.getMax());
        // At least the 4000 ms of the only clip.
        assertTrue(range.getMax() >= 4000);
    }

    @Test
    public void aClipTapTogglesTheEditPanelAndAPreviewTapClosesPanels() throws Exception {
        MagicActivity activity = editor();
        // The clip strip's first row; its clip_container is the view that takes taps.
        View clip = activity.clipRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clip_container);
        clip.performClick();
        // The fragment show and hide are committed through the looper, hence idle(0) after each
        // tap.
        idle(0);
        assertFalse(activity.editFragment.isHidden());
        // A second tap on the same clip hides the panel again.
        clip.performClick();
        idle(0);
        assertTrue(activity.editFragment.isHidden());
        tool(activity, 3);
        // With the filter bar open, a tap on the preview removes it.
        activity.videoShowView.performClick();
        assertNull(panel(activity, BottomFilterBar.class));
    }

    @Test
    public void frameSetsThePreviewRatioThenItsScaleMode() throws Exception {
        MagicActivity activity = editor();
        // Tool 1 opens BottomBorderBar, whose RecyclerView lists the ratios.
        tool(activity, 1);
        RecyclerView ratios = find(panel(activity, BottomBorderBar.class), RecyclerView.class);
        // Position 9 may be off screen, so it is scrolled to and laid out before its holder is
        // looked up.
        ratios.scrollToPosition(9);
        idle(0);
        ratios.findViewHolderForAdapterPosition(9).itemView.performClick();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.videoShowView.getLayoutParams();
        // The preview's ConstraintLayout ratio string, previewMode and ratioWidth all change from
        // this one click.
        assertEquals("16:9", params.dimensionRatio);
        assertEquals(7, activity.previewMode);
        assertEquals(16, activity.ratioWidth);
    }

    @Test
    public void backClosesGuideThenPanelsThenAsksBeforeLeaving() throws Exception {
        MagicActivity activity = editor();
        tool(activity, 0);
        // The first back only removes the guide opened by tool 0; the magic panel stays.
        activity.onBackPressed();
        assertNull(activity.guideView);
        // More than one child means a panel still sits above the base child.
        assertTrue(activity.panelContainer.getChildCount() > 1);
        activity.onBackPressed();
        // The second back leaves only the base child.
        assertEquals(1, activity.panelContainer.getChildCount());
        activity.onBackPressed();
        // The third back asks with a dialog instead of finishing.
        assertFalse(activity.isFinishing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button confirms leaving, and the activity then finishes.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }
}
