/*
 * Seek-bar handler for MusicControlBar that maps the bar position to two volume percentages and
 * shows them while the user drags. During a touch the volume icons are swapped for text labels,
 * and release restores them. Only user changes update the labels. They also notify the
 * PlaybackListener through onProgress and onRangeChanged, each with the same pair of values.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;
import android.widget.SeekBar;

import org.zenritec.onlinemusiclibrary.R;

final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MusicControlBar controlBar;

    VolumeSeekBarListener(MusicControlBar controlBar) {
        this.controlBar = controlBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int musicVolume = 100;
        if (fromUser) {
            // the bar cross-fades between the video's own sound and the music
            int videoVolume = progress * 2;
            if (videoVolume > 100) {
                videoVolume = 100;
            }

            // Video rises as progress*2 and music falls as (100-progress)*2, each capped at 100:
            // progress 30 gives video 60 and music 100, progress 50 gives both 100, and progress
            // 75 gives video 100 and music 50.
            int remainingVolume = (100 - progress) * 2;
            if (remainingVolume > 100) {
                remainingVolume = 100;
            }

            // Below progress 25 the video volume is under 50, and music keeps its starting value
            // of 100.
            if (videoVolume >= 50) {
                musicVolume = remainingVolume;
            }

            String text = String.format("%s\n%d%%", this.controlBar.getResources().getString(R.string.video_volume), videoVolume);
            this.controlBar.originalVolumeText.setText(text);
            text = String.format("%s\n%d%%", this.controlBar.getResources().getString(R.string.music_volume), musicVolume);
            this.controlBar.musicVolumeText.setText(text);
            if (this.controlBar.listener != null) {
                this.controlBar.listener.onProgress(videoVolume, musicVolume);
                this.controlBar.listener.onRangeChanged(videoVolume, musicVolume);
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.controlBar.originalVolumeIcon.setVisibility(View.INVISIBLE);
        this.controlBar.musicVolumeIcon.setVisibility(View.INVISIBLE);
        this.controlBar.originalVolumeText.setVisibility(View.VISIBLE);
        this.controlBar.musicVolumeText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.controlBar.originalVolumeIcon.setVisibility(View.VISIBLE);
        this.controlBar.musicVolumeIcon.setVisibility(View.VISIBLE);
        this.controlBar.originalVolumeText.setVisibility(View.INVISIBLE);
        this.controlBar.musicVolumeText.setVisibility(View.INVISIBLE);
    }
}
