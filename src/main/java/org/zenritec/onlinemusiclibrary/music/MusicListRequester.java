/*
 * Sends the music-list request. It picks one of five equivalent endpoints at random, builds a form
 * body from device and app parameters, and enqueues a POST on OkHttp. MusicListRequestCallback
 * handles the response off the main thread and uses mainHandler to deliver the result to the
 * listener on the main looper. Each call sends exactly one request, and a failure is reported
 * rather than tried again on another endpoint.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.Random;

import org.zenritec.onlinemusiclibrary.music.entity.CommonParamsEntity;

public final class MusicListRequester {
    private Context context;
    private OkHttpClient httpClient;
    /**
     * Bound to the main looper and package-private, so the request callback can post results to
     * the UI thread.
     */
    Handler mainHandler;

    private MusicListRequester(Context context) {
        this.httpClient = new OkHttpClient();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * Each call builds a new instance with its own OkHttpClient.
     */
    public static MusicListRequester create(Context context) {
        return new MusicListRequester(context);
    }

    public final void requestMusicList(MusicListListener listener) {
        ArrayList urls = new ArrayList();
        urls.add("http://s1.music-api.example/app/public/material/audio/getAudioList");
        urls.add("http://s2.music-api.example/app/public/material/audio/getAudioList");
        urls.add("http://s3.music-api.example/app/public/material/audio/getAudioList");
        urls.add("http://s4.music-api.example/app/public/material/audio/getAudioList");
        urls.add("http://s5.music-api.example/app/public/material/audio/getAudioList");
        Random random = new Random();
        // nextInt(5) returns 0 to 4, so requests are spread evenly across the endpoints.
        int index = random.nextInt(urls.size());
        if (index >= urls.size()) {
            index = 0;
        }

        String url = (String) urls.get(index);
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Device and app fields come from CommonParamsEntity; numeric ones are sent as decimal
        // strings.
        CommonParamsEntity params = new CommonParamsEntity(this.context);
        formBuilder.add("language", String.valueOf(params.getLanguage()));
        formBuilder.add("statue", "2");
        formBuilder.add("app_name", params.getName());
        formBuilder.add("country_code", String.valueOf(params.getCountryOSS()));
        formBuilder.add("platform", "0");
        formBuilder.add("channel", "ss_play");
        formBuilder.add("phone_model", params.getPhoneModel());
        formBuilder.add("sdk_version", String.valueOf(params.getSDKVersion()));
        formBuilder.add("sys_version", String.valueOf(params.getSysVersion()));
        formBuilder.add("package_name", params.getPackageName());
        FormBody body = formBuilder.build();
        Request request = (new Request.Builder()).url(url).post(body).build();
        // enqueue returns at once, and the listener is called later on the main thread, never from
        // inside this method.
        this.httpClient.newCall(request).enqueue(new MusicListRequestCallback(this, listener));
    }
}
