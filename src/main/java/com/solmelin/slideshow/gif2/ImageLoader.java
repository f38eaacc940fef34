/*
 * Process-wide loader that fetches images by URL on a pool of five threads. It keeps a URL-to-file
 * map in FileCache so a URL already downloaded is decoded from disk instead. load chooses
 * DownloadTask or FileLoadTask by looking the URL up in that map, and both post their results back
 * through mainHandler. getTempDirectory and downloadFile are static helpers used by DownloadTask.
 */
package com.solmelin.slideshow.gif2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import com.solmelin.lib.storage.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	private ExecutorService executor;
	private static ImageLoader instance;
	/**
	 * Bound to the looper of the thread that first calls getInstance; success results are
	 * delivered on that thread.
	 */
	final Handler mainHandler;
	static String cacheTag = "AsyncImageLoader";
	static String cachePrefix = "cache_";
	private ImageLoader() {
		executor = Executors.newFixedThreadPool(5);
		mainHandler  = new Handler();
	}

	/**
	 * Synchronized so concurrent first calls create a single instance.
	 */
	public synchronized static ImageLoader getInstance() {
		if(instance == null)
			instance = new ImageLoader();
		return instance;
	}

	public static String getTempDirectory () {

		// A hidden directory directly under external storage; mkdir creates only this last level.
		// The returned path ends with a separator, so callers append a bare file name.
		String path = Environment.getExternalStorageDirectory().getPath() + "/.tmp/";
		File dir = new File(path);
		if (!dir.exists()){
			dir.mkdir();
		}
		return dir.getAbsolutePath() + File.separator;
	}

	/**
	 * Loads the image asynchronously and reports it to the callback; always returns null.
	 */
	public final Bitmap load(Context context, String url, ImageLoadCallback callback){
		/*Look up a cached copy of the image first*/
		String prefix = cachePrefix + url;
		// The lookup key is the "cache_" prefix followed by the URL; a null result means the URL
		// has not been downloaded yet.
		String cachePath = FileCache.getString(context, cacheTag, prefix);
		if(cachePath == null) {
			executor.submit(new DownloadTask(this, url, context, prefix, callback));
		} else {
			executor.submit(new FileLoadTask(this, cachePath, callback));
		}
		return null;
	}

	public static void downloadFile(String url, String dest) throws IOException{
		URL localURL = new URL(url);
		URLConnection connection = localURL.openConnection();
		HttpURLConnection httpConnection = (HttpURLConnection)connection;
		httpConnection.setConnectTimeout(5000);
		httpConnection.setRequestMethod("GET");
		httpConnection.setDoInput(true);
		int responseCode = -1;
		try {
			// Any response other than 200 becomes a RuntimeException whose message is the code,
			// for example "404", and DownloadTask reports it as onFailure.
			responseCode = httpConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				httpConnection.getContentLength();
				InputStream input = httpConnection.getInputStream();
				try {
					FileOutputStream saveFile=new FileOutputStream(dest);
					try {
						int nRead = 0;
						byte[] b = new byte[4096];
						// Copies in 4096-byte chunks until read returns -1 at end of stream.
						while ((nRead = input.read(b)) != -1) {
							saveFile.write(b, 0, nRead);
						}
					} finally {
						saveFile.close();
					}
				} finally {
					input.close();
				}
			} else {
				throw new RuntimeException(String.valueOf(responseCode));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrowing the caught Exception compiles under the declared IOException because
			// Java's precise rethrow allows only IOException and unchecked exceptions here. The
			// connection is disconnected in every case.
			throw e;
		} finally {
			httpConnection.disconnect();
		}
	}
}
