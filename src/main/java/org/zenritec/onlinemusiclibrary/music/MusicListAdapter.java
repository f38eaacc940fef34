/*
 * Backs the expandable online music list. Each row shows a track's title, duration and cut view,
 * plus add or download controls chosen from the item's source and status. The adapter tracks one
 * selected position: that row is expanded or collapsed according to showNow and hosts the single
 * shared play animation, while every other row is collapsed and loses it. Every inflated row is
 * kept in recycledViews; setSelectedPosition searches that pool by position tag, and release walks
 * it to free seek bars. Row clicks and cut events go through small listener objects to one
 * MusicControlListener field, so setListener must be called before row events have any effect.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicListManager;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicSource;
import org.zenritec.onlinemusiclibrary.music.expandablelist.ExpandableLayoutItem;

public class MusicListAdapter extends BaseAdapter {
    /**
     * Null until setMusicData is called; while it is null, getCount is 0 and getView returns null.
     */
    private MusicListManager musicData;
    /**
     * Package-visible so the row listener classes can read it; each of them checks it for null,
     * and release sets it back to null.
     */
    MusicControlListener listener;
	private Context context;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
	/**
	 * One view shared by all rows: getView adds it to the selected row's head_gif_layout and
	 * removes it from any other row that still holds it.
	 */
	private MusicPlayAnimationView animationView;
	/**
	 * While true, the selected row hides its duration text and shows the animation instead;
	 * setCutVisible also passes the value to that row's cut view.
	 */
	private boolean cutVisible = false;
    /**
     * Decides whether the selected row is expanded or collapsed the next time getView binds it.
     */
    private boolean showNow = false;
    /**
     * Decoded once from a drawable and given to every cut view as its waveform. It is decoded
     * again if it has been recycled, and release recycles it.
     */
    private Bitmap thumbBitmap = null;
    /**
     * The row view last bound or found for selectedPosition. After recycling it may show another
     * position, which setSelectedPosition detects by comparing its tag.
     */
    private View selectedView = null;
    /**
     * Every row view getView has inflated; rows are added once and never removed.
     */
    private List<View> recycledViews = new ArrayList<View>();

    public MusicListAdapter(Context context) {
        this.context = context;
    }

    public final void setListener(MusicControlListener listener) {
        this.listener = listener;
    }

	public final void setMusicData(MusicListManager musicData) {
		this.musicData = musicData;
	}

    public final void setShowNow(boolean show)
    {
        showNow = show;
    }

    public final void setAnimationView(MusicPlayAnimationView animationView)
    {
        this.animationView = animationView;
    }

    /**
     * Affects the selected row's cut view at once. The animation and duration text only follow on
     * the row's next getView.
     */
    public final void setCutVisible(boolean visible)
    {
        cutVisible = visible;
        if(selectedView != null)
        {
            MusicCutView musiccutview = (MusicCutView)selectedView.findViewById(R.id.music_cut_view);
            if(musiccutview != null)
            {
                musiccutview.setPlaying(visible);
            }
        }
    }

    /**
     * Only the cut view in selectedView is reset; before any row has been bound or found as
     * selected, nothing happens.
     */
    public final void resetCut()
    {
        if(selectedView != null)
        {
            MusicCutView musiccutview = (MusicCutView)selectedView.findViewById(R.id.music_cut_view);
            if(musiccutview != null)
                musiccutview.reset();
        }
    }

    @Override
    public int getCount()
    {
        int count;
        if(musicData != null)
            count = musicData.size();
        else
            count = 0;
        return count;
    }

    /**
     * Row tags are the position strings set in getView. If no tracked row carries that position (for
     * example -1), selectedView keeps its previous row.
     */
    public final void setSelectedPosition(int position)
    {
        selectedPosition = position;
        boolean rowChanged;
        if(selectedView != null && Integer.valueOf((String)selectedView.getTag()).intValue() == position)
            rowChanged = false;
        else
            rowChanged = true;
        // look up the row view that currently shows the selected position
        if(rowChanged)
        {
            // The first row whose tag matches wins. For example, with rows tagged "3" to "9" and
            // position 5, the row tagged "5" becomes selectedView.
            for(int j = 0; j < recycledViews.size(); j++)
            {
                View view = recycledViews.get(j);
                if(Integer.valueOf((String)view.getTag()).intValue() == position)
                {
                    selectedView = view;
                    return;
                }
            }
        }
    }

    /**
     * Stores the item's status, the 0/1/2 state that getView uses to choose the download
     * controls, then redraws.
     */
    public final void setItemProgress(int position, int status)
    {
        if(musicData != null)
        {
            musicData.getMusicAt(position).setStatus(status);
            notifyDataSetChanged();
        }
    }

    /**
     * The progress is stored in the item's sort order field, which getView reads back into the
     * progress bar of a status-2 row.
     */
    public final void setItemDownloadProgress(int position, int progress)
    {
        if(musicData != null)
        {
            MusicInfo musicinfo = musicData.getMusicAt(position);
            if(musicinfo != null)
            {
                musicinfo.setSortOrder(progress);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public Object getItem(int position)
    {
        Object item;
        if(musicData != null)
            item = musicData.getMusicAt(position);
        else
            item = null;
        return item;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    /**
     * Rebinds a row completely on each call, because rows are recycled. The tag, listeners, expand
     * state, animation placement, texts and controls are all set again, so no value from the row's
     * previous position survives.
     */
    @Override
    public View getView(final int position, View convertview, ViewGroup viewgroup)
    {
        // Returns null when there is no context or no data, which includes every call after
        // release has cleared the context.
        if(context != null && hasMusicData())
        {
            // New rows are inflated without being attached to viewgroup and are added to
            // recycledViews; reused rows are not added a second time.
            if(convertview == null)
            {
                convertview = LayoutInflater.from(context).inflate(R.layout.view_expandable_list_row_online, viewgroup, false);
                recycledViews.add(convertview);
            }
            // The position string set here is parsed back by setSelectedPosition and
            // AddClickListener.
            convertview.setTag(String.valueOf(position));
            final MusicInfo item = (MusicInfo)getItem(position);
            if(thumbBitmap == null || thumbBitmap.isRecycled())
                thumbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.music_double_seekbar_thumb);
            ExpandableLayoutItem expandablelayoutitem = (ExpandableLayoutItem)convertview.findViewById(R.id.row);
            if(expandablelayoutitem != null)
            {
                expandablelayoutitem.position = position;
                // New listener objects are made on each bind; each only holds this adapter, so
                // they all report to the current listener field.
                expandablelayoutitem.setCollapseListener(new AdapterToggleListener(this));
                MusicCutView musiccutview = (MusicCutView)expandablelayoutitem.findViewById(R.id.music_cut_view);
                if(musiccutview != null)
                {
                    musiccutview.setCutListener(new CutForwardListener(this));
                    musiccutview.setWaveform(thumbBitmap);
                    if(item != null)
                        musiccutview.setDuration(item.getDuration());
                    if(selectedPosition == position)
                    {
                        musiccutview.reset();
                        musiccutview.setPlaying(false);
                    } else
                    {
                        musiccutview.setPlaying(true);
                    }
                }
                // Only the selected row is expanded or collapsed according to showNow, becomes
                // selectedView and hosts the animation view.
                if(selectedPosition == position)
                {
                    if(showNow)
                    {
                        Log.i("Test", "adapter item.showNow()");
                        expandablelayoutitem.expandImmediately();
                    } else
                    {
                        Log.i("Test", "adapter item.hideNow()");
                        expandablelayoutitem.collapseImmediately();
                    }
                    // Recorded here so that resetCut and setCutVisible reach this row without
                    // searching recycledViews.
                    selectedView = convertview;
                    if(animationView != null)
                    {
                        ViewGroup gifLayout = (ViewGroup)convertview.findViewById(R.id.head_gif_layout);
                        if(gifLayout != null)
                        {
                            // The check stops the shared view from being added twice when the same
                            // row is rebound.
                            if(gifLayout.indexOfChild(animationView) < 0)
                            {
                                // Fills the container. Gravity 19 is left
                                // plus center-vertical, and the dp margins are converted to
                                // pixels.
                                android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                layoutparams.gravity = 19;
                                layoutparams.leftMargin = ScreenUtils.dp2px(context, 5F);
                                layoutparams.topMargin = ScreenUtils.dp2px(context, 3F);
                                gifLayout.addView(animationView, layoutparams);
                            }
                            TextView durationText = (TextView)gifLayout.findViewById(R.id.music_duration);
                            if(durationText != null)
                            {
                                // While cutVisible is set, the duration text keeps its space but
                                // is hidden, and the animation shows in its place.
                                if(cutVisible)
                                    durationText.setVisibility(View.INVISIBLE);
                                else
                                    durationText.setVisibility(View.VISIBLE);
                            }
                        }
                        if(cutVisible)
                            animationView.setVisibility(View.VISIBLE);
                        else
                            animationView.setVisibility(View.INVISIBLE);
                    }
                } else
                {
                    // Other rows give up the animation view if this recycled row still holds it,
                    // and show their duration text again.
                    if(animationView != null)
                    {
                        ViewGroup gifLayout = (ViewGroup)convertview.findViewById(R.id.head_gif_layout);
                        if(gifLayout != null)
                        {
                            if(gifLayout.indexOfChild(animationView) >= 0)
                                gifLayout.removeView(animationView);
                            TextView durationText = (TextView)gifLayout.findViewById(R.id.music_duration);
                            if(durationText != null)
                                durationText.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every non-selected row is collapsed on each bind, so a recycled row that was
                    // expanded does not stay open at its new position.
                    expandablelayoutitem.collapseImmediately();
                }
                // Set for every row, whether or not the text is currently hidden by cutVisible.
                TextView durationText = (TextView)expandablelayoutitem.findViewById(R.id.music_duration);
                if(durationText != null && item != null)
                    durationText.setText(item.getFormattedDuration());
                else
                {
                    durationText.setText("");
                    Log.i("Tag", "getView durateText is null");
                }
                TextView titleText = (TextView)expandablelayoutitem.findViewById(R.id.music_name);
                if(titleText != null && item != null)
                    titleText.setText(item.getTitle());
                else
                {
                    titleText.setText("");
                    Log.i("Tag", "getView titleText is null");
                }
                // The container and the button both carry the position tag and an
                // AddClickListener, so a click on either one reports onPlay.
                FrameLayout addContainer = (FrameLayout)expandablelayoutitem.findViewById(R.id.add_btn_container);
                addContainer.setTag(String.valueOf(position));
                addContainer.setOnClickListener(new AddClickListener(this));
                Button button = (Button)convertview.findViewById(R.id.add_btn);
                button.setTag(String.valueOf(position));
                button.setOnClickListener(new AddClickListener(this));
                View downcontainer = expandablelayoutitem.findViewById(R.id.down_btn_container);
                // INVISIBLE keeps the add container's space in the layout, while GONE in the
                // download branches removes it.
                if(item == null || item.getSource() == MusicSource.LOCAL)
                {
                    RoundProgressBar progressBar = (RoundProgressBar)expandablelayoutitem.findViewById(R.id.downing_bar);
                    downcontainer.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    addContainer.setVisibility(View.INVISIBLE);
                } else
                {
                    // Any status other than 0, 1 or 2 leaves all three controls as the recycled
                    // row last showed them.
                    RoundProgressBar progressBar = (RoundProgressBar)expandablelayoutitem.findViewById(R.id.downing_bar);
                    // status: 0 = ready, 2 = downloading, 1 = needs download
                    if(item.getStatus() == 0)
                    {
                        downcontainer.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        if(addContainer != null)
                            addContainer.setVisibility(View.INVISIBLE);
                    } else if(item.getStatus() == 2)
                    {
                        downcontainer.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(item.getSortOrder());
                        if(addContainer != null)
                            addContainer.setVisibility(View.GONE);
                    } else if(item.getStatus() == 1)
                    {
                        downcontainer.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        downcontainer.setOnClickListener(new DownloadClickListener(this, position));
                        if(addContainer != null)
                            addContainer.setVisibility(View.GONE);
                    }
                }
            }
        } else
        {
            convertview = null;
        }
        return convertview;
    }

    protected boolean hasMusicData() {
        boolean hasData;
        if(musicData != null)
            hasData = true;
        else
            hasData = false;
        return hasData;
    }

    /**
     * Clears the listener and context, frees and unthumbs the seek bar of every row in
     * recycledViews, and recycles the shared thumb bitmap. Once context is null, getView returns
     * null.
     */
    public final void release() {
        listener = null;
        context = null;
        if (recycledViews != null) {
            int count = recycledViews.size();
            for(int i = 0; i < count; i++) {
                View view = recycledViews.get(i);
                MusicCutView cutView = (MusicCutView)view.findViewById(R.id.music_cut_view);
                if(cutView != null && cutView.seekBar != null) {
                    cutView.seekBar.release();
                    cutView.seekBar.setThumbBitmap((Bitmap) null);
                }
            }
        }
        if(thumbBitmap != null) {
            if(!thumbBitmap.isRecycled())
                thumbBitmap.recycle();
            thumbBitmap = null;
        }
    }

    /**
     * Returns null after release.
     */
    public final Context getContext() {
        return context;
    }
}
