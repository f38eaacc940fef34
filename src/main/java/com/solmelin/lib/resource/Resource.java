package com.solmelin.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Abstract base of a material resource of different types.
 * 
 */

public abstract class Resource {

	public final void setLoaded() {
		loaded = true;
	}

	/**
	 * Boxed from a primitive, so it is never null.
	 */
	public final Boolean getLoaded() {
		return loaded;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final boolean getRemote() {
		return remote;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Null until setContext() is called, and then the decoders are handed null Resources.
	 */
	public final Resources getResources() {
		return context != null ? context.getResources() : null;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final String getPath() {
		return path;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final int getResId() {
		return resId;
	}

	public final void setResId(int resId) {
		this.resId = resId;
	}

	/**
	 * kind drives loadBitmap(). MaterialResource makes the same choice from its own type field
	 * instead.
	 */
	public final ResourceType getKind() {
		return kind;
	}

	public final void setKind(ResourceType kind) {
		this.kind = kind;
	}

	public final Boolean getSelected() {
		return selected;
	}

	protected Context context; // Application UI context
	private Bitmap bitmap; // Bitmap of the resource

	private String path;
	private int resId;
	private ResourceType kind;

	private boolean dirty = false;
	private boolean loaded = false; // Load finished if true

	private String title;
	private int index = 0;
	private int count = 0;

	protected Boolean selected = false; // Specify us selected if true
	private boolean cancelled = false;

	private boolean remote = false;
	private String fileName;

	/**
	 * Accepts the listener and does nothing with it. Subclasses may override this.
	 */
	public void setListener(BitmapCallback listener) {
	}

	/**
	 * Load bitmap, encapsulate different resource types, produce corresponding
	 * bitmap by type.
	 * 
	 * @return Target bitmap
	 */

	public Bitmap loadBitmap() {

		// A RES resource still needs a non-null path here, even though it decodes from resId.
		if (path == null) { // No given path so no more operation
			return null;
		} else if (kind == ResourceType.RES) {
			return com.solmelin.lib.bitmap.BitmapLoader.decodeResource(getResources(),
					resId);
		} else if (kind == ResourceType.ASSERT) {
			return com.solmelin.lib.bitmap.BitmapLoader.load(getResources(),
					path);
		}

		// FILTERED, ONLINE, CACHE and a null kind fall back to the stored bitmap.
		return bitmap;
	}

}
