/*
 * Drives the online text tool against the local server started by StandIn. Each test builds a bare
 * Activity, sets the tool as its content and waits with waitFor for server data. The first test
 * opens the label list, picks a label from the first group, edits its text and checks the sticker
 * on the preview canvas. The second test expects the server's font to be appended after the app's
 * fonts: the first click downloads it and a second click applies it to the input.
 */
package com.solmelin.instatextview.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.instatextview.R;
import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.text.TextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// The online text tool's label list comes from the material server (the stand-in).
@RunWith(RobolectricTestRunner.class)
public class LHH_OnlineInstaTextViewTest {

    // the font list is process-wide and filled by the first text view made: each test starts it again
    // in its own application, where the server's font is not yet downloaded
    @Before
    public void forgetTheFonts() {
        // Both lists are cleared together because their indexes match: font 21 in one is typeface
        // 21 in the other, as the second test relies on.
        FontListAdapter.fonts.clear();
        LHH_OnlineInstaTextView.getTypefaces().clear();
    }

    /**
     * It checks before the first round, then runs up to 200 rounds of 50 ms real sleep and 100 ms
     * of main-looper time. It ends with an assertion, so a timeout fails as an AssertionError on
     * the condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void serverLabelsListByGroupAndAPickedOneIsPlacedWithItsText() throws Exception {
        StandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LHH_OnlineInstaTextView textView = new LHH_OnlineInstaTextView(activity);
        LHHStickerCanvasView preview = new LHHStickerCanvasView(activity);
        activity.setContentView(textView);
        // This links the tool to the preview, so an accepted label becomes a sticker item on that
        // canvas.
        textView.getTextStickerManager().setStickerLayer(preview);
        textView.showLabelList();

        TextView firstTab = textView.findViewById(R.id.btn_label_new_year);
        ViewPager pager = textView.findViewById(R.id.label_view_pager);
        // Three pages means three server groups. The tab views keep their layout ids, such as
        // btn_label_new_year, but show the server's group names.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals("Party", firstTab.getText().toString());
        assertEquals("Family", ((TextView) textView.findViewById(R.id.btn_label_label)).getText().toString());
        assertTrue(firstTab.isSelected());

        // Page 0 is the selected first group, Party, whose list holds two labels.
        View party = pager.getChildAt(0).findViewById(R.id.label_list);
        waitFor(() -> ((ViewGroup) party).getChildCount() == 2);
        ((ViewGroup) party).getChildAt(1).performClick();
        EditText field = textView.findViewById(R.id.online_edit_label_view).findViewById(R.id.label_fixed_view);
        assertEquals("Cheers!", field.getText().toString());
        field.setText("Cheers all");
        textView.findViewById(R.id.online_edit_label_view).findViewById(R.id.button_label_ok).performClick();
        waitFor(() -> preview.getStickerItems().size() == 1);

        TextItem label = (TextItem) preview.getStickerItems().get(0).getRes();
        assertEquals("Cheers all", label.getTextDrawer().getText());
        // The colour and the typeface at index 2 come with the picked label; the test changed only
        // the text.
        assertEquals(0xFFFFC107, label.getTextDrawer().getTextColor());
        assertSame(LHH_OnlineInstaTextView.getTypefaces().get(2), label.getTextDrawer().getTypeface());
    }

    @Test
    public void aServerFontIsDownloadedWhenFirstPickedAndAppliedOnceItIsThere() throws Exception {
        StandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LHH_OnlineInstaTextView textView = new LHH_OnlineInstaTextView(activity);
        activity.setContentView(textView);
        textView.addText();
        // the app's 21 fonts, then the server's one
        waitFor(() -> FontListAdapter.fonts.size() == 22);
        textView.findViewById(R.id.font_tab).performClick();
        ListView fonts = textView.findViewById(R.id.font_panel);
        // setSelection scrolls row 10 into view. A ListView only holds views for visible rows, so
        // the child index is the position minus the first visible position.
        fonts.setSelection(10);
        waitFor(() -> fonts.getLastVisiblePosition() >= 10);
        View serverFont = fonts.getChildAt(10 - fonts.getFirstVisiblePosition()).findViewById(R.id.font_right_image);

        // The first click on a font not yet on disk starts its download instead of applying it.
        serverFont.performClick();
        // Downloads go to the app's files directory under nfonts, named after the font file.
        waitFor(() -> FontListAdapter.fonts.get(21).isDownloaded());
        assertTrue(new File(activity.getFilesDir(), "nfonts/DejaVuSans.ttf").exists());
        // Once the file is there, the same click applies the font: typeface 21 on the input and
        // font index 21 in its text data.
        serverFont.performClick();
        EditText text = textView.findViewById(R.id.text_input);
        assertSame(LHH_OnlineInstaTextView.getTypefaces().get(21), text.getTypeface());
        assertEquals(21, ((com.solmelin.instatextview.edit.LHH_TextFixedView) text).getTextData().getFontIndex());
    }
}
