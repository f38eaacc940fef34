/*
 * Frame layout that inflates its own layout, fills a horizontal list with every effect from a
 * SpecialEffectList, and wires item, cancel and confirm clicks to listeners that hold this view.
 * Those listeners reach resources and adapter through package access.
 */
package org.cynefen.slideshow.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.SpecialEffectAdapter;
import org.cynefen.slideshow.filter.effect.SpecialEffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

public class SpecialEffectView extends FrameLayout
{
    private Context context;

    protected SpecialEffectAdapter adapter;

    private LHHWBHorizontalListView listView;

    SpecialEffectList resources;

    private int itemWidth = 100;
    private int listWidth = 100;

    public SpecialEffectView(Context aContext, AttributeSet aSet) {
        super(aContext, aSet);

        context = aContext;

        // Inflated with attachToRoot true before initViews runs, because initViews looks up by id
        // the children this adds.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.special_effect_view, this,true);

        initViews();
    }

    private void initViews()
    {
        // Screen width less 130 dp, both converted by ScreenUtils.
        listWidth = ScreenUtils.getScreenWidth(context);
        listWidth -= ScreenUtils.dpToPx(context, 130);

        // TRY INIT VIEWS
        listView = findViewById(R.id.hrzFilter);
        resources = new SpecialEffectList();

        listView.setOnItemClickListener(new EffectItemClickListener(this));

        int size = resources.getCount();
        // Copies each effect into an array, since the adapter is built from one.
        SpecialEffectRes[] effects = new SpecialEffectRes[size];
        for (int i = 0; i < size; i++) {
            effects[i] = resources.getEffect(i);
        }

        adapter = new SpecialEffectAdapter(getContext(), effects);
        listView.bindAdapter(adapter);

        findViewById(R.id.edit_view_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.edit_view_confirm).setOnClickListener(new ConfirmClickListener(this));
    }

}
