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

  FetchTask(String paramString, RequestCallback paramRequestCallback)
  {
    this.url = paramString;
    this.callback = paramRequestCallback;
  }

  public final void run()
  {
    this.callback.onStart();
    String str = "";
    HttpURLConnection localHttpURLConnection = null;
    try
    {
      localHttpURLConnection = (HttpURLConnection)new URL(this.url).openConnection();
      localHttpURLConnection.setConnectTimeout(15000);
      localHttpURLConnection.setReadTimeout(15000);
      if (localHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
      {
        InputStream localInputStream = localHttpURLConnection.getInputStream();
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] arrayOfByte = new byte[8192];
        int i;
        while ((i = localInputStream.read(arrayOfByte)) != -1)
          localByteArrayOutputStream.write(arrayOfByte, 0, i);
        localInputStream.close();
        str = localByteArrayOutputStream.toString("UTF-8");
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      if (localHttpURLConnection != null)
        localHttpURLConnection.disconnect();
    }
    this.callback.onResponse(str);
  }
}
