package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.onlinestore.OnlineStoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker bar the editors open over their preview: a row of group tabs with the store and close
 * buttons, and a grid of the chosen group's stickers. A tapped sticker goes to the
 * OnStickerSelectListener.
 */
public class XlbStickerBarView extends FrameLayout {

    /**
     * The bar's width and the width of one grid cell; the store's icon grid uses as many columns.
     */
    public static int barWidth = 720;

    public static int itemWidth = 144;

    private static final int COLUMNS = 5;

    List<StickerGroup> groups = new ArrayList<StickerGroup>();

    int selectedGroup = -1;

    OnStickerSelectListener stickerSelectListener;

    OnCloseListener closeListener;

    private String resourceTag;

    private final LinearLayout groupList;

    private final GridView stickerGrid;

    final StickerGridAdapter gridAdapter;

    public XlbStickerBarView(Context context) {
        this(context, null);
    }

    public XlbStickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_xlb_stickerbar, this, true);
        barWidth = ScreenUtils.getScreenWidth(context);
        itemWidth = barWidth / COLUMNS;
        groupList = (LinearLayout) findViewById(R.id.stickerbar_group_list);
        stickerGrid = (GridView) findViewById(R.id.stickerbar_grid);
        stickerGrid.setNumColumns(COLUMNS);
        gridAdapter = new StickerGridAdapter(this);
        stickerGrid.setAdapter(gridAdapter);
        stickerGrid.setOnItemClickListener(new StickerClickListener(this));
        findViewById(R.id.stickerbar_store).setOnClickListener(new StoreClickListener(this));
        findViewById(R.id.stickerbar_close).setOnClickListener(new CloseClickListener(this));
        refresh();
    }

    /**
     * The name of the group the bar opens on, when there is one of that name.
     */
    public void setResourceTag(String tag) {
        this.resourceTag = tag;
        selectGroup(tag);
    }

    public void setOnStickerSelectListener(OnStickerSelectListener listener) {
        this.stickerSelectListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Reads the groups again (after a download, a delete or a new order) and shows them, keeping the
     * group shown when it is still there.
     */
    public void refresh() {
        String shown = selectedGroup >= 0 && selectedGroup < groups.size() ? groups.get(selectedGroup).getName() : resourceTag;
        groups = new StickerGroupManager(getContext()).getGroups();
        groupList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < groups.size(); i++) {
            View tab = inflater.inflate(R.layout.view_stickerbar_group_item, groupList, false);
            ImageView icon = (ImageView) tab.findViewById(R.id.img_main);
            icon.setImageBitmap(StickerGridAdapter.loadIcon(groups.get(i).getStickers().get(0)));
            tab.setOnClickListener(new GroupClickListener(this, i));
            groupList.addView(tab);
        }
        selectedGroup = -1;
        if (!selectGroup(shown)) {
            showGroup(groups.isEmpty() ? -1 : 0);
        }
    }

    /**
     * Shows the group of that name; false when there is none.
     */
    public boolean selectGroup(String name) {
        for (int i = 0; name != null && i < groups.size(); i++) {
            if (name.equals(groups.get(i).getName())) {
                showGroup(i);
                return true;
            }
        }
        return false;
    }

    void showGroup(int index) {
        selectedGroup = index;
        for (int i = 0; i < groupList.getChildCount(); i++) {
            groupList.getChildAt(i).setBackgroundColor(i == index ? Color.rgb(0x00, 0xdf, 0x84) : Color.TRANSPARENT);
        }
        gridAdapter.setStickers(index >= 0 ? groups.get(index).getStickers() : new ArrayList<StickerRes>());
    }

    void openStore() {
        Intent intent = new Intent(getContext(), OnlineStoreActivity.class);
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
