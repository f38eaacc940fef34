/*
 * Click handler on MusicSelectView that pauses any playing preview and makes sure the view's music
 * database object exists and is open on MusicInfo.sq3. It then reports completion through the
 * select listener's onFinished. That call sits in the finally block, so it fires even when
 * creating or opening the database throws.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

import org.zenritec.onlinemusiclibrary.R;

final class MusicLoadClickListener implements View.OnClickListener {
    final MusicSelectView owner;

    MusicLoadClickListener(MusicSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.owner.mediaPlayer != null && this.owner.mediaPlayer.isPlaying()) {
                this.owner.mediaPlayer.pause();
            }

            if (this.owner.musicDatabase == null) {
                this.owner.musicDatabase = new org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase();
            }

            if (this.owner.musicDatabase == null) {
                return;
            }

            if (!this.owner.musicDatabase.isOpen()) {
                this.owner.context.getString(R.string.app_name);
                this.owner.musicDatabase.openDatabase(this.owner.context, "MusicInfo.sq3");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.owner.selectListener != null) {
                this.owner.selectListener.onFinished();
            }

        }

    }
}
