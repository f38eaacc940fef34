/*
 * Holds the scheme, host, path and parameter map that GiphyRequestBuilder assembles into a URL. It
 * also reads the Giphy request settings from a bundled JSON asset, and picks the builder for a
 * request: trending when the keyword is empty, search otherwise.
 */
package com.solmelin.slideshow.content;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class GiphyUrlBuilder {
  final String host;
  String scheme = "https://";
  String path = "";
  final Map<String, String> params = new HashMap<>();

  GiphyUrlBuilder(String host, String path) {
    this.host = host;
    this.path = path;
  }

  /**
   * load config file from assets
   */
  static GiphyURLBean loadConfig(Context context) {
    GiphyURLBean urlBean;
    InputStream fis = null;
    try {
      Gson gson = new Gson();
      // Returns null if the asset cannot be opened or read; callers then skip adding the
      // configured parameters.
      fis = context.getAssets().open("gif/giphy_config.json");
      urlBean = gson.fromJson(new InputStreamReader(fis), GiphyURLBean.class);
    } catch (IOException e) {
      e.printStackTrace();
      urlBean = null;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return urlBean;
  }

  public static String buildUrl(Context context, String key, int offset) {
    GiphyRequestBuilder giphyRequestBuilder;
    // TextUtils.isEmpty treats both null and "" as empty, so a null key also yields a trending
    // request.
    if (TextUtils.isEmpty(key)) {
      giphyRequestBuilder = new TrendingUrlBuilder(context);
    } else {
      giphyRequestBuilder = new SearchUrlBuilder(context);
    }
    giphyRequestBuilder.setQuery(key);
    giphyRequestBuilder.setOffset(offset);
    return giphyRequestBuilder.build();
  }
}
