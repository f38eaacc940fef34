/*
 * A LinearLayout inflated from XML that stores its context; spacing starts at -1 and the
 * background and divider references start null.
 */
package com.solmelin.lib.resource.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LHHResImageLayout extends LinearLayout {

	private Context context;
	private int spacing = -1;
	private Drawable background = null;
	private View divider = null;

	public LHHResImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

}
