package com.solmelin.instatextview.online;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView;
import com.solmelin.instatextview.edit.TextConfirmListener;
import com.solmelin.lib.text.TextDrawer;

/**
 * The label editor of the online text tool: a label's text is changed and confirmed, or the
 * editor is dismissed and the label list it came from (the hidden view) shows again.
 */
public class LHH_OnlineEditLabelView extends FrameLayout {

    InputMethodManager inputMethodManager;
    LHH_TextFixedView labelEditText;
    boolean delayHide;
    String labelText;
    TextChangeListener textListener;
    DismissCallback dismissCallback;
    View hiddenView;

    public LHH_OnlineEditLabelView(Context context) {
        super(context);
        initView();
    }

    public LHH_OnlineEditLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_edit_label_view, this, true);
        labelEditText = (LHH_TextFixedView) findViewById(R.id.label_fixed_view);
        labelEditText.setOnEditorActionListener(new EditLabelEditorActionListener(this));
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.button_label_ok).setOnClickListener(new EditLabelConfirmClickListener(this));
        findViewById(R.id.button_label_back).setOnClickListener(new EditLabelDismissClickListener(this));
    }

    /**
     * Opens on the label; the listener hears the confirmed text. The hidden view, when given,
     * shows again if the editor is dismissed.
     */
    public final void editLabel(TextDrawer label, TextConfirmListener listener, View hiddenView) {
        labelText = label.getText();
        this.hiddenView = hiddenView;
        delayHide = hiddenView != null;
        labelEditText.setTextDrawer(label);
        labelEditText.setListener(listener);
        setVisibility(View.VISIBLE);
        labelEditText.onShown();
        inputMethodManager.showSoftInput(labelEditText, 0);
    }

    public final void setTextListener(TextChangeListener listener) {
        textListener = listener;
    }

    public final void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }

    /**
     * The typed text goes to the listener, then the editor closes.
     */
    static void confirmLabel(LHH_OnlineEditLabelView view) {
        view.inputMethodManager.hideSoftInputFromWindow(view.labelEditText.getWindowToken(), 0);
        view.labelText = view.labelEditText.getText().toString();
        if (view.labelEditText.getListener() != null) {
            view.labelEditText.getListener().onConfirm(view.labelText);
        }
        if (view.textListener != null) {
            view.textListener.onTextChanged();
        }
        new Handler().post(new EditLabelHideRunnable(view));
    }
}
