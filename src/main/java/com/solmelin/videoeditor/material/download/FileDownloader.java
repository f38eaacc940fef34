package com.solmelin.videoeditor.material.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP on the calling thread. The file is written beside its destination
 * and renamed when it is complete, so a failed download leaves nothing at the destination.
 */
public final class FileDownloader
{
  private String saveDir;

  // The folder that relative destinations are saved in; it is made when missing.
  public final void setSaveDir(String paramString)
  {
    this.saveDir = paramString;
  }

  // Throws when the server does not answer 200 or the transfer breaks off.
  public final void download(String paramString1, String paramString2, DownloadListener paramDownloadListener)
    throws IOException
  {
    File localFile1 = new File(paramString2);
    if ((!localFile1.isAbsolute()) && (this.saveDir != null))
      localFile1 = new File(this.saveDir, paramString2);
    File localFile2 = localFile1.getParentFile();
    if ((localFile2 != null) && (!localFile2.exists()))
      localFile2.mkdirs();
    File localFile3 = new File(localFile1.getPath() + ".tmp");
    HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString1).openConnection();
    localHttpURLConnection.setConnectTimeout(15000);
    localHttpURLConnection.setReadTimeout(15000);
    try
    {
      int i = localHttpURLConnection.getResponseCode();
      if (i != HttpURLConnection.HTTP_OK)
        throw new IOException("HTTP " + i + " for " + paramString1);
      int j = localHttpURLConnection.getContentLength();
      InputStream localInputStream = localHttpURLConnection.getInputStream();
      OutputStream localOutputStream = new FileOutputStream(localFile3);
      try
      {
        byte[] arrayOfByte = new byte[8192];
        int k = 0;
        int m;
        while ((m = localInputStream.read(arrayOfByte)) != -1)
        {
          localOutputStream.write(arrayOfByte, 0, m);
          k += m;
          if (paramDownloadListener != null)
            paramDownloadListener.onProgress(k, j);
        }
      }
      finally
      {
        localOutputStream.close();
        localInputStream.close();
      }
      if ((localFile1.exists()) && (!localFile1.delete()))
        throw new IOException("cannot replace " + localFile1);
      if (!localFile3.renameTo(localFile1))
        throw new IOException("cannot save " + localFile1);
    }
    finally
    {
      localHttpURLConnection.disconnect();
      localFile3.delete();
    }
    if (paramDownloadListener != null)
      paramDownloadListener.onComplete();
  }
}
