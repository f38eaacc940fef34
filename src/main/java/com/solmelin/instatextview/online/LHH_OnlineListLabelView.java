/*
 * Shows the material server's label groups as pages of a ViewPager, with three tabs that switch
 * pages. The groups are requested the first time the view becomes visible, and again on a later
 * showing if a request failed; loading and loaded keep a second request from going out.
 * onLabelsLoaded parses the reply into lists of OnlineLabel and hands them to
 * OnlineLabelPagerAdapter, which draws the previews. A tapped preview calls applyLabel, which
 * hides the list and opens the label in the label editor. The editor gets a listener that places
 * the label through the host text view, so setViews must be called first.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlario.solmelin.ui.DismissListener;
import com.solmelin.instatextview.R;
import com.solmelin.instatextview.textview.LHHShowTextStickerView3;
import com.solmelin.lib.text.TextDrawer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The label list of the online text tool: the label groups of the material server, one page and
 * tab each (three at most), loaded the first time the list shows. A label tapped opens in the
 * label editor.
 */
public class LHH_OnlineListLabelView extends FrameLayout {

    static final String LABEL_MATERIAL = "text_label";

    ViewPager pager;
    TextView firstTab;
    TextView secondTab;
    TextView thirdTab;
    LHHShowTextStickerView3 surfaceView;
    DismissListener dismissListener;
    LHH_OnlineInstaTextView instaTextView;
    LHH_OnlineEditLabelView editLabelView;
    private OnlineLabelPagerAdapter adapter;
    /**
     * True while a request is out. Either reply clears it, so a failed load can be tried again.
     */
    private boolean loading;
    /**
     * Set only after a reply parses, which stops further requests for the life of the view.
     */
    private boolean loaded;

    public LHH_OnlineListLabelView(Context context) {
        super(context);
        initView();
    }

    public LHH_OnlineListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bm_text_list_label_view, this, true);
        pager = (ViewPager) findViewById(R.id.label_view_pager);
        adapter = new OnlineLabelPagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ListLabelPageChangeListener(this));
        findViewById(R.id.button_back).setOnClickListener(new ListLabelDismissClickListener(this));
        firstTab = (TextView) findViewById(R.id.btn_label_new_year);
        // Each tab turns the pager to its own fixed page, 0 to 2 in tab order.
        firstTab.setOnClickListener(new OnlineLabelTabClickListener(this, 0));
        secondTab = (TextView) findViewById(R.id.btn_label_love);
        secondTab.setOnClickListener(new OnlineLabelTabClickListener(this, 1));
        thirdTab = (TextView) findViewById(R.id.btn_label_label);
        thirdTab.setOnClickListener(new OnlineLabelTabClickListener(this, 2));
    }

    public final void setSurfaceView(LHHShowTextStickerView3 surfaceView) {
        this.surfaceView = surfaceView;
    }

    public final void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    final void setViews(LHH_OnlineInstaTextView instaTextView, LHH_OnlineEditLabelView editLabelView) {
        this.instaTextView = instaTextView;
        this.editLabelView = editLabelView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only a change to VISIBLE can send a request, so hiding the list, as applyLabel does,
        // never does.
        if (visibility == View.VISIBLE && !loaded && !loading) {
            loading = true;
            MaterialApiClient.getInstance(getContext()).requestMaterial(new OnlineLabelListCallback(this),
                    LHH_OnlineInstaTextView.AD_TAG, LABEL_MATERIAL);
        }
    }

    /**
     * The server's reply: {"data": [{"name": group, "labels": [{"text", "color", "font"}]}]}.
     */
    final void onLabelsLoaded(String json) {
        loading = false;
        try {
            JSONArray data = new JSONObject(json).getJSONArray("data");
            List<List<OnlineLabel>> groups = new ArrayList<List<OnlineLabel>>();
            TextView[] tabs = {firstTab, secondTab, thirdTab};
            // Groups beyond the three tabs are dropped, so five groups give three pages. With
            // fewer groups, the unused tabs keep their layout text and have no page.
            for (int i = 0; i < data.length() && i < tabs.length; i++) {
                JSONObject group = data.getJSONObject(i);
                tabs[i].setText(group.getString("name"));
                JSONArray labels = group.getJSONArray("labels");
                List<OnlineLabel> list = new ArrayList<OnlineLabel>();
                for (int j = 0; j < labels.length(); j++) {
                    list.add(new OnlineLabel(labels.getJSONObject(j)));
                }
                groups.add(list);
            }
            adapter.setGroups(groups);
            loaded = true;
            resetTabs(this);
            // All tabs are cleared first, then the first one is marked as selected.
            firstTab.setSelected(true);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any malformed part fails the whole load. loaded stays false, so the next showing
            // asks again.
            onLabelsFailed();
        }
    }

    final void onLabelsFailed() {
        loading = false;
        // Only shows the no-network message; the tabs and pages stay as they were.
        Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list steps aside for the label editor, which brings it back when dismissed.
     */
    final void applyLabel(OnlineLabel label) {
        // Until setViews supplies an editor, a tap on a label is ignored.
        if (editLabelView != null) {
            TextDrawer drawer = label.createDrawer(getContext());
            setVisibility(View.INVISIBLE);
            editLabelView.editLabel(drawer, new OnlineLabelConfirmListener(instaTextView, drawer), this);
        }
    }

    /**
     * Static, package-visible helper that clears all three tabs so the caller can then mark one.
     */
    static void resetTabs(LHH_OnlineListLabelView view) {
        view.firstTab.setSelected(false);
        view.secondTab.setSelected(false);
        view.thirdTab.setSelected(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every touch, so touches on the list are consumed here and don't reach
        // views beneath it.
        super.onTouchEvent(event);
        return true;
    }
}
