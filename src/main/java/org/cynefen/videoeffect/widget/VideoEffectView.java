/*
 * Frame that shows the special effects of a SpecialEffectList in a horizontal list. Both
 * constructors run initView. initView inflates the layout, computes availableWidth and fills the
 * adapter in setupSpecialEffect. It then wires the img_ok and FrameLayout1 views to click
 * listeners. release unbinds and recycles the adapter and leaves listView and effectAdapter null.
 */
package org.cynefen.videoeffect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;
import com.solmelin.lib.util.ScreenUtils;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.SpecialEffectAdapter;
import org.cynefen.slideshow.filter.effect.SpecialEffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

public class VideoEffectView extends FrameLayout {


    /*UI*/
    private LHHWBHorizontalListView listView;
    /*Effect Resource*/
    SpecialEffectList effectProvider;
    protected SpecialEffectAdapter effectAdapter;
    EffectSelectionListener listener;
    private Context context;
    private int defaultWidth = 100;
    private int availableWidth = 100;

    public VideoEffectView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VideoEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void setListener(EffectSelectionListener listener) {
        this.listener = listener;
    }

    private void initView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.video_effect_view, this, true);
        // Screen width minus 130 dp in pixels: on a 1080 px screen where dpToPx returns 390,
        // availableWidth is 690.
        availableWidth = ScreenUtils.getScreenWidth(context)
                - ScreenUtils.dpToPx(context, 130f);
        setupSpecialEffect();
        findViewById(R.id.img_ok).setOnClickListener(new EffectConfirmClickListener(this));
        findViewById(R.id.FrameLayout1).setOnClickListener(new EffectBackgroundClickListener(this));
    }

    private void setupSpecialEffect() {
        this.listView = (LHHWBHorizontalListView) findViewById(R.id.hrzFilter);
        effectProvider = new SpecialEffectList();
        listView.setOnItemClickListener(new SpecialEffectItemClickListener(this));
        int amount = effectProvider.getCount();
        SpecialEffectRes[] effects = new SpecialEffectRes[amount];
        SpecialEffectRes temp;
        // Copies the effects in provider order, so list position i shows
        // effectProvider.getEffect(i).
        for (int i = 0; i < amount; i++) {
            temp = effectProvider.getEffect(i);
            effects[i] = temp;
        }
        effectAdapter = new SpecialEffectAdapter(getContext(), effects);
        this.listView.bindAdapter(this.effectAdapter);
    }

    /**
     * A second call does nothing, since the first leaves both fields null.
     */
    public final void release() {
        if (listView != null) {
            // Binding null detaches the adapter from the list before its holders are recycled
            // below.
            listView.bindAdapter(null);
            listView = null;
        }
        if (effectAdapter != null) {
            effectAdapter.recycleHolders();
            effectAdapter = null;
        }
    }
}
