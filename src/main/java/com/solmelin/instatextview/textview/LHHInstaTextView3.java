package com.solmelin.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHHEditTextView3;
import com.solmelin.instatextview.labelview.LHHEditLabelView3;
import com.solmelin.instatextview.labelview.LHHListLabelView3;
import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The text tool over the editors' preview. addText() opens the editor on a new text; confirming
 * it puts the text on the preview's sticker canvas as a sticker. From the editor the label list
 * opens, whose labels are edited and placed the same way.
 */
public class LHHInstaTextView3 extends FrameLayout {

    private static List<Typeface> typefaces = new ArrayList<Typeface>();

    LHHShowTextStickerView3 textStickerView;
    LHHEditTextView3 editLayout;
    LHHListLabelView3 listLabelView;
    LHHEditLabelView3 editLabelView;
    TextItem extraItem;
    private SimpleListener eventListener;
    private SimpleCallback textEditListener;

    public LHHInstaTextView3(Context context) {
        super(context);
        initView();
    }

    public LHHInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_insta_text_view3, this, true);
        textStickerView = (LHHShowTextStickerView3) findViewById(R.id.show_text_view);
        editLayout = (LHHEditTextView3) findViewById(R.id.edit_text_view);
        listLabelView = (LHHListLabelView3) findViewById(R.id.list_label_view);
        editLabelView = (LHHEditLabelView3) findViewById(R.id.edit_label_view);
        editLayout.setInstaTextView(this);
        textStickerView.setEditorView(editLayout);
        listLabelView.setInstaTextView(this);
        listLabelView.setStickerView(textStickerView);
        listLabelView.setEditLabelView(editLabelView);
        editLabelView.setInstaTextView(this);
        editLabelView.setStickerView(textStickerView);
        editLabelView.setListView(listLabelView);
    }

    /**
     * The typefaces the text tools offer, in font list order; the application sets them at start.
     */
    public static void setTypefaces(List<Typeface> list) {
        typefaces = list;
    }

    public static List<Typeface> getTypefaces() {
        return typefaces;
    }

    public final LHHShowTextStickerView3 getTextStickerManager() {
        return textStickerView;
    }

    /**
     * Told when the text tool closes.
     */
    public final void setEventListener(SimpleListener listener) {
        eventListener = listener;
    }

    /**
     * Told of each text sticker put on the preview.
     */
    public final void setTextCallback(StickerListener listener) {
        textStickerView.setStickerListener(listener);
    }

    /**
     * Told when an edit is over.
     */
    public final void setOnTextEditListener(SimpleCallback listener) {
        textEditListener = listener;
    }

    /**
     * Opens the editor on a new, empty text in the first typeface.
     */
    public final void addText() {
        TextDrawer drawer = new TextDrawer(getContext(), "");
        if (!typefaces.isEmpty()) {
            drawer.setTypeface(typefaces.get(0));
        }
        textStickerView.setVisibility(View.INVISIBLE);
        editLayout.editText(drawer);
    }

    /**
     * The editor's text is confirmed: an empty text closes the editor, any other is placed.
     */
    public final void commitText(TextDrawer drawer) {
        if (drawer == null) {
            return;
        }
        drawer.finishEditing();
        if (drawer.getText().length() == 0) {
            editLayout.finishEdit();
        } else {
            post(new StickerAddRefreshRunnable(this, new TextItem(drawer)));
        }
    }

    /**
     * The editor is left for the label list.
     */
    public final void showLabelList() {
        editLayout.setState(View.INVISIBLE);
        listLabelView.setVisibility(View.VISIBLE);
    }

    /**
     * The label list is left for the editor.
     */
    public final void closeLabelList() {
        listLabelView.setVisibility(View.INVISIBLE);
        editLayout.setState(View.VISIBLE);
    }

    /**
     * A label was placed, or the label list was left: the label views close and so does the edit.
     */
    public final void finishLabelEdit() {
        listLabelView.setVisibility(View.INVISIBLE);
        editLabelView.setVisibility(View.INVISIBLE);
        editLayout.finishEdit();
    }

    /**
     * The editor closed: the stickers show again and the listeners hear of it.
     */
    public final void onEditFinished() {
        post(new ShowViewRunnable(this));
        if (eventListener != null) {
            eventListener.onTrigger();
        }
        if (textEditListener != null) {
            textEditListener.onEvent();
        }
    }

    private void refresh() {
        editLayout.finishEdit();
    }

    static void callRefresh(LHHInstaTextView3 view) {
        view.refresh();
    }
}
