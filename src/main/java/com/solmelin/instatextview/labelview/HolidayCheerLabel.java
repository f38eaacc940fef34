/*
 * Builds the "HOLIDAY CHEER" preset label with a fixed colour, the typeface at position 3 and a
 * single right-side image decoration.
 */
package com.solmelin.instatextview.labelview;

import android.graphics.Color;
import android.graphics.RectF;

import com.solmelin.lib.text.RightDecoration;
import com.solmelin.lib.text.TextDrawer;

final class HolidayCheerLabel implements LabelProvider
{
	final LabelStyleData data;

	HolidayCheerLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "HOLIDAY CHEER");
		// The first two decoration slots stay null. Only the third gets a RightDecoration, which
		// uses image [2][0] and is placed by the given rect.
		label.setDecorations(null, null, new RightDecoration(label, this.data.decorationImages[2][0], new RectF(0.0F, -0.85F, 0.9F, 0.71F)));
		label.setTextColor(Color.rgb(73, 145, 87));
		label.setTypeface(this.data.typefaces.get(3));
		label.updateLayout();
		return label;
	}
}
