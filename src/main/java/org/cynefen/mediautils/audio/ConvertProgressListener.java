/*
 * Callback that receives audio conversion progress as a fraction from AudioNativeUtils.
 */
package org.cynefen.mediautils.audio;

public interface ConvertProgressListener{
	public void onProgress(float val);
}
