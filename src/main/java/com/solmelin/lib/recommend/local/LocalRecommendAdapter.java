/*
 * Feeds a ListView with full-width recommendation rows built from the item maps given to setItems.
 * The constructor sizes the main image from the screen width at the 480:343 reference ratio.
 * getView inflates or reuses a row, recycles the bitmaps it showed before, loads the icon and main
 * image by name and wires the install button to LocalItemClickListener, which reports to listener.
 * The holders of every inflated row are kept, so releaseResources can recycle their bitmaps.
 */
package com.solmelin.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.sysoperation.R;
import com.solmelin.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// LHHLocalRecommendActivity 的 adapter
public final class LocalRecommendAdapter extends BaseAdapter {


    private Context context;
    private List<Map<String, Object>> items;

    /**
     * Reference size; only the ratio 343/480 matters.
     */
    private int imageMainWidth = 480;
    private int imageMainHeight = 343;
    private int itemWidth;
    private int itemHeight;
    private int rowHeight;

    /**
     * Every holder ever inflated, so that bitmaps of off-screen rows are recycled too.
     */
    private List<LocalItemViewHolder> holders = new ArrayList<LocalItemViewHolder>();

    // 监听接口
    AppLaunchListener listener;

    // 构造
    public LocalRecommendAdapter(Context context) {
        this.context = context;
        itemWidth = ScreenUtils.getScreenWidth(context);
        // For example, itemWidth 960 gives 480/960 = 0.5, so itemHeight = 343 / 0.5 = 686. The
        // cast drops fractions.
        itemHeight = (int)(imageMainHeight / ((float) imageMainWidth / itemWidth));
        // Adds a 20dip margin to the image height. getView uses this for the main frame, and adds
        // 130dip more for the whole row.
        rowHeight = itemHeight + ScreenUtils.dip2px(context, 20.0F);

        // There are no rows until setItems is called; getCount returns 0 meanwhile.
        this.items = null;
    }

    public final void releaseResources() {
        if (null != items) {
            // Clears the list passed to setItems, which in the activity is the data holder's own
            // list.
            items.clear();
            items = null;
        }
        for (int i = 0; i < holders.size(); i++) {
            LocalItemViewHolder h = holders.get(i);
            // Unsets the bitmap before recycling, so the ImageView never draws a recycled bitmap.
            h.icon.setImageBitmap(null);
            if (null != h.iconBitmap) {

                if (!h.iconBitmap.isRecycled()) {
                    h.iconBitmap.recycle();
                }
            }
            h.iconBitmap = null;

            h.mainImage.setImageBitmap(null);
            if (null != h.mainBitmap) {

                if (!h.mainBitmap.isRecycled()) {
                    h.mainBitmap.recycle();
                }
            }
            h.mainBitmap = null;
        }
        holders.clear();
    }

    public final void setListener(AppLaunchListener listener) {
        this.listener = listener;
    }

    /**
     * The rows to show, from LocalRecommendDataHolder.getItems().
     */
    public final void setItems(List<Map<String, Object>> items) {
        this.items = items;
        // Makes the ListView ask for getCount again and rebind its visible rows.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int pos) {

        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {

        return pos;
    }

    @Override
    public final View getView(int pos, View v, ViewGroup vg) {
        LocalItemViewHolder h;
        // Any non-null convertView is treated as carrying a LocalItemViewHolder tag, as every view
        // this method inflates does.
        if (null == v) {

            // 创建view
            v = LayoutInflater.from(context).inflate(R.layout.bm_view_recommend_item, vg, false);

            h = new LocalItemViewHolder(this);
            h.icon = (ImageView) v.findViewById(R.id.img_icon);
            h.mainImage = (ImageView) v.findViewById(R.id.image_main);
            h.installText = (TextView) v.findViewById(R.id.txt_install);
            h.description = (TextView) v.findViewById(R.id.txt_Desc);
            h.installButton = (FrameLayout) v.findViewById(R.id.install_btn);
            h.mainFrame = (FrameLayout) v.findViewById(R.id.fl_main);

            v.setTag(h);
            // Recorded so releaseResources can reach this row's bitmaps later.
            holders.add(h);
        } else {
            h = (LocalItemViewHolder) v.getTag();
            // For a reused row, recycles the last item's bitmaps first, so each holder holds at
            // most one bitmap of each kind.
            h.icon.setImageBitmap(null);
            if (null != h.iconBitmap) {

                if (!h.iconBitmap.isRecycled()) {
                    h.iconBitmap.recycle();
                }
            }
            h.iconBitmap = null;

            h.mainImage.setImageBitmap(null);
            if (null != h.mainBitmap) {

                if (!h.mainBitmap.isRecycled()) {
                    h.mainBitmap.recycle();
                }
            }
            h.mainBitmap = null;
        }
        // The row height is rowHeight + 130dip. For example, a 686px image gives 686 + dip2px(20)
        // + dip2px(130).
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight + ScreenUtils.dip2px(context, 130.0F)));

        final Map<String, Object> currentItem = items.get(pos);

        Bitmap iconBitmap = null;
        try {
            // An OutOfMemoryError leaves the image null, so the row still shows its text.
            iconBitmap = BitmapLoader.load(context.getResources(),
                    String.valueOf(currentItem.get("image_icon")));
        } catch (OutOfMemoryError error) {
        }
        h.iconBitmap = iconBitmap;
        h.icon.setImageBitmap(iconBitmap);

        h.installText.setText(String.valueOf(currentItem.get("txt_install")));

        h.description.setText(String.valueOf(currentItem.get("txt_desc")));

        Bitmap mainBitmap = null;
        try {
            mainBitmap = BitmapLoader.load(context.getResources(),
                    String.valueOf(currentItem.get("image_main")));
        } catch (OutOfMemoryError error) {
        }
        h.mainBitmap = mainBitmap;
        h.mainImage.setImageBitmap(mainBitmap);

        FrameLayout.LayoutParams mainFrameLayoutParams = (FrameLayout.LayoutParams) h.mainFrame.getLayoutParams();
        // Changes the existing params object in place, giving the main frame the image height plus
        // its margin.
        mainFrameLayoutParams.height = rowHeight;

        // A fresh listener captures this position's map, so a reused row launches the item it
        // currently shows.
        h.installButton.setOnClickListener(new LocalItemClickListener(this, currentItem));

        // invalidate imageViews
        h.icon.invalidate();
        h.mainImage.invalidate();

        return v;
    }

}
