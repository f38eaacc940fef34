/*
 * Builds the "NICE LIFE" preset label with the typeface at position 20 and a background image
 * decoration behind the text. The colour is left at the default.
 */
package com.solmelin.instatextview.labelview;

import android.graphics.Rect;

import com.solmelin.lib.text.BackgroundDecoration;
import com.solmelin.lib.text.TextDrawer;

final class NiceLifeLabel implements LabelProvider
{
	final LabelStyleData data;

	NiceLifeLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "NICE LIFE");
		// Only the first slot, a BackgroundDecoration using image [15][0], is set. Its integer
		// Rect runs from (-45,-20) to (45,20), symmetric about the origin.
		label.setDecorations(new BackgroundDecoration(label, this.data.decorationImages[15][0], new Rect(-45, -20, 45, 20)), null, null);
		label.setTypeface(this.data.typefaces.get(20));
		label.updateLayout();
		return label;
	}
}
