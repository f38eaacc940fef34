/*
 * Java side of two native libraries. The static block loads them once per class load and records
 * failure in isLoadSuccess, initConfigIfLoad calls native initConfig only after a successful load,
 * and dealPercent forwards progress to a registered listener.
 */
package com.solmelin.mutimediaselector.pick.loader.jniNative;

import android.content.Context;
import android.util.Log;

public class LoaderUtils
{
    public static boolean isLoadSuccess = true;
    
    // 定义接口
    public static interface OnLoaderUtilsListener
    {
        void OnLoaderUtilsProcess(int precent);
    }
    
    // 定义监听器的引用
    public OnLoaderUtilsListener mListener = null;
    
    // 注册监听器
    public void setOnLoaderUtilsListener(OnLoaderUtilsListener listener)
    {
        mListener = listener;
    }
    
    // 将进度转发给监听器
    public void dealPercent(int offset, int percent)
    {
        if (mListener != null)
        {
            // Only percent is passed on; with no listener the update is dropped.
            mListener.OnLoaderUtilsProcess(percent);
        }
    }

    /**
     * 库加载成功时初始化配置
     */
    public boolean initConfigIfLoad(Context context)
    {
        if (!isLoadSuccess)
        {
            // Returning false avoids calling a native method whose library is not loaded, which
            // would throw UnsatisfiedLinkError.
            return false;
        }
        
        return initConfig(context);
    }
    
    
    /**
     * 加载图标
     */
    public native int loadIcon(LoaderParam params);
    
    /**
     * 初始化工具
     */
    public native boolean initConfig(Context context);
    
    static
    {
        try
        {
            System.loadLibrary("AuronaFfmpeg");
            System.loadLibrary("AuronaUtils");
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e("LoaderUtils", "WARNING : Could not load library x.so!");
            isLoadSuccess = false;
        }
        catch (Exception e)
        {
            isLoadSuccess = false;
        }
    }
}
