/*
 * Wraps the native audio library, which is loaded once when the class is first used, and exposes
 * its native init, trim and stop calls. setConvertProgress turns a raw count into a fraction of
 * totalSize and passes it to the listener. The listener and size must be registered first.
 */
package org.cynefen.mediautils.audio;

import android.content.Context;

public class AudioNativeUtils
{
  
	static
	{
		System.loadLibrary("MediaUtils");
	}
      long totalSize = 0;
	  ConvertProgressListener mListener = null;
      
      public void setConvertProgress(int prog)
      {               

      		// Calls made before registration, or with totalSize zero, are dropped, which also
      		// avoids dividing by zero.
      		if(mListener!=null && totalSize>0){
      			// Float division gives a fraction: prog 512 with totalSize 2048 reports 0.25.
      			float s = prog * 1f / (float)totalSize;
      			mListener.onProgress(s);
      		}
      
      }

	/**
	 * 注册进度监听处理和音频文件大小
	 */
	public void setAudioNativeUtilsListener(ConvertProgressListener convertProgressListener,long totalSize)
	{
		this.mListener = convertProgressListener;
		this.totalSize = totalSize;
		
	}

        //初始化
	 public native boolean  initConfig(Context context);
 
        //裁剪音频
	 public native int  saveAudio(String inPath,String outPath,int start,int duration);
	
        //结束裁剪
	 public native void  stopSave(int index);
}
