/*
 * Builds the online text tool. While the shared font list is empty, it fills that list and its own
 * typeface list with the app's asset fonts and asks the material server for more. It then inflates
 * its layout and wires the sticker canvas, text editor, label list and label editor to each other.
 * The server's font reply comes through OnlineFontListCallback into onFontsLoaded, which appends
 * the online fonts and redraws the editor's font panel. Finished texts and labels return through
 * onTextCommitted, which posts a sticker for a non-empty text and otherwise only refreshes.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.font.TextFontRes;
import com.solmelin.instatextview.font.manager.TextFontManager;
import com.solmelin.instatextview.textview.LHHShowTextStickerView3;
import com.solmelin.instatextview.textview.SimpleListener;
import com.solmelin.instatextview.textview.StickerListener;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The online text tool: texts and labels as in the text tool, with the fonts of the app followed
 * by the fonts of the material server (downloaded into files/nfonts when first picked) and the
 * labels of the material server.
 */
public class LHH_OnlineInstaTextView extends FrameLayout {

    static final String AD_TAG = "instatextview";
    static final String FONT_MATERIAL = "text_font";

    /**
     * Static, so every instance shares it. Each add here goes with an add to
     * FontListAdapter.fonts, so a font and its typeface share one position, the index that
     * OnlineLabel reads.
     */
    private static List<Typeface> typefaces = new ArrayList<Typeface>();

    LHHShowTextStickerView3 stickerView;
    LHH_OnlineEditTextView editTextView;
    LHH_OnlineListLabelView listLabelView;
    LHH_OnlineEditLabelView editLabelView;
    private SimpleListener eventListener;

    public LHH_OnlineInstaTextView(Context context) {
        super(context);
        initView();
    }

    public LHH_OnlineInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The shared lists are filled once. A later instance finds the fonts already there, so it
        // neither reloads the assets nor asks the server again.
        if (FontListAdapter.fonts.isEmpty()) {
            TextFontManager manager = new TextFontManager(getContext());
            for (int i = 0; i < manager.getCount(); i++) {
                TextFontRes res = manager.getRes(i);
                OnlineFontResource font = new OnlineFontResource();
                font.setType(ResourceType.ASSERT);
                font.setFileName(res.getName());
                font.setLabel(res.getName());
                font.setLocalPath(res.getAssetPath());
                FontListAdapter.fonts.add(font);
                typefaces.add(font.loadTypeface(getContext()));
            }
            // The request is sent after the app's fonts are in, so the server's fonts are appended
            // behind them.
            MaterialApiClient.getInstance(getContext()).requestMaterial(new OnlineFontListCallback(this), AD_TAG, FONT_MATERIAL);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_online_insta_text_view, this, true);
        stickerView = (LHHShowTextStickerView3) findViewById(R.id.show_text_view);
        editTextView = (LHH_OnlineEditTextView) findViewById(R.id.online_edit_text_view);
        listLabelView = (LHH_OnlineListLabelView) findViewById(R.id.online_list_label_view);
        editLabelView = (LHH_OnlineEditLabelView) findViewById(R.id.online_edit_label_view);
        // The text editor gets this host directly. The label list gets the sticker canvas, and
        // also the label editor it opens labels in.
        editTextView.instaTextView = this;
        listLabelView.setSurfaceView(stickerView);
        listLabelView.setViews(this, editLabelView);
    }

    /**
     * The typefaces of the font list, in its order; an online font not yet downloaded has none.
     */
    public static List<Typeface> getTypefaces() {
        return typefaces;
    }

    public final LHHShowTextStickerView3 getTextStickerManager() {
        return stickerView;
    }

    public final void setEventListener(SimpleListener listener) {
        eventListener = listener;
    }

    public final void setTextCallback(StickerListener listener) {
        stickerView.setStickerListener(listener);
    }

    public final void addText() {
        editTextView.editText(new TextDrawer(getContext(), ""));
    }

    public final void showLabelList() {
        listLabelView.setVisibility(View.VISIBLE);
    }

    /**
     * A text or label is done: one with text is placed.
     */
    final void onTextCommitted(TextDrawer drawer) {
        drawer.finishEditing();
        // An empty text places nothing and only refreshes the stickers and the event listener, as
        // when a new text is confirmed with no words.
        if (drawer.getText().length() > 0) {
            // Posted rather than run at once, so the sticker is handled on a later pass of the UI
            // thread's queue, after the current event.
            post(new InstaTextItemRunnable(this, new TextItem(drawer)));
        } else {
            updateView(this);
        }
    }

    /**
     * The server's fonts: {"data": [{"name": file name, "label", "url": zip}]}, after the app's.
     */
    final void onFontsLoaded(String json) {
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            // Online fonts live in the app's private files directory under nfonts, one name.ttf
            // each. For example, the name "brush" maps to files/nfonts/brush.ttf.
            String dir = getContext().getFilesDir().getAbsolutePath() + "/nfonts/";
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                OnlineFontResource font = new OnlineFontResource();
                font.setType(ResourceType.ONLINE);
                font.setFileName(item.getString("name"));
                // A missing label falls back to the file name. A missing name or url throws and
                // ends the loop, and the fonts appended before it stay.
                font.setLabel(item.optString("label", item.getString("name")));
                font.setUrl(item.getString("url"));
                font.setLocalPath(dir + item.getString("name") + ".ttf");
                // A file already at the local path, from an earlier download, marks the font as
                // downloaded.
                if (new File(dir + item.getString("name") + ".ttf").exists()) {
                    font.markDownloaded();
                }
                FontListAdapter.fonts.add(font);
                typefaces.add(font.loadTypeface(getContext()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((BaseAdapter) ((ListView) editTextView.secondPanel).getAdapter()).notifyDataSetChanged();
    }

    /**
     * Redraws the sticker canvas, then tells the event listener if one is set.
     */
    private void refresh() {
        stickerView.refreshStickers();
        if (eventListener != null) {
            eventListener.onTrigger();
        }
    }

    /**
     * Static, so other classes of the package can reach the private refresh.
     */
    static void updateView(LHH_OnlineInstaTextView view) {
        view.refresh();
    }
}
