/*
 * Builds the "Snow day" preset label with the typeface at position 6, with matching image
 * decorations on both sides.
 */
package com.solmelin.instatextview.labelview;

import android.graphics.RectF;

import com.solmelin.lib.text.LeftDecoration;
import com.solmelin.lib.text.RightDecoration;
import com.solmelin.lib.text.TextDrawer;

final class SnowDayLabel implements LabelProvider
{
	final LabelStyleData data;

	SnowDayLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "Snow day");
		// Both side decorations use the same image, decorationImages[3][0], with identical rects.
		// The first slot stays null.
		label.setDecorations(null, new LeftDecoration(label, this.data.decorationImages[3][0], new RectF(0, -0.8F, 1.1F, 1.0F)), new RightDecoration(label, this.data.decorationImages[3][0], new RectF(0, -0.8F, 1.1F,1.0F)));
		label.setTypeface(this.data.typefaces.get(6));
		label.updateLayout();
		return label;
	}
}
