/*
 * Factory contract for preset labels: createLabel returns a styled TextDrawer.
 */
package com.solmelin.instatextview.labelview;

import com.solmelin.lib.text.TextDrawer;

public abstract interface LabelProvider
{
	public abstract TextDrawer createLabel();
}
