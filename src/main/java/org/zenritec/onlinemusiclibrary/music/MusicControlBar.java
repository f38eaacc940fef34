/*
 * Horizontal bar that inflates its layout, wires its controls to small listener classes, and
 * forwards user actions to a single PlaybackListener. The seek bar is handled by
 * VolumeSeekBarListener, which turns its position into video and music volume percentages. The
 * select area, delete view and OK button each reach the listener through their own click handler.
 * setMusicInfo stores the track data and converts the two volume ratios to whole percentages.
 * setEditMode switches between a 0–100 and a 0–50 seek range and shows or hides the delete view
 * and the music volume.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;

import org.zenritec.onlinemusiclibrary.R;

public final class MusicControlBar extends LinearLayout {
    SeekBar startTimeSeekBar;
    private int musicVolumeRatio = 100;
    private int originalVolumeRatio = 100;
    private int musicVolumeMax = 100;
    private int originalVolumeMax = 100;
    TextView originalVolumeText;
    TextView musicNameView;
    TextView musicVolumeText;
    ImageView originalVolumeIcon;
    ImageView musicVolumeIcon;
    private int startVolumeBackup;
    private Context context;
    private int startTime;
    private int originalVolume;
    private int musicVolume;
    private int totalTime;
    private String musicName;
    /**
     * Set through setListener and read directly by the handler classes in this package; it may be
     * null, and each handler checks for that before calling it.
     */
    PlaybackListener listener;
    private boolean enabled = true;

    public MusicControlBar(Context context) {
        super(context);
        this.context = context;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.music_control_bar2, this, true);

        musicNameView = (TextView)this.findViewById(R.id.music_name);
        originalVolumeText = (TextView)this.findViewById(R.id.original_volume_text);
        musicVolumeText = (TextView)this.findViewById(R.id.music_volume_text);
        originalVolumeIcon = (ImageView)this.findViewById(R.id.original_volume_imgView);
        musicVolumeIcon = (ImageView)this.findViewById(R.id.music_volume_imgView);
        startTimeSeekBar = (SeekBar)this.findViewById(R.id.music_starttime_seekbar);
        // The handlers read this bar's package-private view fields when their callbacks fire, so
        // those fields must be assigned before any touch or click arrives.
        startTimeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        this.findViewById(R.id.music_select_layout).setOnClickListener(new MusicSelectClickListener(this));
        this.findViewById(R.id.music_control_delete_view).setOnClickListener(new ResetClickListener(this));
        this.findViewById(R.id.effect_ok).setOnClickListener(new StartClickListener(this));
        // Starts in the no-music state: seek range 0–50, delete view gone, music volume hidden.
        this.setEditMode(false);
        this.findViewById(R.id.music_starttime).setOnClickListener(new NoOpClickListener(this));
    }

    public final void setMusicInfo(int startVolumeBackup, int musicVolume, int originalVolume, int totalTime, String musicName, float originalRatio, float musicRatio) {
        this.startVolumeBackup = startVolumeBackup;
        this.originalVolume = originalVolume;
        this.musicVolume = musicVolume;
        this.totalTime = totalTime;
        this.startTime = this.originalVolume;
        this.musicName = musicName;
        if (this.musicNameView != null) {
            this.musicNameView.setText(this.musicName);
        }

        // Ratios arrive as fractions and are stored as truncated whole percentages, e.g. 0.5
        // becomes 50.
        this.originalVolumeRatio = (int)(originalRatio * 100.0F);
        this.musicVolumeRatio = (int)(musicRatio * 100.0F);
    }

    /**
     * Only moves the seek bar; VolumeSeekBarListener updates labels only for user changes, so a
     * call here leaves the volume text and listener untouched.
     */
    public final void setProgress(int progress) {
        if (this.startTimeSeekBar != null) {
            this.startTimeSeekBar.setProgress(progress);
        }

    }

    public final void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * With music the bar offers its delete button and the music volume; without, it hides both.
     */
    public final void setMusicSelected(boolean selected) {
        setEditMode(selected);
    }

    /**
     * The seek bar, delete view and volume container are used without null checks, so this must
     * run after the layout is inflated; only the split view and its layout params are checked.
     */
    public final void setEditMode(boolean editMode) {
        if (editMode) {
            // With music the bar spans 0–100; without music it spans 0–50, and because
            // VolumeSeekBarListener sets video volume to progress*2 capped at 100, the top of that
            // range means full video volume.
            this.startTimeSeekBar.setMax(100);
            this.findViewById(R.id.music_control_delete_view).setVisibility(View.VISIBLE);
            ImageView splitView = (ImageView)findViewById(R.id.music_control_splite_view);
            if (splitView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) splitView.getLayoutParams();
                if (layoutParams != null) {
                    // The right margin is 9 dip here and 19 dip when no music is set, converted to
                    // pixels for the current screen.
                    layoutParams.rightMargin = ScreenUtils.dip2px(this.context, 9.0F);
                }
            }

            this.findViewById(R.id.music_volume_container).setVisibility(View.VISIBLE);
        } else {
            this.startTimeSeekBar.setMax(50);
            this.findViewById(R.id.music_control_delete_view).setVisibility(View.GONE);
            ImageView splitView = (ImageView)findViewById(R.id.music_control_splite_view);
            if (splitView != null) {
                android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) splitView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.rightMargin = ScreenUtils.dip2px(this.context, 19.0F);
                }
            }

            // INVISIBLE rather than GONE keeps the volume container's space in the layout, while
            // the delete view above collapses.
            this.findViewById(R.id.music_volume_container).setVisibility(View.INVISIBLE);
        }

    }
}
