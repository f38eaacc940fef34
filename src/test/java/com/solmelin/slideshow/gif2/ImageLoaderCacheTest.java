/*
 * Serves one PNG from a local HTTP server that starts before and stops after each test, loads its
 * url through the ImageLoader singleton and checks the FileCache entry the loader leaves. The load
 * helper blocks the test thread and idles the main looper while it waits, so callbacks posted
 * there can run. The server's request counter tells a cache hit from a second download.
 */
package com.solmelin.slideshow.gif2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.solmelin.lib.storage.FileCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

// A downloaded image's local file is remembered under its url, so the next load of that url
// reads the file instead of the network.
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderCacheTest {

    private HttpServer server;
    /**
     * Counts hits on /icon.png; two loads of one url must leave it at 1.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40x20 RGB image is encoded once, and every response sends the same bytes.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            requests.incrementAndGet();
            // The length passed here must equal the bytes written, or the response would be cut
            // short or left open; closing the body ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private Bitmap load(Context context, String url) throws Exception {
        // One-slot arrays let the anonymous callback set values that the enclosing method then
        // reads.
        final Bitmap[] result = new Bitmap[1];
        final boolean[] done = new boolean[1];
        ImageLoader.getInstance().load(context, url, new ImageLoadCallback() {
            @Override
            public void onFailure() {
                done[0] = true;
            }

            @Override
            public void onSuccess(Bitmap bm) {
                result[0] = bm;
                done[0] = true;
            }
        });
        // Up to 500 rounds of 10 ms, about five seconds; idling the main looper runs callbacks
        // posted to it. A failure sets done with no result, so the helper then returns null.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done[0]);
        return result[0];
    }

    @Test
    public void secondLoadReadsTheCachedFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";

        assertNotNull(load(context, url));
        // The loader stores the local file path in the AsyncImageLoader store under "cache_"
        // followed by the url.
        String cached = FileCache.getString(context, "AsyncImageLoader", "cache_" + url);
        assertTrue(new File(cached).isFile());

        assertNotNull(load(context, url));
        assertEquals(1, requests.get());
    }

    @Test
    public void downloadIsSavedInTheTempFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";

        assertNotNull(load(context, url));
        File cached = new File(FileCache.getString(context, "AsyncImageLoader", "cache_" + url));
        assertEquals(new File(ImageLoader.getTempDirectory()), cached.getParentFile());
    }
}
