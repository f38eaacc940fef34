/*
 * Backs a ListView of media folders with one MediaFolder, from which the row count, names, item
 * counts and day groups all come. Each row's cover is the first item of the folder's first day
 * group. The cover view is tagged with a kind letter plus the item id. ThumbnailLoader either
 * returns a bitmap right away or is handed a FolderCoverCallback, which finds the view again by
 * that tag through listView. setListView has to be called before a late cover can appear, and
 * release clears both the folder and the list.
 */
package com.solmelin.mutimediaselector.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.R;
import com.solmelin.mutimediaselector.pick.loader.ThumbnailLoader;
import com.solmelin.mutimediaselector.pick.media.MediaFolder;

import java.util.List;

/**
 * The list of media folders: each row shows the folder's newest item, its name and how many items
 * it holds. getItems gives a folder's items in day groups, for the grid.
 */
public class FolderListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Package-private so FolderCoverCallback can search it; null before setListView and after
     * release.
     */
    ListView listView;
    private MediaFolder folder;

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    public final void setListView(ListView listView) {
        this.listView = listView;
    }

    public final void setFolder(MediaFolder folder) {
        this.folder = folder;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // With no folder set there are no rows, so the list never calls getItems without one.
        return folder == null ? 0 : folder.getFolderCount();
    }

    @Override
    public final Object getItem(int position) {
        return getItems(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final List getItems(int position) {
        return folder.getItems(position);
    }

    public final String getFolderName(int position) {
        return folder.getFolderName(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.muti_res_view_list_bucket, null);
        }
        // Needs every folder to have at least one day group with at least one item; the first one
        // is the newest, by MediaFolder's ordering.
        LHHMediaItemRes cover = (LHHMediaItemRes) ((List) getItems(position).get(0)).get(0);
        ((TextView) convertView.findViewById(R.id.res_bucket_title)).setText(getFolderName(position));
        ((TextView) convertView.findViewById(R.id.res_bucket_info)).setText(String.valueOf(folder.getItemCount(position)));
        ImageView coverView = (ImageView) convertView.findViewById(R.id.res_bucket_img);
        // the same tag as the loader's callback gives, "V" for a video and "I" for a picture
        coverView.setTag((cover instanceof LHHVideoMediaItem ? "V" : "I") + cover.getId());
        // Clears a reused row's old cover so it doesn't show while this folder's cover loads.
        coverView.setImageBitmap(null);
        // Asks for a 72 dp thumbnail.
        Bitmap bitmap = ThumbnailLoader.getInstance().loadThumbnail(context, cover,
                ScreenUtils.dpToPx(context, 72), getCount(), new FolderCoverCallback(this));
        // A bitmap that is ready now is shown here; otherwise the callback fills the view later.
        if (bitmap != null && !bitmap.isRecycled()) {
            coverView.setImageBitmap(bitmap);
        }
        return convertView;
    }

    /**
     * Lets go of the folders and the list.
     */
    public final void release() {
        folder = null;
        listView = null;
        // getCount is now 0, so the list drops every row.
        notifyDataSetChanged();
    }
}
