/*
 * Screen for choosing background music: it lists tracks, downloads online ones, imports local
 * files and previews the selected one. Stored online tracks from MusicDatabase are wrapped in a
 * MusicListManager and shown through a MusicListAdapter in an ExpandableLayoutListView. Downloads
 * go through DownloadMusicService, and progress and result come back as local broadcasts to two
 * receivers that change musicList and adapter. Playback uses one MediaPlayer for selectedPosition
 * and one shared MusicPlayAnimationView. The package-private state is also changed by the click,
 * list and completion listener classes built with this view. The constructor registers the
 * receivers and release undoes that and frees the database and player.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicListManager;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicSource;
import org.zenritec.onlinemusiclibrary.music.expandablelist.ExpandableLayoutListView;

public final class MusicSelectView extends LinearLayout {

    MediaPlayer mediaPlayer;
    ExpandableLayoutListView listView;
    MusicSelectCallback selectListener;

    MusicListManager musicList;
    MusicListAdapter adapter;

    MusicDatabase musicDatabase;
    /**
     * -1 means no row is selected; both list-loading methods reset it to -1.
     */
    int selectedPosition = -1;
    /**
     * Both cut bounds are reset whenever the list is reloaded, the end to -1.
     */
    int cutStartMs = 0;
    int cutEndMs = 0;
    Context context;
    /**
     * One instance is shared by the list view and the adapter and moves between rows;
     * removeAnimationView detaches it from whichever row holds it.
     */
    MusicPlayAnimationView animationView;
    private boolean animating = false;
    private DownLoadMusicProgressReceiver progressReceiver;
    private DownLoadMusicResultReceiver resultReceiver;

    /**
     * Gives other package classes access to the private path builder.
     */
    static String createMusicFilePath(MusicSelectView view, String data) {
        return view.getMusicFilePath(data);
    }

    // Marks the item as downloading and hands the download to DownloadMusicService
    static void startDownload(MusicSelectView view, String url, String filePath, int pos) {
        // With a null context nothing happens. Otherwise the row shows progress 2 and the database
        // row gets state 2 with no path before the service starts. The result receiver later sets
        // progress 0 on success or 1 on failure.
        if (view.context != null) {
            view.adapter.setItemProgress(pos, 2);
            MusicInfo musicInfo = view.musicList.getMusicAt(pos);
            int musicId = musicInfo.getMusicId();
            if (view.musicDatabase == null) {
                view.musicDatabase = new MusicDatabase();
            }
            if (!view.musicDatabase.isOpen()) {
                view.context.getString(R.string.app_name);
                view.musicDatabase.openDatabase(view.context, "MusicInfo.sq3");
            }
            view.musicDatabase.updateOnlineMusic(musicId, 2, null);
            Intent intent = new Intent(view.context, DownloadMusicService.class);
            intent.putExtra("url", url);
            intent.putExtra("file_path", filePath);
            intent.putExtra("pos", pos);
            intent.putExtra("music_id", musicInfo.getMusicId());
            view.context.startService(intent);
        }
    }

    static void removeAnimationView(MusicSelectView view) {
        if (view.animationView != null) {
            // The parent is the row that currently holds the animation; removing it brings back
            // that row's duration text.
            ViewGroup vg = (ViewGroup) view.animationView.getParent();
            if (vg != null) {
                vg.removeView(view.animationView);
                TextView duration = (TextView) vg.findViewById(R.id.music_duration);
                if (duration != null) {
                    duration.setVisibility(VISIBLE);
                }
            }
        }
    }

    private String getMusicFilePath(String data) {
        // Builds <external storage>/.<app name>/video/music/<data>.data; e.g. data "abc" ends in
        // music/abc.data.
        File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath())).append(File.separator).append(".").append(context.getResources().getString(R.string.app_name)).append(File.separator).append("video").append(File.separator).append("music").append(File.separator).append(data).append(".data").toString());
        // An existing file is never reused: the returned path is the absolute path with the
        // current millisecond clock appended, and no file is created for it.
        if (file.exists()) {
            return new StringBuilder(String.valueOf(file.getAbsolutePath())).append(System.currentTimeMillis()).toString();
        }
        // Otherwise an empty file is created, after making any missing parent directories; null is
        // returned if either step fails.
        if (file.getParentFile().exists()) {
            try {
                if (file.createNewFile()) {
                    return file.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (file.getParentFile().mkdirs()) {
            try {
                if (file.createNewFile()) {
                    return file.getAbsolutePath();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    static void copyAssetToFile(Context context, String fileName, File dest) {

        Log.d("MusicSQLite", "copyRawDataToInternal: " + dest.toString());
        try {
            InputStream in = context.getResources().getAssets().open(fileName);
            FileOutputStream out = new FileOutputStream(dest);
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            byte[] buf = new byte[4096];
            while (true) {
                int len = in.read(buf);
                if (len == -1) {
                    break;
                }
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("MusicSQLite", "copyRawDataToInternal done");
    }



    public final void setSelectListener(MusicSelectCallback listener) {
        selectListener = listener;
    }

    /**
     * Imports local files: musicList is rebuilt from the given paths and, when the database is
     * open, the stored rows are merged in. For each imported path the first stored row with the
     * same path is deleted by title. Each imported track is then inserted, and the remaining
     * stored rows go to addMusics. Example: stored A(p1), B(p2), import [p1, p3]: A is deleted, p3
     * then p1 are inserted, and [B] is passed to addMusics.
     */
    public final void updateMusicList(ArrayList<String> musicFilePath) {

        // Without an adapter, loadMusic first creates the adapter and opens the database.
        if (adapter == null) {
            loadMusic();
        }

        selectedPosition = -1;
        cutStartMs = 0;
        cutEndMs = -1;
        adapter.setSelectedPosition(selectedPosition);

        musicList = new MusicListManager(context, musicFilePath);
        // When the database is missing or the import is empty, musicList stays as built from the
        // paths alone.
        if (musicDatabase != null && musicFilePath.size() > 0) {


            ArrayList<MusicInfo> musicInfoArrayList = musicDatabase.getMusicList();

            int len = musicFilePath.size();
            for (int i = 0; i < len; i++) {
                String importMusicPath = musicFilePath.get(i);
                if (importMusicPath != null) {
                    int size = musicInfoArrayList.size();
                    for (int j = 0; j < size; j++) {
                        MusicInfo musicInfo = musicInfoArrayList.get(j);
                        // The break allows only one deletion per path, and it also keeps remove(j)
                        // from upsetting the loop index.
                        if (musicInfo != null && musicInfo.getPath().equals(importMusicPath)) {
                            musicDatabase.deleteMusic(musicInfo.getTitle());
                            musicInfoArrayList.remove(j);

                            break;

                        }
                    }
                }
            }

            // Inserts run from the last imported track down to the first.
            for (int i = musicFilePath.size() - 1; i >= 0; i--) {
                MusicInfo musicInfo = musicList.getMusicAt(i);
                if (musicInfo != null) {
                    musicDatabase.insertMusic(musicInfo.getTitle(), musicInfo.getDuration(), musicInfo.getPath());
                }
            }
            musicList.addMusics(musicInfoArrayList);


        }

        adapter.setMusicData(musicList);
        adapter.notifyDataSetChanged();


        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows or hides the shared animation and flips the duration text in the same row the opposite
     * way. It then passes the same state to setPlaying.
     */
    final void setAnimationVisible(boolean visible) {

        animating = visible;

        if (animationView != null) {
            if (animating) {
                animationView.setVisibility(VISIBLE);
            } else {
                animationView.setVisibility(INVISIBLE);
            }
            ViewGroup vg = (ViewGroup) animationView.getParent();
            if (null != vg) {
                TextView duration = (TextView) vg.findViewById(R.id.music_duration);
                if (null != duration) {
                    if (animating) {
                        duration.setVisibility(INVISIBLE);
                    } else {
                        duration.setVisibility(VISIBLE);
                    }
                }
            }
        }

        setPlaying(animating);

    }

    public final void setPlaying(boolean playing) {
        if (adapter != null) {
            // The adapter's cut controls are shown only while playing.
            adapter.setCutVisible(playing);
        }
    }

    public final void pause() {

        try {
            // isPlaying throws IllegalStateException on a player in an invalid state. The catch
            // then releases and drops the player and hides the animation.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                setAnimationVisible(false);
                mediaPlayer.pause();
            }

        } catch (Exception e){
            Log.e("Test", "musicview pause exception:");
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            setAnimationVisible(false);


            e.printStackTrace();
        }
    }

    public MusicSelectView(Context context) {
        super(context);

        this.context = context;

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_music_select, this, true);
        // This instance is handed to the list view here and to the adapter in loadMusic, so both
        // work on the same view.
        animationView = new MusicPlayAnimationView(this.context);
        listView = (ExpandableLayoutListView) findViewById(R.id.listview);
        listView.setMusicPlayView(animationView);


        findViewById(R.id.music_view_TopBack).setOnClickListener(new MusicStopClickListener(this));

        listView.setExpandListener(new ListItemListener(this));

        // The My Music tab starts selected and the local tab unselected; each tab has its own
        // click listener that holds this view.
        findViewById(R.id.music_title_my_music_textview).setSelected(true);
        findViewById(R.id.music_title_my_music).setOnClickListener(new MyMusicTabClickListener(this));

        findViewById(R.id.music_title_local_music_textview).setSelected(false);
        findViewById(R.id.music_title_local_music).setOnClickListener(new LocalMusicTabClickListener(this));

        findViewById(R.id.music_title_scan_local).setOnClickListener(new MusicLoadClickListener(this));
        findViewById(R.id.music_title_scan_local_clean).setOnClickListener(new MusicPlayClickListener(this));

        // Runs before the receivers are registered, so musicList and adapter exist when a
        // broadcast arrives.
        loadMusic();

        // Progress and result arrive under separate actions, each with its own receiver.
        IntentFilter progressFilter = new IntentFilter("android.action.music.download_orange.progress");
        IntentFilter resultFilter = new IntentFilter("android.action.music.download_orange.result");

        progressReceiver = new DownLoadMusicProgressReceiver(this);
        resultReceiver = new DownLoadMusicResultReceiver(this);

        if (this.context != null) {
            Log.d("MusicSQLite", "registerReceiver: is called");
            // Local broadcasts reach only receivers inside this app process.
            LocalBroadcastManager.getInstance(this.context).registerReceiver(progressReceiver, progressFilter);
            LocalBroadcastManager.getInstance(this.context).registerReceiver(resultReceiver, resultFilter);
        }

    }

    public final void release() {

        // Undoes the constructor's registration; without it both receivers keep a reference to
        // this view.
        if (context != null) {
            Log.d("MusicSQLite", "unregisterReceiver: is called");
            LocalBroadcastManager.getInstance(context).unregisterReceiver(progressReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(resultReceiver);
        }

        if (adapter != null) {
            adapter.release();
        }


        if (musicDatabase != null) {
            musicDatabase.closeDatabase();
            musicDatabase = null;
        }

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Opens the database lazily under MusicInfo.sq3 and loads its online music rows into a new
     * MusicListManager, resetting selection and cut bounds. Every call rebinds the adapter and
     * list view to the new list and releases any player.
     */
    final void loadMusic() {

        if (musicDatabase == null) {
            musicDatabase = new MusicDatabase();
        }
        if (!musicDatabase.isOpen()) {
            this.context.getString(R.string.app_name);
            musicDatabase.openDatabase(context, "MusicInfo.sq3");
        }

        ArrayList<MusicInfo> list = musicDatabase.getOnlineMusicList();

        selectedPosition = -1;
        cutStartMs = 0;
        cutEndMs = -1;

        musicList = new MusicListManager(list);


        // The adapter is created and wired only on the first call; later calls just rebind data.
        if(adapter == null){
            adapter = new MusicListAdapter(this.context);
            adapter.setAnimationView(animationView);
            listView.setAdapter(adapter);
            adapter.setListener(new MusicControlHandler(this));
        }

        listView.setResourceManager(musicList);
        adapter.setSelectedPosition(selectedPosition);
        adapter.setMusicData(musicList);
        adapter.notifyDataSetChanged();

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Plays the row at selectedPosition: any old player is released, the animation is shown and a
     * new player is created, given a completion listener and started. A null list or missing row
     * does nothing beyond the release.
     */
    static void prepareAndPlay(MusicSelectView view) {
        try {
            if (view.mediaPlayer != null) {
                view.mediaPlayer.release();
            }
            if (view.musicList != null) {
                MusicInfo musicInfo = view.musicList.getMusicAt(view.selectedPosition);
                if (musicInfo != null) {
                    view.setAnimationVisible(true);
                    if (musicInfo.getSource() == MusicSource.LOCAL) {
                        // bundled music is copied from the assets to internal storage before playing
                        String assetPath = musicInfo.getPath();
                        // The file name is the text after the last '/': e.g. music/song.mp3 gives
                        // song.mp3, and a path with no slash is used whole.
                        int lastIndexOf = assetPath.lastIndexOf("/");
                        String fileName;
                        if (lastIndexOf >= 0 && lastIndexOf < assetPath.length()) {
                            lastIndexOf++;
                            fileName = assetPath.substring(lastIndexOf);
                        } else {
                            fileName = assetPath;
                        }
                        // getDir returns an app-private directory, and a file already there is
                        // reused without copying.
                        File dir = view.context.getDir("Music", Context.MODE_PRIVATE);
                        File file = new File(dir, fileName);
                        if (!file.exists()) {
                            copyAssetToFile(view.context, assetPath, file);
                        }
                        musicInfo.setThumbnail(file.getAbsolutePath());
                        // MediaPlayer.create returns null when the source cannot be prepared; the
                        // call below then throws and the catch handles it.
                        view.mediaPlayer = MediaPlayer.create(view.context, Uri.parse(file.getAbsolutePath()));
                    } else {
                        Log.d("MusicSQLite", "prepareAndPlay: music path :" + musicInfo.getPath());
                        view.mediaPlayer = MediaPlayer.create(view.context, Uri.parse(musicInfo.getPath()));
                    }
                    view.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(view));
                    view.mediaPlayer.start();
                    view.setPlaying(true);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the current player is released.
            e.printStackTrace();
            if (view.mediaPlayer != null) {
                view.mediaPlayer.release();
            }
        }
    }

}
