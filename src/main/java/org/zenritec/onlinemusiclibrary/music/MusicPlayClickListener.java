/*
 * Click handler on MusicSelectView that pauses any playing preview, opens the view's music
 * database if needed and clears its music records. It then resets the in-memory list and refreshes
 * the adapter so the screen matches the emptied store. Each step checks for null, and any
 * exception is printed and skips the remaining steps.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

import org.zenritec.onlinemusiclibrary.R;

final class MusicPlayClickListener implements View.OnClickListener {
    final MusicSelectView owner;

    MusicPlayClickListener(MusicSelectView owner) {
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

            if (this.owner.musicDatabase != null) {
                if (!this.owner.musicDatabase.isOpen()) {
                    this.owner.context.getString(R.string.app_name);
                    this.owner.musicDatabase.openDatabase(this.owner.context, "MusicInfo.sq3");
                }

                this.owner.musicDatabase.clearMusic();
            }

            if (this.owner.musicList != null) {
                this.owner.musicList.resetList();
            }

            // The refresh comes after resetList so the list view redraws from the reset data.
            if (this.owner.adapter != null) {
                this.owner.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
