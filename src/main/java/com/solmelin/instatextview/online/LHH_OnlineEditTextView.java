/*
 * editText loads a drawer into textInput and opens the keyboard tab by a simulated click, and
 * commitText writes the typed text back into that drawer and passes it to instaTextView. The tab
 * listeners, each given this view, use resetPanels and the static helpers to switch between the
 * keyboard and the panels. onSizeChanged tracks the keyboard: maxHeight keeps the tallest height
 * seen, a smaller height clears keyboardLayoutPending, and every change posts an
 * EditTextLayoutRunnable with the new size.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView;
import com.solmelin.instatextview.textview.LHH_BasicColorView;
import com.solmelin.instatextview.textview.LHH_BasicShadowView;
import com.solmelin.lib.text.TextDrawer;

/**
 * The text editor of the online text tool: the text over four tabs, the keyboard, the fonts, the
 * colour, shadow and outline panels, and the opacity. The panel under the text takes the
 * keyboard's height, so the tabs' panels stand where the keyboard stood.
 */
public class LHH_OnlineEditTextView extends FrameLayout {

    LHH_TextFixedView textInput;
    InputMethodManager inputMethodManager;
    View keyboardButton;
    View secondTabButton;
    View thirdTabButton;
    View fourthTabButton;
    View confirmButton;
    View secondPanel;
    View alignPanel;
    View fourthPanel;
    View panelOne;
    View panelTwo;
    View panelThree;
    LinearLayout topPanel;
    LinearLayout bottomPanel;
    /**
     * True after showKeyboardPanel. resetPanels hides the keyboard only while it is true, then
     * clears it.
     */
    boolean keyboardShown;
    /**
     * Set by showKeyboardPanel and cleared by onSizeChanged once the view's height drops below
     * maxHeight.
     */
    boolean keyboardLayoutPending;
    /**
     * The tallest height seen so far. It starts at 0, so the first size always sets it.
     */
    int maxHeight;
    /**
     * Receives committed text; while it is null, commitText closes the editor without passing
     * anything on.
     */
    LHH_OnlineInstaTextView instaTextView;

    public LHH_OnlineEditTextView(Context context) {
        super(context);
        initView();
    }

    public LHH_OnlineEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_online_edit_text_view, this, true);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        textInput = (LHH_TextFixedView) findViewById(R.id.text_input);
        topPanel = (LinearLayout) findViewById(R.id.top_panel);
        bottomPanel = (LinearLayout) findViewById(R.id.bottom_panel);
        keyboardButton = findViewById(R.id.keyboard_tab);
        keyboardButton.setOnClickListener(new EditTextKeyboardClickListener(this));
        secondTabButton = findViewById(R.id.font_tab);
        secondTabButton.setOnClickListener(new EditTextSecondTabClickListener(this));
        thirdTabButton = findViewById(R.id.basic_tab);
        thirdTabButton.setOnClickListener(new EditTextThirdTabClickListener(this));
        fourthTabButton = findViewById(R.id.opacity_tab);
        fourthTabButton.setOnClickListener(new EditTextFourthTabClickListener(this));
        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new EditTextConfirmClickListener(this));
        // The font list is given textInput itself, so the font adapter works on the text being
        // edited.
        secondPanel = findViewById(R.id.font_panel);
        ((ListView) secondPanel).setAdapter(new FontListAdapter(getContext(), textInput));
        alignPanel = findViewById(R.id.basic_panel);
        fourthPanel = findViewById(R.id.opacity_panel);
        ((SeekBar) findViewById(R.id.opacity_seek)).setOnSeekBarChangeListener(new EditTextOpacitySeekListener(this));
        panelOne = findViewById(R.id.online_color_view);
        panelTwo = findViewById(R.id.online_shadow_view);
        panelThree = findViewById(R.id.online_stroke_view);
        ((LHH_BasicColorView) panelOne).setTextView(textInput);
        ((LHH_BasicShadowView) panelTwo).setTextView(textInput);
        ((LHH_OnlineBasicStokeView) panelThree).setTextView(textInput);
        // All three tab rows are passed to each listener, so a tap on any one of them has access
        // to all three rows.
        LinearLayout colorTab = (LinearLayout) findViewById(R.id.basic_tab_color);
        LinearLayout shadowTab = (LinearLayout) findViewById(R.id.basic_tab_shadow);
        LinearLayout strokeTab = (LinearLayout) findViewById(R.id.basic_tab_stroke);
        colorTab.setOnClickListener(new EditTextAlignLeftClickListener(this, shadowTab, strokeTab, colorTab));
        shadowTab.setOnClickListener(new EditTextAlignCenterClickListener(this, shadowTab, strokeTab, colorTab));
        strokeTab.setOnClickListener(new EditTextAlignRightClickListener(this, shadowTab, strokeTab, colorTab));
    }

    /**
     * Opens on the text with the keyboard tab.
     */
    public final void editText(TextDrawer drawer) {
        textInput.setTextDrawer(drawer);
        setVisibility(View.VISIBLE);
        textInput.onShown();
        keyboardButton.setSelected(false);
        // Opening goes through the keyboard tab's own listener via performClick, so it takes the
        // same path as a tap, with the button deselected just before.
        keyboardButton.performClick();
    }

    /**
     * All tabs unselected, their panels hidden and the keyboard down.
     */
    final void resetPanels() {
        keyboardButton.setSelected(false);
        secondTabButton.setSelected(false);
        thirdTabButton.setSelected(false);
        fourthTabButton.setSelected(false);
        secondPanel.setVisibility(View.GONE);
        alignPanel.setVisibility(View.GONE);
        fourthPanel.setVisibility(View.GONE);
        // The keyboard is hidden only if the flag says it was asked for, and the flag is cleared
        // so a second reset skips the call.
        if (keyboardShown) {
            keyboardShown = false;
            inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        }
    }

    /**
     * The text is done: the editor closes and the text view places it.
     */
    final void commitText(CharSequence text) {
        // The drawer is taken before textInput lets go of it below, so the text can still be
        // written into it.
        TextDrawer drawer = textInput.getTextDrawer();
        resetPanels();
        setVisibility(View.INVISIBLE);
        textInput.onHidden();
        textInput.setTextDrawer(null);
        // Nothing is committed when no drawer was loaded or no text view is attached, but the
        // editor has already closed either way.
        if (drawer != null && instaTextView != null) {
            drawer.setText(text.toString());
            instaTextView.onTextCommitted(drawer);
        }
    }

    /**
     * The panel under the text is put away while the keyboard is awaited.
     */
    final void collapse() {
        bottomPanel.setVisibility(View.GONE);
    }

    static void showKeyboardPanel(LHH_OnlineEditTextView view) {
        // Both flags are set before the keyboard's resize reaches onSizeChanged, which clears the
        // pending one.
        view.keyboardShown = true;
        view.keyboardLayoutPending = true;
    }

    /**
     * Shows the panel with the colour tab open.
     */
    static void showAlignPanel(LHH_OnlineEditTextView view, View panel) {
        // Showing the panel is posted for later, while the colour tab's click runs at once, so
        // that tab's listener acts before the panel becomes visible.
        view.post(new ViewShowRunnable(view, panel));
        view.findViewById(R.id.basic_tab_color).performClick();
    }

    /**
     * The keyboard's height is known: the panel under the text shows again.
     */
    static void restoreLayout(LHH_OnlineEditTextView view) {
        view.bottomPanel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: heights 1800 then 1000: the first sets maxHeight to 1800, and the second, being
        // smaller, clears keyboardLayoutPending while maxHeight stays at 1800.
        if (h > maxHeight) {
            maxHeight = h;
        } else if (h < maxHeight) {
            keyboardLayoutPending = false;
        }
        // Posted rather than run here, so the runnable acts with the new w and h after this layout
        // pass ends.
        post(new EditTextLayoutRunnable(this, w, h));
    }
}
