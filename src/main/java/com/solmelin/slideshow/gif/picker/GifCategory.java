/*
 * Pairs a tab title with an untyped payload, which GifGridAdapter.setCategories reads only when it
 * is an ArrayList of stickers.
 */
package com.solmelin.slideshow.gif.picker;

public  final class GifCategory {
	private  String title;
	private Object data;

	public final Object getData() {
		return data;
	}

	public final void setData(Object data) {
		this.data = data;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

}
