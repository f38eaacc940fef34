package org.cynefen.mediautils.convert;

/**
 * Events of a MediaConverter run: progress 0..1, then one of finished (the output is written),
 * failed, converted (the input's sound has no decoder here) or fallback (the input broke off
 * while it was read).
 */
public interface MediaConvertListener
{
	public void onProgress(float progress);

	public void onFinished();

	public void onFailed();

	public void onConverted();

	public void onFallback();
}
