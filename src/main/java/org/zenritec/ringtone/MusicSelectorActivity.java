/*
 * Shows MediaStore external audio in a RecyclerView filtered by a search view. The chosen file's
 * path goes to a subclass through onFileSelected, whether it comes from a list tap or from the
 * system picker opened by the floating button. Each query change starts a fresh loader under the
 * next id in loaderIndex, and onLoadFinished shows only the loader whose id matches the newest.
 * After each shown load, focus returns to the search view through SearchFocusRunnable, which reads
 * the package-private searchView field. onDestroy tears down every loader id used.
 */
package org.zenritec.ringtone;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import org.zenritec.ringtone.adapter.MusicAdapter;
import org.zenritec.ringtone.media.MediaPathUtils;

import java.util.ArrayList;

/**
 * Activity with SearchView/RecyclerView/FAB which will show the music list from MediaStore which added.
 * Especially, when you select the music from FAB, will popup the file manager view system provide.
 * After you select the music, the onItemClick or handlePickedResult will be invoked then go to the child class
 * implementation(onFileSelected)
 */
public abstract class MusicSelectorActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks,
        SearchView.OnQueryTextListener,
        View.OnClickListener,
        AdapterView.OnItemClickListener
{

    /**
     * Column set for every query; the list reads DATA to get the path handed to onFileSelected.
     */
    public  final static String[] PROJECTION = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.DURATION,
            "\""+MediaStore.Audio.Media.EXTERNAL_CONTENT_URI+"\""
    };

    /**
     * Package-private so SearchFocusRunnable can reach it.
     */
    SearchView searchView;

    private RecyclerView recyclerView;
    private MusicAdapter adapter;
    private FloatingActionButton fab;
    /**
     * Id of the newest loader: 0 for the unfiltered first load, then raised by one on every query
     * change.
     */
    private int loaderIndex = 0;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Only the newest loader's result is shown; an older query finishing late is ignored.
        if (loader.getId() != loaderIndex) {
            return;
        }
        Cursor cursor = (Cursor) data;
        // Whatever cursor the adapter hands back from the swap is closed here.
        Cursor old = adapter.swapCursor(cursor);
        if (old != null) {
            old.close();
        }
        if (searchView != null) {
            // Posting defers the focus request until the current UI work has finished, so the
            // search box gets focus back after the list changes.
            searchView.post(new SearchFocusRunnable(MusicSelectorActivity.this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_selector);

        searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setSubmitButtonEnabled(true);
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_music_list);
        fab = (FloatingActionButton) findViewById(R.id.fab_folder);
        fab.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        adapter = new MusicAdapter(MusicSelectorActivity.this);
        adapter.setOnItemClickListener(MusicSelectorActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Id 0 with no arguments loads every row, because onCreateLoader then uses no selection.
        getLoaderManager().initLoader(loaderIndex, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        String[] selectionArgs = null;
        // Bundles come from onQueryTextChange; a null bundle means no filter.
        if (args != null) {
            selection = args.getString("selection");
            selectionArgs = args.getStringArray("argsArray");
        }
        return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, selectionArgs, null);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        adapter.swapCursor(null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        Cursor cursor = adapter.getCursor();
        if (cursor != null) {
            // The position from the click moves the shared cursor to the tapped row before DATA is
            // read.
            cursor.moveToPosition(i);
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            onFileSelected(path);
        }
    }

    // Query submitted: hide the soft keyboard
    @Override
    public final boolean onQueryTextSubmit(String s) {
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.clearFocus();
        }
        // Returning true keeps SearchView from starting its own search action; filtering already
        // happens as the text changes.
        return true;
    }

    // Query text changed: reload the list filtered by title, artist or album
    @Override
    public final boolean onQueryTextChange(String s) {
        ArrayList<String> argList = new ArrayList<String>();
        // The base clause with "%" matches any row whose DATA is not null, so an empty query lists
        // all of them.
        String selection = "(_DATA LIKE ?)";
        argList.add("%");
        // For s = "rock" the selection becomes ((_DATA LIKE ?) AND ((TITLE LIKE ?) OR (ARTIST LIKE
        // ?) OR (ALBUM LIKE ?))) with arguments %, %rock%, %rock%, %rock%. The typed text goes in
        // only as an argument, never into the SQL.
        if (s != null && s.length() > 0) {
            String search = "%" + s + "%";
            String title = "TITLE LIKE ?";
            String artist = "ARTIST LIKE ?";
            String album = "ALBUM LIKE ?";
            selection = "(" + selection + " AND (" + "(" + title + ") OR (" + artist + ") OR (" + album + ")" + "))";
            argList.add(search);
            argList.add(search);
            argList.add(search);
        }
        String[] argsArray = argList.toArray(new String[argList.size()]);
        Bundle bundle = new Bundle();
        bundle.putString("selection", selection);
        bundle.putStringArray("argsArray", argsArray);
        // A new id on every change makes initLoader create a fresh loader with these arguments
        // instead of reusing an old one. It also marks this loader as the only one whose result
        // onLoadFinished shows.
        getLoaderManager().initLoader(++loaderIndex, bundle, this);
        return false;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.fab_folder) {
            openFilePicker();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    protected void openFilePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 1 is the value handlePickedResult checks for.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Toast.makeText(this, R.string.toast_no_folder_manager, Toast.LENGTH_SHORT).show();
        }
    }

    protected void handlePickedResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(MusicSelectorActivity.this, "Select audio is inValid!!! please reselect!", Toast.LENGTH_LONG).show();
                    return;
                }
                String path = uri.getPath();
                // A content URI's path is not a file path, so MediaPathUtils resolves it; other
                // schemes use the URI path as it is.
                if ("content".equalsIgnoreCase(uri.getScheme())) {
                    path = MediaPathUtils.getDataPath(this, uri);
                }
                onFileSelected(path);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        handlePickedResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Walks every id from the newest down to 0, which covers each loader created by onCreate
        // and onQueryTextChange.
        for (int i = loaderIndex; i >= 0; i--) {
            getLoaderManager().destroyLoader(i);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    /**
     * Called with the path of the chosen audio, from either a list tap or the picker result.
     */
    protected abstract void onFileSelected(String data);
}
