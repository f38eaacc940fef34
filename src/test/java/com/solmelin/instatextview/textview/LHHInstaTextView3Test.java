/*
 * Exercises the offline text tool the way the editors place it over a preview sticker canvas.
 * setUp stacks the canvas and the tool in a FrameLayout and runs InstaTextInit.init. It links the
 * tool's sticker manager to the canvas and records the close event and each added sticker in
 * fields. Each test clicks through the tool's buttons, idling the main looper after each click so
 * posted work runs. It then checks the sticker placed on the preview, the recorded callback, the
 * hidden panel and the closed flag. Typeface indexes match the font list's rows.
 */
package com.solmelin.instatextview.textview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanlario.solmelin.application.SolmeLinApplication;
import com.solmelin.instatextview.R;
import com.solmelin.lib.color.ColorPalette;
import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.lib.text.ShadowMode;
import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The text tool as the editors set it up over their preview's sticker canvas, with the fonts the
// application loads.
@RunWith(RobolectricTestRunner.class)
@Config(application = SolmeLinApplication.class)
public class LHHInstaTextView3Test {

    /**
     * Filled by SolmeLinApplication at startup; row n of the font list applies typeface n, so
     * assertions compare by index.
     */
    private List<Typeface> typefaces;
    private final List<SingleStickerRes> added = new ArrayList<SingleStickerRes>();
    /**
     * A one-element array, so the anonymous listener can set it from inside.
     */
    private final boolean[] closed = new boolean[1];
    private LHHInstaTextView3 textView;
    private LHHStickerCanvasView preview;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        typefaces = LHHInstaTextView3.getTypefaces();
        FrameLayout root = new FrameLayout(activity);
        preview = new LHHStickerCanvasView(activity);
        textView = new LHHInstaTextView3(activity);
        root.addView(preview);
        root.addView(textView);
        activity.setContentView(root);
        InstaTextInit.init(activity);
        textView.getTextStickerManager().setStickerLayer(preview);
        textView.setEventListener(new SimpleListener() {
            @Override
            public void onTrigger() {
                // onTrigger is the tool's close signal, fired both when a sticker is placed and
                // when empty text is dismissed.
                closed[0] = true;
            }
        });
        textView.setTextCallback(new StickerListener() {
            @Override
            public void onStickerAdded(SingleStickerRes res) {
                added.add(res);
            }

            @Override
            public void onStickerRemoved(SingleStickerRes res) {
            }
        });
        // Runs work posted during setup before any test starts clicking.
        idle();
    }

    /**
     * Advances the main looper by 100 ms of fake time, running posted tasks and delayed ones due
     * within it.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        textView.findViewById(id).performClick();
        idle();
    }

    @Test
    public void typedTextWithFontColourAndShadowIsPlacedOnThePreview() {
        textView.addText();
        idle();
        ((EditText) textView.findViewById(R.id.text_fixed_view)).setText("Hello");
        click(R.id.button_font);
        ((ViewGroup) textView.findViewById(R.id.font_list)).getChildAt(3).performClick();
        click(R.id.button_color);
        ViewGroup gallery = textView.findViewById(R.id.basic_color_view).findViewById(R.id.text_color_gallery);
        ((ViewGroup) gallery.getChildAt(0)).getChildAt(5).performClick();
        click(R.id.shadow_mode_third);
        click(R.id.button_ok);

        // One canvas item, and it is the same object the StickerListener was given.
        assertEquals(1, preview.getStickerItems().size());
        TextItem item = (TextItem) preview.getStickerItems().get(0).getRes();
        assertSame(item, added.get(0));
        TextDrawer text = item.getTextDrawer();
        assertEquals("Hello", text.getText());
        assertSame(typefaces.get(3), text.getTypeface());
        assertEquals(ColorPalette.getColor(5), text.getTextColor());
        assertEquals(5, text.getTextColorIndex());
        assertEquals(ShadowMode.THIRD, text.getShadowMode());
        // After OK the edit panel is hidden rather than removed.
        assertEquals(View.INVISIBLE, textView.findViewById(R.id.edit_text_view).getVisibility());
        assertTrue(closed[0]);
    }

    @Test
    public void anEmptyTextClosesTheEditorWithoutASticker() {
        textView.addText();
        ((EditText) textView.findViewById(R.id.text_fixed_view)).setText(" \n");
        click(R.id.button_ok);

        assertEquals(0, preview.getStickerItems().size());
        assertEquals(View.INVISIBLE, textView.findViewById(R.id.edit_text_view).getVisibility());
        assertTrue(closed[0]);
    }

    @Test
    public void aLabelFromTheListIsPlacedWithItsEditedText() {
        textView.addText();
        click(R.id.button_label);
        ViewGroup pager = textView.findViewById(R.id.label_view_pager);
        // Pages are matched by content, not by position: the New Year page is taken to be the one
        // with four labels, and the last such page wins. If no page has four labels, the variable
        // stays null and the click below throws.
        ViewGroup newYearLabels = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = pager.getChildAt(i).findViewById(R.id.label_list);
            if (page.getChildCount() == 4) {
                newYearLabels = page;
            }
        }
        newYearLabels.getChildAt(0).performClick();
        idle();
        ((EditText) textView.findViewById(R.id.label_fixed_view)).setText("Cheers");
        click(R.id.button_label_ok);

        TextDrawer label = ((TextItem) added.get(0)).getTextDrawer();
        assertEquals("Cheers", label.getText());
        // No font was picked, so typeface 3 comes with the label itself.
        assertSame(typefaces.get(3), label.getTypeface());
        assertEquals(1, preview.getStickerItems().size());
        // After the label's OK, the label list is hidden and the close event fires, as for typed
        // text.
        assertEquals(View.INVISIBLE, textView.findViewById(R.id.list_label_view).getVisibility());
        assertTrue(closed[0]);
    }
}
