/*
 * Hosts the earlier text tool. It inflates the sticker canvas, label list and label editor, and
 * gives each the others it works with. finishEdit, finishLabelEdit and updateView all end in
 * refresh. refresh redraws the stickers and tells the event and edit listeners that are set.
 */
package com.solmelin.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.labelview.LHHEditLabelView;
import com.solmelin.instatextview.labelview.LHHListLabelView;

/**
 * The earlier text tool: texts are written in the label editor, and labels come from the label
 * list; both are placed as stickers on the sticker canvas bound to getTextStickerManager().
 */
public class LHHInstaTextView extends FrameLayout {

    LHHShowTextStickerView textStickerView;
    LHHListLabelView listLabelView;
    LHHEditLabelView editLabelView;
    private SimpleListener eventListener;
    private SimpleCallback textEditListener;

    public LHHInstaTextView(Context context) {
        super(context);
        initView();
    }

    public LHHInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_insta_text_view, this, true);
        textStickerView = (LHHShowTextStickerView) findViewById(R.id.show_text_view);
        listLabelView = (LHHListLabelView) findViewById(R.id.list_label_view);
        editLabelView = (LHHEditLabelView) findViewById(R.id.edit_label_view);
        // The sticker canvas gets this view as its editor. The list and the label editor each get
        // the host, the canvas and each other.
        textStickerView.setEditorView(this);
        listLabelView.setInstaTextView(this);
        listLabelView.setStickerView(textStickerView);
        listLabelView.setEditLabelView(editLabelView);
        editLabelView.setInstaTextView(this);
        editLabelView.setStickerView(textStickerView);
        editLabelView.setListView(listLabelView);
    }

    public final LHHShowTextStickerView getTextStickerManager() {
        return textStickerView;
    }

    public final void setEventListener(SimpleListener listener) {
        eventListener = listener;
    }

    public final void setTextCallback(StickerListener listener) {
        textStickerView.setStickerListener(listener);
    }

    public final void setOnTextEditListener(SimpleCallback listener) {
        textEditListener = listener;
    }

    /**
     * Opens the label editor on a new, empty text.
     */
    public final void addText() {
        editLabelView.showLabel(null);
    }

    public final void showLabelList() {
        listLabelView.setVisibility(View.VISIBLE);
    }

    public final void finishLabelEdit() {
        // The list is hidden, not removed, so showLabelList can bring it back later.
        listLabelView.setVisibility(View.INVISIBLE);
        refresh();
    }

    /**
     * A text was placed: the label editor closes.
     */
    public final void finishEdit() {
        // The editor is hidden only if it is showing, but the stickers refresh either way.
        if (editLabelView.getVisibility() == View.VISIBLE) {
            editLabelView.setVisibility(View.INVISIBLE);
        }
        refresh();
    }

    /**
     * Either listener may be unset. Each is called only when set, the event listener first.
     */
    private void refresh() {
        textStickerView.refreshStickers();
        if (eventListener != null) {
            eventListener.onTrigger();
        }
        if (textEditListener != null) {
            textEditListener.onEvent();
        }
    }

    /**
     * Static, so other classes of the package can reach the private refresh.
     */
    static void updateView(LHHInstaTextView view) {
        view.refresh();
    }
}
