/*
 * Base for Giphy request builders: subclasses adjust the path and query parameters through the
 * chained setters, then build() turns them into a URL through buildUrl(). All state lives in one
 * private GiphyUrlBuilder, whose path starts as "/v1/stickers".
 */
package com.solmelin.slideshow.content;

import android.net.Uri;

import java.util.Iterator;

public abstract class GiphyRequestBuilder {
  private final GiphyUrlBuilder urlBuilder =
      new GiphyUrlBuilder("api.giphy.com", "/v1/stickers");

  public final GiphyRequestBuilder setPath(String path) {
    urlBuilder.path = path;
    return this;
  }

  public final GiphyRequestBuilder setOffset(int offset) {
    urlBuilder.params.put("offset", String.valueOf(offset));
    return this;
  }

  public final GiphyRequestBuilder appendPath(String path) {
    // Concatenates without adding a separator, so callers pass the leading slash themselves.
    urlBuilder.path = urlBuilder.path + path;
    return this;
  }

  final GiphyRequestBuilder addParam(String key, String value) {
    urlBuilder.params.put(key, value);
    return this;
  }

  final String buildUrl() {
    String url = urlBuilder.scheme + urlBuilder.host + urlBuilder.path;
    // Keys come from a HashMap, so parameter order in the URL is not fixed; values are
    // percent-encoded but keys are not.
    if (urlBuilder.params.size() > 0) {
      url += "?";
      Iterator<String> keys = urlBuilder.params.keySet().iterator();
      while (keys.hasNext()) {
        String key = keys.next();
        url += key + "=" + Uri.encode(urlBuilder.params.get(key));
        if (keys.hasNext()) {
          url += "&";
        }
      }
    }
    return url;
  }

  public abstract String build();

  public abstract GiphyRequestBuilder setQuery(String query);
}
