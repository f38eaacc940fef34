/*
 * Drives SubVideoEditorActivity under Robolectric as a user would. open() leaves two solid-colour
 * pictures in StoragePaths.mediaItems and builds the editor; each test then clicks menu items and
 * panels and checks the clips in resManager, the preview in videoView or the intents the editor
 * starts. Delayed main-thread work runs only when idle() or waitFor advance the looper's clock,
 * and waitFor also sleeps so the editor's own threads can progress. Some checks reach private
 * fields by reflection: filter shaders and uniforms, and the preview engine's callback, which
 * argsToThePreview wraps. tearDown destroys each editor, so its onDestroy clears the shared
 * sticker list.
 */
package com.solmelin.videoeditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.activity.ShareActivity;
import com.lanlario.solmelin.activity.SubVideoEditorActivity;
import com.lanlario.solmelin.material.SubThemeMaterialLib;
import com.lanlario.solmelin.music.ui.SingleGroupMusicLibraryActivity;
import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;
import com.solmelin.lib.filter.gpu.util.ShaderUniforms;
import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.clips.PlaybackCallback;
import com.solmelin.videoeditor.clips.VideoEditor;
import com.solmelin.videoeditor.edit.view.background.EffectPanel;
import com.solmelin.videoeditor.material.ThemeServer;
import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.cache.theme.ThemeManager;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.videoeditor.widget.VideoImageShowView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cynefen.lib.filter.gpu.transition.TransitionFilter;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.activity.StoragePaths;
import org.cynefen.slideshow.edit.view.TimeEditView;
import org.cynefen.slideshow.save.ConvertService;
import org.cynefen.slideshow.widget.TransToolBar;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.videoeffect.widget.VideoEffectView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

// The template editor as the template pickers open it: SubVideoEditorActivity on the pictures left in
// StoragePaths.mediaItems, edited through its menu and saved through ShareActivity.
@RunWith(RobolectricTestRunner.class)
public class SubVideoEditorActivityTest {

    /**
     * Kept so that tearDown can take the editor through pause, stop and destroy; it stays null
     * until open() runs.
     */
    private ActivityController<SubVideoEditorActivity> controller;
    /**
     * The SubVideoEditorActivity under test, held through the VideoEditorActivity type whose
     * fields the tests read.
     */
    private VideoEditorActivity editor;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() throws Exception {
        List<LHHMediaItemRes> items = new ArrayList<LHHMediaItemRes>();
        items.add(picture("1", Color.RED));
        items.add(picture("2", Color.BLUE));
        // The editor reads its pictures from this static list when it is created, so the list must
        // be set before the build.
        StoragePaths.mediaItems = items;
        // texts and stickers live in a process-wide list that only an editor's onDestroy clears
        StickerList.getInstance().clear();
        // setup() runs create, start, resume and visible; the menu_mode extra is passed as 2.
        controller = Robolectric.buildActivity(SubVideoEditorActivity.class, new Intent().putExtra("menu_mode", 2)).setup();
        editor = controller.get();
        // Lets the work the editor posts while starting run before any test checks it.
        idle();
    }

    private static LHHImageMediaItem picture(String id, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture" + id + ".png");
        // A 64x48 picture filled with one colour and written as PNG to the app's files directory,
        // so each clip decodes to a distinct solid image.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return new LHHImageMediaItem(id, file.getPath(), 0L, "b", "Pictures", 0);
    }

    private static void idle() {
        // Advances the main looper's clock by 400 ms and runs every task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Lets the looper's clock and the editor's threads run until the condition holds (ten seconds at most). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 100 ms of real time for background threads and advances the looper by
        // 100 ms; after 100 rounds, the final assertion reports the failure.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.call());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private InputRes clip(int index) {
        return editor.resManager.getClipAt(index);
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call sees the next activity started
        // for result.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    @Test
    public void opensOnThePicturesAndPlaysThem() throws Exception {
        open();
        assertEquals(2, editor.resManager.getClipCount());
        // Each picture lasts 3 s by default, as aClipsDurationIsSetInTheClipPanel shows, so two
        // clips give 00:06.
        assertEquals("00:06", editor.totalTimeView.getText().toString());

        // ly_center starts playback; the wait needs both the player running and the seek bar past
        // 0, and the play button is hidden while playing.
        click(R.id.ly_center);
        waitFor(() -> editor.videoView.isPlaying() && editor.timeSeekBar.getProgress() > 0);
        assertFalse(editor.currentTimeView.getText().toString().isEmpty());
        assertEquals(View.INVISIBLE, editor.playButton.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        open();
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // The dialog's yes view confirms the exit and finishes the editor.
        dialog.findViewById(R.id.view_yes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aThemeFromTheThemeLibraryIsApplied() throws Exception {
        StandIn.start();
        open();
        // Taken before the library opens; the test later looks up the Sunny theme in it for the
        // download.
        ThemeManager themes = ThemeServer.unrequested(editor);

        editor.themeView.findViewById(R.id.store_view).performClick();
        // The store view starts the theme library for result; the test builds that activity itself
        // from the same intent.
        Intent library = nextStarted();
        assertEquals(SubThemeMaterialLib.class.getName(), library.getComponent().getClassName());
        // the library fetches the server's list as it opens
        SubThemeMaterialLib lib = Robolectric.buildActivity(SubThemeMaterialLib.class, library).setup().get();
        // Two rows appear once the library's list has loaded.
        waitFor(() -> ((RecyclerView) lib.findViewById(R.id.theme_list)).getChildCount() == 2);
        ThemeServer.download(lib, new ThemeDownloader(lib), ThemeServer.theme(themes, "Sunny"));
        // Sends back the library's result by hand, naming the downloaded theme; the editor applies
        // it asynchronously, so the test waits on resManager.theme.
        shadowOf(editor).receiveResult(library, Activity.RESULT_OK, new Intent().putExtra("theme", "Sunny"));

        waitFor(() -> editor.resManager.theme != null);
        assertEquals("Sunny", editor.resManager.theme.title);
        // Applying the theme puts its filter on every clip.
        assertEquals(GPUFilterType.AMARO, clip(0).filterRes.getFilterType());
        assertEquals(GPUFilterType.AMARO, clip(1).filterRes.getFilterType());
    }

    @Test
    public void aFilterGoesToTheClipPickedInTheFilterPanel() throws Exception {
        open();
        click(R.id.editor_filter);
        GridView grid = (GridView) editor.filterPanel.findViewById(R.id.gridView);
        // Picks clip 1 in the panel's clip grid; the adapter's view is built only so that a real
        // view goes with the click.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ViewGroup filters = (ViewGroup) ((ViewGroup) editor.filterPanel.findViewById(R.id.hrzFilter)).getChildAt(0);
        // The fourth filter in the strip is Y1977; it goes to the picked clip only, while clip 0
        // keeps no filter.
        filters.getChildAt(3).performClick();
        idle();

        assertEquals(GPUFilterType.Y1977, clip(1).filterRes.getFilterType());
        assertEquals(null, clip(0).filterRes);

        // the strip's push button opens the strip
        editor.filterPanel.findViewById(R.id.push_view).performClick();
        assertTrue(editor.filterPanel.getImageListView().isExpanded());
    }

    /** The transition panel's strip: none, random, fade, burn, then the groups push, exit, enter, blinds ... */
    private TransToolBar transitionStrip() {
        // Opens the transition panel and lays the strip out at exactly 2000 by 120 px, wide enough
        // that child 3 (burn) and child 7 (blinds) have views.
        click(R.id.editor_transition);
        TransToolBar strip = (TransToolBar) editor.transPanel.findViewById(R.id.tb_trans);
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 120);
        return strip;
    }

    @Test
    public void aTransitionAndItsLengthGoBetweenTheClips() throws Exception {
        open();
        TransToolBar strip = transitionStrip();
        // A transition set on clip 0 plays between clip 0 and clip 1.
        strip.performItemClick(strip.getChildAt(3), 3, 3);
        idle();
        assertEquals("burn", clip(0).transition.name);

        GridView grid = (GridView) editor.transPanel.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        editor.transPanel.findViewById(R.id.trans_time_edit).performClick();
        // onSeek takes seconds: 1.5 becomes a 1500 ms transition, and the total shown moves from
        // 00:06 to 00:07.
        find(editor.transPanel, TimeEditView.class).onSeek(1.5f);
        idle();
        assertEquals(1500, clip(0).transition.duration);
        assertEquals("00:07", editor.totalTimeView.getText().toString());

        // a clip picked in the strip shows in the panel: the last one has no transition, so it counts as animated
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(editor.transPanel.findViewById(R.id.trans_animation_edit).isSelected());
        // the strip's push button opens the strip
        editor.transPanel.findViewById(R.id.push_view).performClick();
        assertTrue(editor.transPanel.findViewById(R.id.push_imgview).isSelected());
    }

    @Test
    public void aBlindsTransitionPlaysAndSavesAsItsPattern() throws Exception {
        open();
        // Recording starts before the pick, so the filters the preview receives for it are caught.
        List<Object> filters = argsToThePreview("onFilterChanged");
        TransToolBar strip = transitionStrip();
        View blinds = strip.getChildAt(7);
        // Child 7 is blinds; the fourth entry in its own list is pattern 4, which is saved as
        // "blinds_4".
        strip.performItemClick(blinds, 7, 7);
        ((ViewGroup) ((ViewGroup) blinds.findViewById(R.id.item_listView)).getChildAt(0)).getChildAt(3).performClick();
        idle();
        assertEquals("blinds_4", clip(0).transition.name);
        // The filter that TransitionFilter.create(4) builds gives the fragment shader that the
        // preview and the save must both use.
        Object blinds4 = shader(TransitionFilter.create(4));

        // the pick plays the transition in the preview
        waitFor(() -> !filters.isEmpty() && blinds4.equals(shader(filters.get(filters.size() - 1))));
        assertEquals(1.0f, uniform(filters.get(filters.size() - 1), "mscale")[0], 0f);

        // the save builds the transition from the clips handed to it, as VideoComposer does
        VideoEditor save = new VideoEditor(editor);
        save.setClipManager(new ClipManager(editor.videoView.buildConvertParam().inputResources));
        assertTrue(save.prepareTransition());
        // At progress 0.25 of a 2000 ms span, the transition filter's transPercent uniform must be
        // 0.25 and both entries of its mscale2 must be 1.
        save.updateProgress(0.25f, 2000);
        GPUImageFilter saved = save.getFilterGroup().getFilters().get(0);
        assertEquals(blinds4, shader(saved));
        assertEquals(0.25f, uniform(saved, "transPercent")[0], 0f);
        assertArrayEquals(new float[] {1.0f, 1.0f}, uniform(saved, "mscale2"), 0f);
        // Releases the second engine, which is separate from the preview's own.
        save.release();
    }

    /** What a filter draws: its fragment shader. */
    private static Object shader(Object filter) throws Exception {
        // The field is declared on GPUImageFilter, so this works for that class and any subclass.
        Field shader = GPUImageFilter.class.getDeclaredField("fragmentShader");
        shader.setAccessible(true);
        return shader.get(filter);
    }

    /** The value a filter sets on one of its shader's uniforms before it draws. */
    @SuppressWarnings("unchecked")
    private static float[] uniform(Object filter, String name) throws Exception {
        // Both fields come from their declaring classes, so the filter must be a
        // ShaderBitmapFilter or a subclass; a uniform that was never set gives null from the map.
        Field uniforms = ShaderBitmapFilter.class.getDeclaredField("uniforms");
        Field values = ShaderUniforms.class.getDeclaredField("values");
        uniforms.setAccessible(true);
        values.setAccessible(true);
        return ((Map<String, float[]>) values.get(uniforms.get(filter))).get(name);
    }

    @Test
    public void aTextTypedInTheTextToolIsPutOnTheVideo() throws Exception {
        open();
        click(R.id.editor_text);
        // The add button opens the text editor view, where the typed text becomes a sticker once
        // button_ok is pressed.
        editor.textPanel.findViewById(R.id.add_btn).performClick();
        idle();
        ((EditText) editor.instaTextView.findViewById(com.solmelin.instatextview.R.id.text_fixed_view)).setText("Hello");
        editor.instaTextView.findViewById(com.solmelin.instatextview.R.id.button_ok).performClick();
        idle();

        // One item is counted under key 2, and the preview holds at least one sticker.
        assertEquals(1, editor.stickerManager.count(2));
        assertTrue(editor.videoView.getStickerCount() > 0);
        android.widget.ListView rows = find(editor.textPanel, android.widget.ListView.class);
        // The first row's seek bar spans the whole video: its maximum is the preview's duration.
        android.widget.SeekBar range = rows.getAdapter().getView(0, null, rows).findViewById(R.id.sticker_control_row_seekbar);
        assertEquals(editor.videoView.getDuration(), range.getMax());

        // a tap on the text in the preview opens the text panel again
        click(R.id.editor_music);
        // Opening the music panel takes the text panel out of the layout, so its parent is null.
        assertNull(editor.textPanel.getParent());
        View canvas = editor.videoView.getStickerView();
        // The selection is cleared first, so the tap starts with nothing selected.
        editor.videoView.getStickerView().clearSelection();
        float x = canvas.getWidth() / 2f;
        float y = canvas.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the canvas centre, 50 ms apart, form a tap on the text placed there.
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertNotNull(editor.textPanel.getParent());
    }

    @Test
    public void musicFromTheMusicLibraryPlaysWithTheClips() throws Exception {
        open();
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        // An empty file is enough, because the test checks only paths and settings, not decoded
        // audio.
        new FileOutputStream(song).close();
        click(R.id.editor_music);
        editor.musicStateView.findViewById(R.id.music_select_layout).performClick();
        Intent library = nextStarted();
        assertEquals(SingleGroupMusicLibraryActivity.class.getName(), library.getComponent().getClassName());

        // The library's result carries the path and a range from 1000 to 5000 ms.
        shadowOf(editor).receiveResult(library, Activity.RESULT_OK, new Intent().putExtra("filePath", song.getPath())
                .putExtra("startTime", 1000).putExtra("endTime", 5000));
        idle();
        VideoConvertParam param = editor.videoView.buildConvertParam();
        // The convert param keeps the song path in thumbPath and the start time in cropX.
        assertEquals(song.getPath(), param.thumbPath);
        assertEquals(1000, param.cropX);
        android.widget.SeekBar volume = editor.musicStateView.findViewById(org.zenritec.onlinemusiclibrary.R.id.music_starttime_seekbar);
        // Calls the listener directly as a user change; progress 20 must give a volume of 0.4.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 20, true);
        assertEquals(0.4f, editor.videoView.getVideoVolume(), 0.001f);
    }

    @Test
    public void aClipsDurationIsSetInTheClipPanel() throws Exception {
        open();
        click(R.id.editor_edit);
        editor.editPanel.findViewById(R.id.time_view).performClick();
        idle();
        // onSeek(5f) sets clip 0 to 5000 ms; clip 1 keeps 3000, so the total is 8 s.
        find(editor.editPanel, TimeEditView.class).onSeek(5f);
        idle();

        assertEquals(5000, clip(0).durationMs);
        assertEquals(3000, clip(1).durationMs);
        assertEquals("00:08", editor.totalTimeView.getText().toString());

        // back closes the duration tool first, then the clip panel
        editor.onBackPressed();
        // The first back removes the TimeEditView, so the search finds none.
        assertNull(find(editor.editPanel, TimeEditView.class));
        assertTrue(editor.isPanelShown);
        editor.onBackPressed();
        assertFalse(editor.isPanelShown);
    }

    @Test
    public void aClipsBackgroundIsSetInTheClipPanel() throws Exception {
        open();
        click(R.id.editor_edit);
        editor.editPanel.findViewById(R.id.fitBg_view).performClick();
        idle();
        EffectPanel background = find(editor.editPanel, EffectPanel.class);
        // Recording starts before the clicks, so the frame for each new background is caught.
        List<Object> frames = argsToThePreview("onFrame");
        background.findViewById(R.id.ly_full).performClick();
        // the preview renders the clip's picture again with each new background
        waitFor(() -> frames.size() == 1);
        background.findViewById(R.id.ly_color_bg).performClick();
        waitFor(() -> frames.size() == 2);
        // Each background gives the preview a new frame object.
        assertNotSame(frames.get(0), frames.get(1));

        assertEquals(2, clip(0).mode);
        assertFalse(clip(0).blurDefault);
        assertEquals(3, clip(1).mode);
        assertTrue(clip(1).blurDefault);
    }

    @Test
    public void saveOpensTheShareScreenWithTheEdit() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open();
        click(R.id.editor_save);
        Intent share = nextStarted();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        VideoConvertParam param = share.getParcelableExtra("param");
        assertEquals(2, param.inputResources.size());
        // Duration 6000 matches the 00:06 shown for two 3 s pictures.
        assertEquals(4, param.delayMs);
        assertEquals(6000, param.duration);
        assertTrue(param.title.endsWith(".mp4"));

        // the share screen saves it through the convert service
        Robolectric.buildActivity(ShareActivity.class, share).create().start().postCreate(null).visible();
        waitFor(() -> {
            // peek leaves the intent queued, so getNextStartedService below still returns it.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
            return service != null && ConvertService.class.getName().equals(service.getComponent().getClassName());
        });
        VideoConvertParam saved = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getParcelableExtra("param");
        assertEquals(2, saved.inputResources.size());
    }

    /** What the preview's engine hands to the preview from now on through one callback (e.g. onFrame's pictures). */
    private List<Object> argsToThePreview(String callback) throws Exception {
        // A copy-on-write list, since the engine may call back on its own threads while the test
        // reads.
        List<Object> handed = new CopyOnWriteArrayList<Object>();
        // The proxy sends every call on to videoView unchanged, so the preview keeps working; it
        // records only args[0] of the named callback, and the returned list keeps filling.
        Field engine = VideoImageShowView.class.getDeclaredField("engine");
        engine.setAccessible(true);
        ((VideoEditor) engine.get(editor.videoView)).setPlaybackCallback((PlaybackCallback) Proxy.newProxyInstance(
                PlaybackCallback.class.getClassLoader(), new Class<?>[] {PlaybackCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals(callback)) {
                        handed.add(args[0]);
                    }
                    return method.invoke(editor.videoView, args);
                }));
        return handed;
    }

    @Test
    public void aBuiltInThemePickedInTheThemeStripIsApplied() throws Exception {
        open();
        // picked by name, whatever downloaded themes stand before the built-in ones (assets VITheme/)
        String[][] themes = {{"Border", "FlareSun"}, {"Vintage", "Vintage"}, {"Ghost", "Ghost"}};
        // Each pair is a theme title and the file name of its first special effect; for Border
        // that is FlareSun.
        for (String[] theme : themes) {
            pickTheme(theme[0]);
            assertEquals(theme[0], editor.resManager.theme.title);
            assertEquals(theme[1], editor.resManager.theme.specialEffects.get(0).getFileName());
        }
        // Transparency clears the theme, which leaves resManager.theme null.
        pickTheme("Transparency");
        assertNull(editor.resManager.theme);
        // Ghost's effect is off the preview and the save
        assertNull(editor.videoView.buildConvertParam().effects);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.editor_save);
        assertNull(((VideoConvertParam) nextStarted().getParcelableExtra("param")).effects);
    }

    private void pickTheme(String name) {
        // Clicks every strip item whose name equals the given one; a name that is not found clicks
        // nothing, and the caller's assertions then fail.
        ViewGroup row = (ViewGroup) ((ViewGroup) editor.themeView.findViewById(R.id.hrzFilter)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (name.equals(((TextView) row.getChildAt(i).findViewById(R.id.txt_name)).getText().toString())) {
                row.getChildAt(i).performClick();
            }
        }
        idle();
    }

    @Test
    public void everyEffectInTheEffectStripShowsItsIcon() throws Exception {
        open();
        click(R.id.editor_effect);
        // The effect panel is found by type anywhere in the window.
        VideoEffectView panel = find(editor.getWindow().getDecorView(), VideoEffectView.class);
        ViewGroup row = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.hrzFilter)).getChildAt(0);
        assertEquals(12, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.txt_name)).getText().toString();
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) item.findViewById(R.id.img_main)).getDrawable();
            // The item's name is the assertion message, so a missing icon names its effect.
            assertNotNull(name, icon.getBitmap());
        }
    }

    /**
     * Depth-first search in child order: it checks the root first, returns the first match and
     * returns null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
