/*
 * A ListView whose rows each contain an ExpandableLayoutItem. It keeps at most one row open by
 * tracking expandedPosition. performItemClick asks the MusicListManager for the clicked entry. For
 * an entry with status 0, or with no entry, it collapses every other visible row, toggles the
 * clicked row, notifies ExpandStateListener, and moves the shared MusicPlayAnimationView into the
 * clicked row's head_gif_layout, hiding that row's duration label. setOnScrollListener accepts
 * only ExpandableScrollListener, which reconciles row states during scrolling.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;

import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.MusicPlayAnimationView;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicListManager;

public class ExpandableLayoutListView extends ListView {
    /**
     * The adapter position of the row last clicked through the expand path; -1 until the first
     * such click.
     */
    protected Integer expandedPosition = -1;
    ExpandStateListener expandListener;
    public final void setExpandListener(ExpandStateListener expandListener) {
        this.expandListener = expandListener;
    }

    private MusicListManager resourceManager;

    public ExpandableLayoutListView(Context context) {
        super(context);
        setOnScrollListener(new ExpandableScrollListener(this));
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new ExpandableScrollListener(this));
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(new ExpandableScrollListener(this));
    }

    @Override
    public boolean performItemClick(View view, int position, long rowId) {
        // do custom stuff like collapsing/expanding the selected item
        MusicInfo selectedMusicInfo = null;
        boolean state = false;

        Log.d("MusicSQLite", "performItemClick: pos" + position);

        // Without a manager, clicks go straight to the default ListView handling and no row is
        // expanded.
        if (resourceManager == null) {
            Log.d("MusicSQLite", "performItemClick: resoure manager is null");
            return super.performItemClick(view, position, rowId);
        } else {
            selectedMusicInfo = resourceManager.getMusicAt(position);
            // An entry with a non-zero status skips expand and collapse and gets only the default
            // item click.
            if (selectedMusicInfo != null && selectedMusicInfo.getStatus() != 0) {
                Log.d("MusicSQLite", "performItemClick: status " + resourceManager.getMusicAt(position).getStatus());
                state = super.performItemClick(view, position, rowId);
            } else {
                if (expandedPosition != position && expandListener != null) {
                    expandListener.onPositionChanged(position);
                }

                expandedPosition = position;
                // Child indexes count only visible rows. Example: with first visible position 10
                // and a click on position 12, child 2 is the clicked row and every other child is
                // collapsed.
                for (int i = 0; i < getChildCount(); i++) {
                    if (i != position - getFirstVisiblePosition()) {
                        ExpandableLayoutItem otherChild = (ExpandableLayoutItem) getChildAt(
                                i).findViewWithTag(ExpandableLayoutItem.class.getName());
                        otherChild.collapse();
                    }
                }

                if (expandListener != null) {
                    expandListener.onPreExpand();
                }

                // Each visible row must contain a tagged ExpandableLayoutItem, because the result
                // is used without a null check.
                ExpandableLayoutItem layout = (ExpandableLayoutItem) getChildAt(position - getFirstVisiblePosition()).findViewWithTag(ExpandableLayoutItem.class.getName());
                if (layout.getExpanded()) {
                    layout.collapse();
                } else {
                    layout.expand();
                    if (expandListener != null) {
                        expandListener.onItemExpanded(position);
                    }

                    // Add music playing animate views;
                    if (musicPlayView != null) {
                        // Detaching the shared play view from its old row first lets it be added
                        // to the new row; the old row's duration label is shown again.
                        ViewGroup imgParent = (ViewGroup) musicPlayView.getParent();
                        if (imgParent != null) {
                            imgParent.removeView(musicPlayView);
                            TextView durationLabel = (TextView) imgParent.findViewById(R.id.music_duration);
                            if (durationLabel != null) {
                                durationLabel.setVisibility(View.VISIBLE);
                            }
                        }
                        musicPlayView.setVisibility(View.VISIBLE);
                        ViewGroup gifLayout = (ViewGroup) view.findViewById(R.id.head_gif_layout);
                        if (gifLayout != null) {
                            // Adds the view only if it is not already a child, so clicking the
                            // same row twice does not add it twice.
                            if (gifLayout.indexOfChild(musicPlayView) < 0) {
                                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                params2.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                                params2.leftMargin = ScreenUtils.dpToPx(getContext(), 5.0F);
                                params2.topMargin = ScreenUtils.dpToPx(getContext(), 3.0F);
                                gifLayout.addView(musicPlayView, params2);
                            }
                            TextView durationLabel = (TextView) gifLayout.findViewById(R.id.music_duration);
                            if (durationLabel != null) {
                                durationLabel.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                // The default click handling runs after the expand or collapse, including when the
                // row was already open and gets closed.
                state = super.performItemClick(view, position, rowId);
            }
        }

        return state;
    }

    MusicPlayAnimationView musicPlayView;

    public final void setMusicPlayView(MusicPlayAnimationView animationView) {
        this.musicPlayView = animationView;
    }

    public final void setResourceManager(MusicListManager manager) {
        this.resourceManager = manager;
    }

    /**
     * Rejects any other listener type with IllegalArgumentException; the constructors install an
     * ExpandableScrollListener.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        if (!(l instanceof ExpandableScrollListener)) {
            throw new IllegalArgumentException(
                    "OnScrollListner must be an OnExpandableLayoutScrollListener");
        }
        super.setOnScrollListener(l);
    }
}
