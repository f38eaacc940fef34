/*
 * Posts a material request to one of five mirror hosts and hands the response to a
 * MaterialResponseCallback. One client is kept per process. getInstance builds it on the first
 * call from that call's application context, and later calls return the same client.
 * requestMaterial picks a host at random and fills a form with app, device, locale and region
 * details from AppInfoProvider and the platform. It enqueues the call so the network work runs off
 * the calling thread.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.solmelin.lib.resource.view.ResultCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public final class MaterialApiClient {
	private static MaterialApiClient instance;
    static String version = "2";
    /**
     * Handler bound to the main looper, so anything posted to it runs on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();
    private Context appContext;

    private MaterialApiClient(Context context) {
        // Keeping the application context instead of the caller's context avoids holding an
        // activity for as long as the client lives.
        appContext = context.getApplicationContext();
    }

    public static MaterialApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new MaterialApiClient(context);
        }

        return instance;
    }
    
    /**
     * materialName is appended to every mirror's path, and adTag only feeds AppInfoProvider.
     */
    public final void requestMaterial(ResultCallback callback, String adTag, String materialName) {
        ArrayList<String> urlList = new ArrayList<String>();
        
        urlList.add("http://s1.material-mirror.example/single_material_src/public/material/" + materialName);
        urlList.add("http://s2.material-mirror.example/single_material_src/public/material/" + materialName);
        urlList.add("http://s3.material-mirror.example/single_material_src/public/material/" + materialName);
        urlList.add("http://s4.material-mirror.example/single_material_src/public/material/" + materialName);
        urlList.add("http://s5.material-mirror.example/single_material_src/public/material/" + materialName);
        
        Random ran = new Random();
        
        // nextInt(5) yields 0 to 4, spreading requests across the mirrors at random.
        int value = ran.nextInt(urlList.size());
        
        if (value >= urlList.size()) {
            value = 0;
        }

        String url = urlList.get(value);
        
        FormBody.Builder formBuilder = new FormBody.Builder();
        AppInfoProvider appinfo = new AppInfoProvider(appContext, adTag);

        formBuilder.add("statue", "2");
        formBuilder.add("app_name", appinfo.getAppName());
        formBuilder.add("package_name", appinfo.getPackageName());
        formBuilder.add("platform", "android");
        formBuilder.add("channel", String.valueOf(appinfo.getChannel()));

        // 1 for mainland China, 2 for the listed Asian regions, 0 otherwise
        int country = 0;
        // The region is the default locale's country in lower case. For example, a locale of en_SG
        // gives "sg" and country code 2, while de_DE gives 0.
        String region = Locale.getDefault().getCountry().toLowerCase();
        final String strCountryCode = "cn";

        if (region.equals(strCountryCode)) {
            country = 1;
        } else if (region.equals("hk") || region.equals("mo") || region.equals("tw")) {
            country = 2;
        } else if (region.equals("th") || region.equals("my") || region.equals("sg")
                   || region.equals("id") || region.equals("ph")) {
            country = 2;
        } else if (region.equals("jp") || region.equals("kp") || region.equals("in")) {
            country = 2;
        }

        formBuilder.add("country_code", String.valueOf(country));
        formBuilder.add("language", String.valueOf(Locale.getDefault().getLanguage()));
        formBuilder.add("sys_version", String.valueOf(Build.VERSION.SDK_INT));
        formBuilder.add("app_version", appinfo.getAppVersion());
        // Spaces are stripped from the model name, so "ABC 12" becomes "ABC12".
        formBuilder.add("phone_model", Build.MODEL.replaceAll(" ", ""));
        formBuilder.add("sdk_version", String.valueOf(AppInfoProvider.getSdkVersion()));
        // The country is sent here as it is, unlike the lower-cased value used for country_code.
        formBuilder.add("country_name", String.valueOf(Locale.getDefault().getCountry()));

        FormBody form = formBuilder.build();

        Request request = new Request.Builder().url(url).post(form).build();

        // enqueue runs the request on OkHttp's dispatcher threads, and MaterialResponseCallback
        // receives this client and the caller's callback.
        client.newCall(request).enqueue(new MaterialResponseCallback(this, callback));
    }
}
