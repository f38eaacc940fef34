/*
 * Loads album artwork through MediaStore content URIs. It picks a per-song or per-album URI, reads
 * the image size first, and then decodes a downsampled bitmap near 100 pixels. Failures are
 * printed and yield null, which MusicAdapter replaces with the bundled icon from
 * getDefaultAlbumArt. The URI constants are built once, when the class loads, from the volume
 * names.
 */
package org.zenritec.ringtone.media;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;

import org.zenritec.ringtone.R;

public final class AlbumArtUtils{
    /**
     * Order matters: index 0 selects the external volume, and getAlbumArt only uses index 0.
     */
    public  static final String[] volumeNames = new String[]{"external", "internal"};
    public  static final Uri externalAlbumArtUri = buildAlbumArtUri(volumeNames[0]);
    public  static final Uri internalAlbumArtUri = buildAlbumArtUri(volumeNames[1]);
    public  static final Uri[] albumArtUris = new Uri[]{externalAlbumArtUri, internalAlbumArtUri};

    public  static Bitmap getDefaultAlbumArt(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ss_music_control_icon, options);
    }

    public  static Bitmap getAlbumArt(Context context, long songId, long albumId){
        // At least one id must be non-negative; if both are negative the call is rejected before
        // any I/O.
        if (songId < 0 && albumId < 0) {
            throw new IllegalArgumentException("Music specify a song or an album id. ");
        }
        Bitmap bitmap = null;
        ParcelFileDescriptor descriptor = null;
        try{
            BitmapFactory.Options options = new BitmapFactory.Options();
            Uri uri;
            // A negative albumId falls back to the per-song albumart URI; otherwise the album id
            // is appended to the external album art URI.
            if (albumId < 0) {
                uri = Uri.parse("content://media/" + volumeNames[0] + "/audio/media/" + songId + "/albumart");
            } else {
                uri = ContentUris.withAppendedId(albumArtUris[0], albumId);
            }
            descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = null;
           if (descriptor != null) {
                fileDescriptor = descriptor.getFileDescriptor();
           }
           options.inSampleSize = 1;
           options.inJustDecodeBounds = true;
           // This first pass only fills outWidth and outHeight and returns no bitmap.
           BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
           int outWidth = options.outWidth;
           int outHeight = options.outHeight;
           // Downsample toward 100 px without dropping below it
           int sampleSize = Math.max(outWidth / 100, outHeight / 100);
           if (sampleSize == 0) {
               sampleSize = 1;
           } else if (sampleSize > 1) {
               if ((outWidth > 100 && outWidth / sampleSize < 100) || (outHeight > 100 && outHeight / sampleSize < 100)) {
                   sampleSize--;
               }
           }
           options.inSampleSize = sampleSize;
           options.inJustDecodeBounds = false;
           bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
           }catch (Exception e){
            e.printStackTrace();
           } finally {
               // Once opened, the descriptor is closed whether decoding succeeded or not.
               if (descriptor != null) {
                   try {
                       descriptor.close();
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               }
           }

        return bitmap;

    }

    private  static Uri buildAlbumArtUri(String volume) {
        return Uri.parse("content://media/" + volume + "/audio/albumart");
    }
}
