/*
 * Shows the clips of the edit list as video and image rows. Rows come from a ClipManager when it
 * holds clips, otherwise from the items list. In the second case getResource returns null, and
 * binding reads path, duration and trim from the items. Alongside the rows it keeps an
 * ItemPositionHelper timeline with one entry per video item. The timeline is rebuilt on
 * construction and in addItems, and patched by insertItem, removeItem and moveItem. Video frames
 * are cached, or extracted by ThumbnailLoader2 and shown by ThumbnailBinder.
 */
package com.lanlario.solmelin.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.util.ItemPositionHelper;
import com.lanlario.solmelin.util.MediaItemUtils;
import com.lanlario.solmelin.util.TimelineItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.slideshow.trans.TransRes;

public final class ResourceListAdapter extends Adapter {

    /**
     * Media items in row order; also the source of the timeline, which counts only the videos in
     * it.
     */
    private List<LHHMediaItemRes> items;

    ActionListener listener;
    Context context;
    LruCache<String, Bitmap> thumbnailCache;
    Marker itemListener;
    private int thumbnailSize;

    /**
     * When this holds clips, it overrides items for row count, view type and bound data.
     */
    private ClipManager resources;

    private ItemPositionHelper timeline;

    public final ItemPositionHelper getTimeline() {
        return timeline;
    }

    public final void moveItem(int fromPos, int toPos) {
        // The row at fromPos is rebound before the range check; the items list itself is not
        // reordered here, only the timeline is told of the move.
        notifyItemChanged(fromPos);
        if (fromPos < 0 || fromPos > getItemCount() - 1) {
            return;
        }
        timeline.update(fromPos, toPos);
    }

    private ResourceListAdapter(Context context) {
        this.context = context;
        this.timeline = new ItemPositionHelper();

        // Same sizing as the media list: an eighth of the heap limit, in bytes, since
        // ResourceThumbnailCache sizes entries by byte count.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        this.thumbnailCache = new ResourceThumbnailCache(this, cacheSize);
    }

    public ResourceListAdapter(Context context, List<LHHMediaItemRes> items) {
        // The private constructor runs first, so the timeline exists before updateTimeline fills
        // it.
        this(context);
        this.items = items;
        this.thumbnailSize = ScreenUtils.dip2px(context, 162);
        updateTimeline(this.items);
    }

    private void updateTimeline(List<LHHMediaItemRes> items) {
        if (items != null) {
            List<TimelineItem> temp = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                LHHMediaItemRes item = items.get(i);
                TimelineItem tItem = new TimelineItem();
                // Image items add no entry, so a video's timeline index is the number of videos
                // before it. Example: [video A, image, video B] gives entries [A, B], and B is
                // entry 1. A null list leaves the timeline as it was.
                if (item instanceof LHHVideoMediaItem) {
                    tItem.setDuration(((LHHVideoMediaItem) item).getDuration());
                    tItem.setWidth(ScreenUtils.dip2px(context, 164));
                    temp.add(tItem);
                }
            }
            this.timeline.setItems(temp);
        }
    }

    public final int getTimelinePosition(int position) {
        if (timeline != null)
            return timeline.getPosition(position);
        return 0;
    }

    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        // Only types 1 and 2 occur here, since getItemViewType returns nothing else.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_resource_video, parent, false);
        }
        if (viewType == 2) {
            view = inflater.inflate(R.layout.item_resource_image, parent, false);
        }
        return new MultiViewHolder(this, view, viewType);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        MultiViewHolder viewHolder = (MultiViewHolder) holder;
        // Null when there are no clips or position is past them; the branches below then fall back
        // to items.
        InputRes res = getResource(position);

        switch (getItemViewType(position)) {
            case 1:
                String path;
                long duration, clipStart, clipEnd;

                if (res != null) {
                    path = res.path;
                    duration = res.duration;
                    clipStart = res.startTime;
                    clipEnd = res.endTime;
                } else {
                    path = items.get(position).getPath();
                    duration = ((LHHVideoMediaItem) items.get(position)).getDuration();
                    clipStart = ((LHHVideoMediaItem) items.get(position)).getTrimStart();
                    clipEnd = ((LHHVideoMediaItem) items.get(position)).getTrimEnd();
                    // A trim end of -1 means untrimmed, so the clip runs to the full duration.
                    if (clipEnd == -1) {
                        clipEnd = duration;
                    }
                }

                // With a clip the label is its span: start 1000 and end 4000 give 3000. From items
                // it is the full duration, even when trimmed.
                if (res != null) {
                    viewHolder.titleView.setText(MediaItemUtils.formatDuration((int) (clipEnd - clipStart)));
                } else {
                    viewHolder.titleView.setText(MediaItemUtils.formatDuration((int) duration));
                }

                com.bumptech.glide.Glide.with(context)
                        .load(new File(path))
                        .into(viewHolder.coverImage);

                Bitmap thumb1 = this.thumbnailCache.get(path + "0");
                Bitmap thumb2 = this.thumbnailCache.get(path + "1");
                Bitmap thumb3 = this.thumbnailCache.get(path + "2");

                if (thumb1 == null || thumb1.isRecycled()
                        || thumb2 == null || thumb2.isRecycled()
                        || thumb3 == null || thumb3.isRecycled()) {

                    com.bumptech.glide.Glide.with(context)
                            .load(new File(path))
                            .into(viewHolder.thumbnailImage0);

                    com.bumptech.glide.Glide.with(context)
                            .load(new File(path))
                            .into(viewHolder.thumbnailImage1);

                    com.bumptech.glide.Glide.with(context)
                            .load(new File(path))
                            .into(viewHolder.thumbnailImage2);

                    // Extraction runs on the computation scheduler with the clip's start and end;
                    // ThumbnailBinder gets the holder to show the frames on the main thread.
                    io.reactivex.Observable.create(new ThumbnailLoader2(this, path, duration, clipStart, clipEnd))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ThumbnailBinder(this, path, viewHolder));
                } else {
                    if (!thumb1.isRecycled()) {
                        viewHolder.thumbnailImage0.setImageBitmap(thumb1);
                    }
                    if (!thumb2.isRecycled()) {
                        viewHolder.thumbnailImage1.setImageBitmap(thumb2);
                    }
                    if (!thumb3.isRecycled()) {
                        viewHolder.thumbnailImage2.setImageBitmap(thumb3);
                    }
                }

                // Hidden first because holders are reused; shown only when the clip has a
                // TransRes, whose icon is loaded from the assets folder when saved there.
                viewHolder.container.setVisibility(View.GONE);
                if (res != null && res.getTransRes() != null) {
                    viewHolder.container.setVisibility(View.VISIBLE);
                    if (res.getTransRes().saveType == TransRes.ResSaveType.ASSETS) {
                        com.bumptech.glide.Glide.with(context).load("file:///android_asset/" + res.getTransRes().iconPath).into(viewHolder.actionButton);
                    }
                }
                viewHolder.topLayout.setOnClickListener(new ContentSelectListener(this, viewHolder));

                break;
            case 2:
                viewHolder.container.setVisibility(View.GONE);
                if (res != null) {
                    if (res.getTransRes() != null) {
                        // The icon view is tagged with the clip id and shows the bitmap the
                        // ClipManager cached under the clip's label, if present and not recycled.
                        viewHolder.iconView.setTag("preview_" + res.resId);
                        Bitmap bm = resources.getCachedBitmap(res.label);
                        if (bm != null && !bm.isRecycled()) {
                            viewHolder.iconView.setImageBitmap(bm);
                        }
                        viewHolder.container.setVisibility(View.VISIBLE);
                        if (res.getTransRes().saveType == TransRes.ResSaveType.ASSETS) {
                            com.bumptech.glide.Glide.with(context).load("file:///android_asset/" + res.getTransRes().iconPath).into(viewHolder.actionButton);
                        }
                    }
                } else {
                    // Without a clip, the image file is loaded straight from the item's path.
                    com.bumptech.glide.Glide.with(context)
                            .load(new File(items.get(position).getPath()))
                            .into(viewHolder.iconView);
                }
                viewHolder.itemLayout.setOnClickListener(new ItemSelectListener(this, viewHolder));

                break;
        }
    }

    public final LHHMediaItemRes getItem(int position) {
        if (items == null || items.size() == 0)
            return null;

        if (position < 0 || position >= items.size())
            return null;

        return items.get(position);
    }

    public final InputRes getResource(int position) {
        // Null when there is no ClipManager, it has no clips, or position lies outside them.
        if (resources == null || resources.getClipCount() == 0)
            return null;

        if (position < 0 || position >= resources.getClipCount())
            return null;

        return resources.getClipAt(position);
    }

    /**
     * The timeline is rebuilt from the whole list after newItems are appended to it.
     */
    public final void addItems(List<LHHMediaItemRes> newItems) {
        int oldSize = items.size();

        if (newItems != null) {
            for (LHHMediaItemRes item : newItems) {
                if (item != null)
                    items.add(item);
            }
        }
        // The timeline is rebuilt even when nothing was added.
        updateTimeline(items);
        int changed = items.size() - oldSize;
        if (changed > 0) {
            notifyItemRangeInserted(oldSize, changed);
        }
    }

    public final void insertItem(int toPosition, LHHMediaItemRes newItem) {
        if (newItem != null) {
            // The item goes after toPosition. Example: with [video, image, video] and toPosition
            // 1, a new video lands at 2; one video precedes it, so addItem gets 0.
            items.add(toPosition + 1, newItem);

            if (newItem instanceof LHHVideoMediaItem) {
                TimelineItem tItem = new TimelineItem();
                tItem.setDuration(((LHHVideoMediaItem) newItem).getDuration());
                tItem.setWidth(ScreenUtils.dip2px(context, 164));
                // addItem inserts after the index it is given, so the new video's own timeline
                // index less one is passed.
                this.timeline.addItem(videoIndex(toPosition + 1) - 1, tItem);
            }
            notifyItemInserted(toPosition + 1);
        }
    }

    public final void clearCache() {
        if (thumbnailCache != null)
            thumbnailCache.evictAll();
    }

    public final void removeItem(int position) {
        // Checked against getItemCount, which counts clips when the ClipManager has any.
        if (position < 0 || position > getItemCount() - 1) {
            return;
        }

        if (items != null) {
            LHHMediaItemRes removed = items.remove(position);
            // Only videos have timeline entries. videoIndex runs after the removal but counts only
            // the entries before position, which are unchanged. Removing index 2 from [video,
            // image, video] therefore removes timeline entry 1.
            if (removed instanceof LHHVideoMediaItem) {
                this.timeline.removeItem(videoIndex(position));
            }
        }
        notifyItemRemoved(position);
    }

    private int videoIndex(int position) {
        int count = 0;
        // Counts videos before position, stopping at the list end for larger positions.
        for (int i = 0; i < position && i < items.size(); i++) {
            if (items.get(i) instanceof LHHVideoMediaItem) {
                count++;
            }
        }
        return count;
    }

    /**
     * A clip with type 0 maps to the video type 1; any other clip maps to 2.
     */
    @Override
    public final int getItemViewType(int position) {

        if (resources != null && resources.getClipCount() > 0) {
            return resources.getClipAt(position).type == 0 ? 1 : 2;
        } else {
            // Without clips the type comes from the item's class, as in the media list.
            return items.get(position) instanceof LHHVideoMediaItem ? 1 : 2;
        }
    }

    @Override
    public final int getItemCount() {
        // The clip count wins over items; a null items list gives 0.
        if (resources != null && resources.getClipCount() > 0)
            return resources.getClipCount();
        return items != null ? items.size() : 0;
    }
}
