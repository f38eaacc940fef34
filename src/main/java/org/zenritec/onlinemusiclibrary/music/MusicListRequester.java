package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.ac;
import c.ad;
import c.an;
import c.at;
import c.au;

import java.util.ArrayList;
import java.util.Random;

import org.zenritec.onlinemusiclibrary.music.entity.CommonParamsEntity;

public final class MusicListRequester {
    private Context context;
    private an httpClient;
    Handler mainHandler;

    private MusicListRequester(Context context) {
        this.httpClient = new an();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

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
        int index = random.nextInt(urls.size());
        if (index >= urls.size()) {
            index = 0;
        }

        String url = (String) urls.get(index);
        ad formBuilder = new ad();
        CommonParamsEntity params = new CommonParamsEntity(this.context);
        formBuilder.a("language", String.valueOf(params.getLanguage()));
        formBuilder.a("statue", "2");
        formBuilder.a("app_name", params.getName());
        formBuilder.a("country_code", String.valueOf(params.getCountryOSS()));
        formBuilder.a("platform", "0");
        formBuilder.a("channel", "ss_play");
        formBuilder.a("phone_model", params.getPhoneModel());
        formBuilder.a("sdk_version", String.valueOf(params.getSDKVersion()));
        formBuilder.a("sys_version", String.valueOf(params.getSysVersion()));
        formBuilder.a("package_name", params.getPackageName());
        ac body = formBuilder.a();
        at request = (new au()).a(url).a(body).a();
        this.httpClient.a(request).a(new MusicListRequestCallback(this, listener));
    }
}
