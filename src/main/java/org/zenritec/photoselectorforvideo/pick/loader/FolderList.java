package org.zenritec.photoselectorforvideo.pick.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.service.MediaThumbnailListener;
import com.solmelin.lib.util.ScreenUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pictures found by a scan: one bucket per folder, each in day groups, newest first. A
 * folder's cover is its newest picture, decoded for the caller, who owns the bitmap.
 */
public final class FolderList {

    private static final ExecutorService coverExecutor = Executors.newSingleThreadExecutor();

    private final List<List<List<LHHImageMediaItem>>> buckets;
    private final int coverSize;
    private final Handler handler = new Handler(Looper.getMainLooper());

    FolderList(Context context, List<List<List<LHHImageMediaItem>>> buckets) {
        this.buckets = buckets;
        this.coverSize = ScreenUtils.dpToPx(context, 72);
    }

    public List<List<List<LHHImageMediaItem>>> getBuckets() {
        return buckets;
    }

    /**
     * Decodes the cover of the folder with this bucket id on a worker thread and hands it to the
     * listener on the main thread.
     */
    public void loadThumbnail(String bucketId, MediaThumbnailListener listener) {
        for (List<List<LHHImageMediaItem>> bucket : buckets) {
            LHHImageMediaItem cover = bucket.get(0).get(0);
            String id = cover.getBucketId();
            if (id == null ? bucketId == null : id.equals(bucketId)) {
                coverExecutor.execute(new CoverTask(this, cover, listener));
                return;
            }
        }
    }

    final void decodeCover(LHHImageMediaItem cover, MediaThumbnailListener listener) {
        Bitmap bitmap = BitmapLoader.decodeScaled(cover.getPath(), coverSize);
        handler.post(new CoverResultRunnable(listener, bitmap, cover));
    }
}
