package com.solmelin.slideshow.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.libmusic.utils.NetworkUtils;
import com.solmelin.slideshow.content.GiphyUrlBuilder;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.sticker.StickerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

// GiphyActivity asks the Giphy API (the stand-in server) for the trending stickers and, on a
// submitted search, for the stickers found; a server that can't be reached gives a toast.
@RunWith(RobolectricTestRunner.class)
public class GiphyActivityTest {

    private ActivityController<GiphyActivity> controller;

    public static void resetGifDatabase() throws Exception {
        // the helper is a process-wide singleton, and each test has its own application
        Field instance = GifSQLiteDBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(true, condition.call());
    }

    @Before
    public void setUp() throws Exception {
        resetGifDatabase();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static String stickerId(GiphyActivity activity, int position) {
        return ((StickerInfo) activity.stickerAdapter.getItem(position)).getFileName();
    }

    @Test
    public void showsTrendingStickersThenSearchResult() throws Exception {
        StandIn.start();
        controller = Robolectric.buildActivity(GiphyActivity.class).setup();
        final GiphyActivity activity = controller.get();

        waitUntil(() -> activity.stickerAdapter.getAdapterItemCount() == 2);
        assertEquals("standin-cat", stickerId(activity, 0));
        assertEquals("standin-dog", stickerId(activity, 1));

        activity.searchView.setQuery("dog", true);
        waitUntil(() -> activity.stickerAdapter.getAdapterItemCount() == 1);
        assertEquals("standin-dog", stickerId(activity, 0));
    }

    @Test
    public void loadMoreAfterSearchContinuesFromTheSearchResults() throws Exception {
        StandIn.start();
        controller = Robolectric.buildActivity(GiphyActivity.class).setup();
        final GiphyActivity activity = controller.get();
        waitUntil(() -> activity.stickerAdapter.getAdapterItemCount() == 2);

        activity.searchView.setQuery("dog", true);
        waitUntil(() -> activity.stickerAdapter.getAdapterItemCount() == 1);
        // the next page of the search starts after its one result, not after the trending ones too
        assertEquals(1, activity.itemOffset);
    }

    @Test
    public void searchSendsTheWholeQuery() throws Exception {
        // as onQueryTextSubmit builds it
        String url = GiphyUrlBuilder.buildUrl(RuntimeEnvironment.getApplication(), "cat & dog", 0);
        assertEquals("cat & dog", Uri.parse(url).getQueryParameter("q"));
    }

    @Test
    public void serverDownShowsConnectFailed() throws Exception {
        // The server stays up for the other tests: the request goes through a proxy port that no
        // one listens on, so it cannot connect, as with the server down.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Field client = NetworkUtils.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            controller = Robolectric.buildActivity(GiphyActivity.class).setup();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }

        assertEquals(controller.get().getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, controller.get().stickerAdapter.getAdapterItemCount());
    }
}
