/*
 * Lists audio from each MediaStore volume named in AlbumArtUtils.volumeNames in a spinner. It lets
 * the user insert the chosen file as a new MediaStore row, flagged by four check boxes, and make
 * that row the default ringtone, alarm or notification sound. onCreate starts one CursorLoader per
 * volume, with the array index as loader id. Each finished load stores its cursor in volumeCursors
 * at that id, and the adapter switches to a merge of all slots, whose rows MusicCursorViewBinder
 * draws. Clicks on the check boxes only flip their state; the share button reads that state when
 * it runs.
 */
package org.zenritec.ringtone;

import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.database.MergeCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import org.zenritec.ringtone.media.AlbumArtUtils;

import java.io.File;

/**
 * Main Activity: show spinner view,
 * you can check ringtone/alarm/notification/music,
 * you can select music to be ringtone/alarm/notification/music
 */
public class MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    private AppCompatButton btnShare;
    private Spinner spnShareMusic;
    private SimpleCursorAdapter adapter;
    private AppCompatCheckedTextView ringtoneCheck;
    private AppCompatCheckedTextView alarmCheck;
    private AppCompatCheckedTextView notificationCheck;
    private AppCompatCheckedTextView musicCheck;
    /**
     * One slot per volume name, indexed by loader id; a slot stays null until that volume's load
     * finishes, and becomes null again when its loader resets.
     */
    private final Cursor[] volumeCursors = new Cursor[AlbumArtUtils.volumeNames.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_main);

        btnShare = (AppCompatButton) findViewById(R.id.btn_share);
        spnShareMusic = (Spinner) findViewById(R.id.spn_share_music);
        ringtoneCheck = (AppCompatCheckedTextView) findViewById(R.id.ctv_ringtone);
        alarmCheck = (AppCompatCheckedTextView) findViewById(R.id.ctv_alarm);
        notificationCheck = (AppCompatCheckedTextView) findViewById(R.id.ctv_notification);
        musicCheck = (AppCompatCheckedTextView) findViewById(R.id.ctv_music);

        // TITLE, DURATION and ALBUM_ID pair by position with tv_info, tv_time and iv_icon, and the
        // binder formats all three. The cursor starts null until a loader delivers, and the flag
        // makes the adapter watch its cursor for content changes.
        adapter = new SimpleCursorAdapter(this,
                R.layout.adapter_music,
                null,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media._ID},
                new int[]{R.id.tv_info, R.id.tv_time, R.id.iv_icon},
                SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        adapter.setViewBinder(new MusicCursorViewBinder(this));
        // Loader id i equals the index into volumeNames and volumeCursors, which onLoadFinished
        // and onLoaderReset rely on; the volume name travels under the "type" key that
        // onCreateLoader reads.
        for (int i = 0; i < AlbumArtUtils.volumeNames.length; i++) {
            Bundle args = new Bundle();
            args.putString("type", AlbumArtUtils.volumeNames[i]);
            getLoaderManager().initLoader(i, args, this);
        }

        spnShareMusic.setAdapter(adapter);

        btnShare.setOnClickListener(this);
        ringtoneCheck.setOnClickListener(this);
        alarmCheck.setOnClickListener(this);
        notificationCheck.setOnClickListener(this);
        musicCheck.setOnClickListener(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Builds the audio table URI for the volume name passed in by onCreate.
        Uri externalContentUri = MediaStore.Audio.Media.getContentUri(args.getString("type"));
        // Rows come back in DATE_ADDED order and carry DATA, which the share button needs, plus
        // the artist, album and id columns the binder reads.
        return new CursorLoader(this, externalContentUri, new String[]{
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.IS_ALARM,
                MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_NOTIFICATION
        }, null, null, MediaStore.Audio.Media.DATE_ADDED);
    }

    /**
     * Each finished load replaces that volume's rows, and the spinner lists volumes in loader id
     * order.
     */
    private synchronized void swapInCursor(Cursor data) {
        // The first finished load is shown alone. Every later one builds a MergeCursor over a
        // clone of all slots, so rows appear grouped by loader id whatever order the loads finish
        // in. The clone keeps later writes to volumeCursors out of the merge already shown.
        Cursor existCursor = adapter.getCursor();
        if (existCursor == null) {
            adapter.swapCursor(data);
        } else {
            MergeCursor mergeCursor = new MergeCursor(volumeCursors.clone());
            adapter.swapCursor(mergeCursor);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Stored before the swap so the merge built next includes this volume.
        volumeCursors[loader.getId()] = (Cursor) data;
        swapInCursor((Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Clearing both the slot and the adapter means the next finished load starts over with a
        // single cursor, because swapInCursor then finds no current cursor.
        volumeCursors[loader.getId()] = null;
        adapter.swapCursor(null);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_share) {
            // With a cursor adapter the selected item is the cursor moved to the chosen row, or
            // null when nothing is selected, such as before any load has finished.
            Cursor cursor = (Cursor) spnShareMusic.getSelectedItem();
            if (cursor == null) {
                return;
            }
            // DATA holds the audio file's path on the device.
            File path = new File(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
            // Set the media file info to the MediaStore
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, path.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, ringtoneCheck.isChecked());
            values.put(MediaStore.Audio.Media.IS_ALARM, alarmCheck.isChecked());
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, notificationCheck.isChecked());
            values.put(MediaStore.Audio.Media.IS_MUSIC, musicCheck.isChecked());
            // Picks the MediaStore audio table that matches where the path lives, internal or
            // external storage.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(path.getAbsolutePath());
            ContentResolver contentResolver = getContentResolver();
            // The default sounds below are set to this newly inserted row's URI, not to the row
            // that was selected.
            Uri newUri = contentResolver.insert(uri, values);
            // Sets the ringtone that appears in the phone settings
            boolean asRingtone = ringtoneCheck.isChecked();
            boolean asAlarm = alarmCheck.isChecked();
            boolean asNotification = notificationCheck.isChecked();
            // Each checked type has its default set on its own, and none checked sets nothing.
            // The music flag does not take part.
            if (asRingtone) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            }
            if (asAlarm) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            }
            if (asNotification) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            }
        } else if (id == R.id.ctv_ringtone) {
            // A checked text view does not toggle itself on click, so each one is flipped here;
            // the share branch reads these states later.
            ringtoneCheck.setChecked(!ringtoneCheck.isChecked());
        } else if (id == R.id.ctv_music) {
            musicCheck.setChecked(!musicCheck.isChecked());
        } else if (id == R.id.ctv_alarm) {
            alarmCheck.setChecked(!alarmCheck.isChecked());
        } else if (id == R.id.ctv_notification) {
            notificationCheck.setChecked(!notificationCheck.isChecked());
        }
    }

}
