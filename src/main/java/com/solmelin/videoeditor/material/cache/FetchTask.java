/*
 * Performs one HTTP GET on whatever thread runs the task and hands the result to a
 * RequestCallback. onStart is called before the request, then onResponse with the UTF-8 body, or
 * with an empty string on a status other than 200 or on any exception.
 */
package com.solmelin.videoeditor.material.cache;

import com.solmelin.lib.net.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a url and gives the callback the body, or an empty string when the request fails.
 */
final class FetchTask
  implements Runnable
{
  final RequestCallback callback;
  final String url;

  FetchTask(String address, RequestCallback requestCallback)
  {
    this.url = address;
    this.callback = requestCallback;
  }

  public final void run()
  {
    this.callback.onStart();
    String body = "";
    HttpURLConnection connection = null;
    try
    {
      connection = (HttpURLConnection)new URL(this.url).openConnection();
      // Connecting and reading get 15 seconds each; a timeout throws, and the callback then
      // receives an empty body.
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(15000);
      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
        while ((count = in.read(buffer)) != -1)
          out.write(buffer, 0, count);
        in.close();
        // body is assigned only here, so a failure partway through the read still yields an empty
        // string.
        body = out.toString("UTF-8");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // connection is null only when building the URL or opening the connection threw.
      if (connection != null)
        connection.disconnect();
    }
    // Placed outside the try, so it runs after success and failure alike; an exception thrown by
    // the callback itself is not caught here.
    this.callback.onResponse(body);
  }
}
