/*
 * Gives Java access to native processing entry points that take a ReverseParam. A static block
 * loads two native libraries when the class is first initialized. If loading fails, the error is
 * logged and the class still loads, but calling a native method then throws UnsatisfiedLinkError.
 * dealPercent passes a progress value to the listener until setNullL clears it.
 */
package com.solmelin.mediautils.video.jninative;

import android.content.Context;
import android.util.Log;

public class ReverseUtils {

    static {
        try {
            System.loadLibrary("AuronaFfmpeg");
            System.loadLibrary("AuronaUtils");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.e("ReverseUtils", "WARNING : Could not load library libxxx.so!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Public and replaceable at any time; null means progress values are only logged.
     */
    public OnReverseUtilsListener mListener = null;

    public ReverseUtils(OnReverseUtilsListener l)
    {
        mListener = l;
    }

    /**
     * After this call, dealPercent logs only and stops notifying.
     */
    public void setNullL() {
        mListener = null;
    }

    public native boolean initConfig(Context context);

    public native int  startProc(ReverseParam param);

    public native int  startProc3(ReverseParam param);

    public native int  startProc4(ReverseParam param);

    public native int  stopProc(int a);

    public void dealPercent(int pos, int per) {
        Log.i("AudioUtils", "----------CallBack:"+per+"----------!");

        // Only per reaches the listener.
        if (mListener != null)
            mListener.onReverseUtilsProcessing(per);
    }

}
