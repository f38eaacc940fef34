package com.solmelin.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.online.FontItemProvider;
import com.solmelin.instatextview.textview.LHHInstaTextView3;
import com.solmelin.instatextview.textview.LHH_BasicColorView3;
import com.solmelin.instatextview.textview.LHH_BasicShadowView;
import com.solmelin.lib.text.TextDrawer;

/**
 * The text editor: the text as it will look, typed with the soft keyboard, and two tool tabs,
 * the fonts and the colour and shadow panels. OK places the text, Back drops it, Labels turns to
 * the label list.
 */
public class LHHEditTextView3 extends FrameLayout {

    View firstTabButton;
    View secondTabButton;
    View firstTabLayout;
    View secondTabLayout;
    SoftInputPanel optionPanel;
    LHH_TextFixedView3 fixedView;
    LHHInstaTextView3 instaTextView;
    private boolean editing;

    public LHHEditTextView3(Context context) {
        super(context);
        initView();
    }

    public LHHEditTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_edit_text_view3, this, true);
        fixedView = (LHH_TextFixedView3) findViewById(R.id.text_fixed_view);
        optionPanel = new SoftInputPanel(fixedView);
        firstTabButton = findViewById(R.id.button_font);
        firstTabButton.setOnClickListener(new ToolTabClickListener(this));
        secondTabButton = findViewById(R.id.button_color);
        secondTabButton.setOnClickListener(new SecondToolTabClickListener(this));
        firstTabLayout = findViewById(R.id.font_list);
        secondTabLayout = findViewById(R.id.color_shadow_layout);
        findViewById(R.id.button_keyboard).setOnClickListener(new KeyboardClickListener(this));
        findViewById(R.id.button_ok).setOnClickListener(new EditOkClickListener(this));
        findViewById(R.id.button_back).setOnClickListener(new EditBackClickListener(this));
        findViewById(R.id.button_label).setOnClickListener(new LabelListClickListener(this));
        ((FontItemProvider) firstTabLayout).setListener(new FontPickListener(this));
        ((LHH_BasicColorView3) findViewById(R.id.basic_color_view)).setTextView(fixedView);
        ((LHH_BasicShadowView) findViewById(R.id.basic_shadow_view)).setTextView(fixedView);
    }

    public final void setInstaTextView(LHHInstaTextView3 instaTextView) {
        this.instaTextView = instaTextView;
    }

    /**
     * Opens on the given text, with the keyboard up.
     */
    public final void editText(TextDrawer drawer) {
        editing = true;
        fixedView.setTextDrawer(drawer);
        resetTabs();
        setVisibility(View.VISIBLE);
        fixedView.onShown();
        optionPanel.setShowing(true);
    }

    public final TextDrawer getTextDrawer() {
        return fixedView.getTextDrawer();
    }

    /**
     * Shows or hides the editor; the keyboard goes with it.
     */
    public final void setState(int visibility) {
        setVisibility(visibility);
        optionPanel.setShowing(visibility == View.VISIBLE);
        if (visibility != View.VISIBLE) {
            fixedView.onHidden();
        }
    }

    /**
     * The edit is over, placed or dropped: the text leaves the editor and the text view hears of
     * it. Only the first call of an edit counts.
     */
    public final void finishEdit() {
        if (!editing) {
            return;
        }
        editing = false;
        optionPanel.setShowing(false);
        fixedView.onHidden();
        fixedView.setTextDrawer(null);
        if (instaTextView != null) {
            instaTextView.onEditFinished();
        }
    }

    /**
     * Both tool tabs closed and unselected.
     */
    final void resetTabs() {
        firstTabLayout.setVisibility(View.GONE);
        secondTabLayout.setVisibility(View.GONE);
        firstTabButton.setSelected(false);
        secondTabButton.setSelected(false);
    }
}
