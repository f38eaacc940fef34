/*
 * Frame layout that inflates its theme list layout into itself, finds the horizontal list and
 * wires it to a ThemeAdapter over a new ThemeRepository. Taps go to ThemeItemClickListener, which
 * reads themeRepository, selectionListener and adapter from this view at click time.
 * selectionListener is not assigned in this class, and taps change the highlight only while it is
 * non-null.
 */
package org.cynefen.slideshow.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;

import org.cynefen.musicvideo.slideshowtemp.R;

public class ThemeListView extends FrameLayout {


    private LHHWBHorizontalListView listView;

    protected ThemeAdapter adapter;

    ThemeRepository themeRepository;
    ThemeSelectionListener selectionListener;
    private Context context;

    public ThemeListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.theme_list_view, this, true);

        listView = (LHHWBHorizontalListView) findViewById(R.id.hrzFilter);
        // The click listener is attached before the repository and adapter exist, which is fine
        // because it reads them only when a tap arrives.
        listView.setOnItemClickListener(new ThemeItemClickListener(this));

        themeRepository = new ThemeRepository(context);
        this.adapter = new ThemeAdapter(getContext(), themeRepository);
        this.listView.bindAdapter(this.adapter);
    }
}
