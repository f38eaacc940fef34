package com.solmelin.videoeditor.material.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

public abstract class FileCache
{
  public static final Executor executor = new SerialExecutor();
  private File baseDir;
  protected File cacheDir;
  private String dirName;

  public FileCache(Context paramContext, File paramFile, String paramString)
  {
    SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("sp_loaded", 0);
    if (!localSharedPreferences.getBoolean("key_loaded", false))
    {
      deleteRecursively(paramFile);
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      localEditor.putBoolean("key_loaded", true);
      localEditor.commit();
    }
    this.dirName = paramString;
    this.baseDir = paramFile;
    if (!this.baseDir.exists())
      this.baseDir.mkdirs();
    this.cacheDir = new File(paramFile, paramString);
  }

  protected final void deleteRecursively(File paramFile)
  {
    if (paramFile.exists())
    {
      if (paramFile.isFile())
      {
        paramFile.delete();
      }
      else
      {
        File[] arrayOfFile = paramFile.listFiles();
        if (arrayOfFile != null)
          for (int i = 0; i < arrayOfFile.length; i++)
            deleteRecursively(arrayOfFile[i]);
        paramFile.delete();
      }
    }
  }

  public static String md5(String paramString)
  {
    String str1;
    try
    {
      MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
      localMessageDigest.update(paramString.getBytes());
      byte[] arrayOfByte = localMessageDigest.digest();
      StringBuilder localStringBuilder = new StringBuilder();
      for (int i = 0; i < arrayOfByte.length; i++)
      {
        String str2 = Integer.toHexString(0xFF & arrayOfByte[i]);
        if (str2.length() == 1)
          localStringBuilder.append('0');
        localStringBuilder.append(str2);
      }
      str1 = localStringBuilder.toString();
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      str1 = String.valueOf(paramString.hashCode());
    }
    return str1;
  }

  protected abstract void removeCurrentEntry();
}
