package com.solmelin.libmusic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solmelin.libmusic.R;
import com.solmelin.libmusic.resource.DownloadClickListener;
import com.solmelin.libmusic.resource.MusicRowBinder;

import org.zenritec.onlinemusiclibrary.music.MusicCutView;
import org.zenritec.onlinemusiclibrary.music.RoundProgressBar;
import org.zenritec.onlinemusiclibrary.music.expandablelist.ExpandableLayoutItem;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

/**
 * A row of the music library: the header shows the track and its download button or progress; a tap
 * on a stored track's header expands the row to its cut bar and hands the track to the row binder,
 * which previews it. The add button gives the track, with its cut range, to the binder.
 */
public class MusicExpandableItem extends ExpandableLayoutItem {

    MusicRowBinder binder;
    DownloadClickListener downloadListener;
    MusicInfo musicInfo;

    public MusicExpandableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicExpandableItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void bindView(MusicRowBinder binder) {
        this.binder = binder;
        findViewById(R.id.view_expandable_headerlayout).setOnClickListener(new RowHeaderClickListener(this));
        findViewById(R.id.add_btn).setOnClickListener(new RowAddClickListener(this));
        setCollapseListener(new RowCollapseListener(this));
        ((MusicCutView) findViewById(R.id.music_cut_view)).setCutListener(binder);
    }

    public final void setDownloadClickListener(DownloadClickListener listener) {
        this.downloadListener = listener;
        findViewById(R.id.down_btn_container).setOnClickListener(new RowDownloadClickListener(this));
    }

    /**
     * Shows the track; status 0 is stored, 1 needs a download, 2 is downloading.
     */
    public final void setMusicInfo(MusicInfo info) {
        this.musicInfo = info;
        ((TextView) findViewById(R.id.music_name)).setText(info.getTitle());
        ((TextView) findViewById(R.id.music_duration)).setText(info.getFormattedDuration());
        ((MusicCutView) findViewById(R.id.music_cut_view)).setDuration(info.getDuration());
        if (info.getStatus() == 2) {
            setProgress(0);
        } else {
            setDownloadState(info.getStatus());
        }
    }

    public final void setProgress(int progress) {
        findViewById(R.id.down_btn_container).setVisibility(View.GONE);
        RoundProgressBar progressBar = (RoundProgressBar) findViewById(R.id.downing_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    /**
     * 0: stored, nothing to download; 1: the download button shows.
     */
    public final void setDownloadState(int state) {
        findViewById(R.id.downing_bar).setVisibility(View.GONE);
        findViewById(R.id.down_btn_container).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        if (musicInfo != null) {
            musicInfo.setStatus(state);
        }
    }
}
