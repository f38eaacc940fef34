/*
 * Builds the "Love you" preset label with a fixed colour, the typeface at position 7 and one image
 * decoration on its right.
 */
package com.solmelin.instatextview.labelview;

import android.graphics.Color;
import android.graphics.RectF;

import com.solmelin.lib.text.RightDecoration;
import com.solmelin.lib.text.TextDrawer;

final class LoveYouLabel implements LabelProvider
{
	final LabelStyleData data;

	LoveYouLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "Love you");
		// Only the third slot is set: a RightDecoration using image [16][0], placed by the given
		// rect.
		label.setDecorations(null, null, new RightDecoration(label, this.data.decorationImages[16][0], new RectF(5.0F, -0.7F, 0.9F, 0.5F)));
		label.setTypeface(this.data.typefaces.get(7));
		label.setTextColor(Color.rgb(230, 0, 18));
		label.updateLayout();
		return label;
	}
}
