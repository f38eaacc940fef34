/*
 * Base class for on-disk caches. It keeps a cache directory, deletes files and folders
 * recursively, and names files by an MD5 hex digest. A shared static serial executor lets
 * subclasses queue disk work so that tasks run one after another. Subclasses supply
 * removeCurrentEntry, which ThemeDownloader runs on that executor.
 */
package com.solmelin.videoeditor.material.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

public abstract class FileCache
{
  /**
   * Shared by every subclass, so queued work from all caches runs in one order.
   */
  public static final Executor executor = new SerialExecutor();
  private File baseDir;
  protected File cacheDir;
  private String dirName;

  public FileCache(Context context, File dir, String name)
  {
    // The first time a cache is built for this app, the whole base directory is wiped; the
    // preference flag stops later constructions from wiping it again.
    SharedPreferences prefs = context.getSharedPreferences("sp_loaded", Context.MODE_PRIVATE);
    if (!prefs.getBoolean("key_loaded", false))
    {
      deleteRecursively(dir);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("key_loaded", true);
      // commit writes synchronously, so the flag is saved before the directory is recreated below.
      editor.commit();
    }
    this.dirName = name;
    this.baseDir = dir;
    if (!this.baseDir.exists())
      this.baseDir.mkdirs();
    // cacheDir is only a path; it is not created here.
    this.cacheDir = new File(dir, name);
  }

  protected final void deleteRecursively(File file)
  {
    if (file.exists())
    {
      if (file.isFile())
      {
        file.delete();
      }
      else
      {
        // Children are removed first because a directory is deleted only once it is empty; a null
        // listing skips straight to the delete attempt.
        File[] children = file.listFiles();
        if (children != null)
          for (int i = 0; i < children.length; i++)
            deleteRecursively(children[i]);
        file.delete();
      }
    }
  }

  public static String md5(String text)
  {
    String hash;
    try
    {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(text.getBytes());
      byte[] bytes = digest.digest();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < bytes.length; i++)
      {
        String hex = Integer.toHexString(0xFF & bytes[i]);
        // A byte below 16 gives a single hex digit, so a zero is padded in: byte 0x0A becomes
        // "0a". This keeps the digest at 32 characters.
        if (hex.length() == 1)
          builder.append('0');
        builder.append(hex);
      }
      hash = builder.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      // Without an MD5 provider, the name falls back to the decimal hashCode, which is shorter and
      // may carry a minus sign.
      hash = String.valueOf(text.hashCode());
    }
    return hash;
  }

  protected abstract void removeCurrentEntry();
}
