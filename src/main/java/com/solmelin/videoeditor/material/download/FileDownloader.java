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
  public final void setSaveDir(String dir)
  {
    this.saveDir = dir;
  }

  // Throws when the server does not answer 200 or the transfer breaks off.
  public final void download(String url, String path, DownloadListener listener)
    throws IOException
  {
    File target = new File(path);
    if ((!target.isAbsolute()) && (this.saveDir != null))
      target = new File(this.saveDir, path);
    File parent = target.getParentFile();
    if ((parent != null) && (!parent.exists()))
      parent.mkdirs();
    File tempFile = new File(target.getPath() + ".tmp");
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setConnectTimeout(15000);
    connection.setReadTimeout(15000);
    try
    {
      int status = connection.getResponseCode();
      if (status != HttpURLConnection.HTTP_OK)
        throw new IOException("HTTP " + status + " for " + url);
      int total = connection.getContentLength();
      InputStream in = connection.getInputStream();
      OutputStream out = new FileOutputStream(tempFile);
      try
      {
        byte[] buffer = new byte[8192];
        int done = 0;
        int count;
        while ((count = in.read(buffer)) != -1)
        {
          out.write(buffer, 0, count);
          done += count;
          if (listener != null)
            listener.onProgress(done, total);
        }
      }
      finally
      {
        out.close();
        in.close();
      }
      if ((target.exists()) && (!target.delete()))
        throw new IOException("cannot replace " + target);
      if (!tempFile.renameTo(target))
        throw new IOException("cannot save " + target);
    }
    finally
    {
      connection.disconnect();
      tempFile.delete();
    }
    if (listener != null)
      listener.onComplete();
  }
}
