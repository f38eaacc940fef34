/*
 * Runs the SQLite query on the loader's worker thread and caches the last cursor. It hands that
 * cursor over on start and closes any cursor that is replaced, cancelled or arrives after reset.
 * Change notices reach the loader's ForceLoadContentObserver through the cursor itself and through
 * the notification URI set on it.
 */
package com.solmelin.libmusic.content;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads a query of one table of a SQLiteOpenHelper's database in the background, like a
 * CursorLoader does for a provider, and loads again when notificationUri is announced changed.
 */
public class SqliteCursorLoader extends AsyncTaskLoader<Cursor> {

    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    private final String table;
    private final String[] columns;
    private final String selection;
    private final String[] selectionArgs;
    private final String groupBy;
    private final String orderBy;
    private final Uri notificationUri;
    private final SQLiteOpenHelper helper;
    private Cursor cursor;

    public SqliteCursorLoader(Context context, String table, String[] columns, String selection,
                              String[] selectionArgs, String groupBy, String orderBy, Uri notificationUri,
                              SQLiteOpenHelper helper) {
        super(context);
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.orderBy = orderBy;
        this.notificationUri = notificationUri;
        this.helper = helper;
    }

    @Override
    public Cursor loadInBackground() {
        // No having clause is passed; groupBy and orderBy go straight into the query.
        Cursor result = helper.getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, null, orderBy);
        if (result != null) {
            // fills the window now, off the main thread
            result.getCount();
            // A change on the cursor then calls onContentChanged, which reloads while the loader
            // is started or marks the content changed while it is stopped.
            result.registerContentObserver(observer);
            if (notificationUri != null) {
                result.setNotificationUri(getContext().getContentResolver(), notificationUri);
            }
        }
        return result;
    }

    @Override
    public void deliverResult(Cursor data) {
        // A result that arrives after reset has no consumer, so it is closed here.
        if (isReset()) {
            if (data != null) {
                data.close();
            }
            return;
        }
        Cursor old = cursor;
        cursor = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        // The old cursor is closed only after the new one is delivered, so the consumer never
        // holds a closed cursor; a redelivery of the same cursor is left open.
        if (old != null && old != data && !old.isClosed()) {
            old.close();
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null) {
            deliverResult(cursor);
        }
        // Reloads when a change came in while stopped or when nothing is cached yet.
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Cursor data) {
        // A cancelled load's result is never delivered, so it is closed here.
        if (data != null && !data.isClosed()) {
            data.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Cancels any load in flight; a result that still arrives is closed by deliverResult,
        // since isReset is now true.
        onStopLoading();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
    }
}
