/*
 * Builds the "HOLIDAYS" preset label from the typeface at position 4 of the shared style data and
 * a fixed RGB text colour, with no decorations.
 */
package com.solmelin.instatextview.labelview;

import android.graphics.Color;

import com.solmelin.lib.text.TextDrawer;

final class HolidaysLabel implements LabelProvider
{
	final LabelStyleData data;

	HolidaysLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "HOLIDAYS");
		label.setTypeface(this.data.typefaces.get(4));
		label.setTextColor(Color.rgb(244, 68, 68));
		label.updateLayout();
		return label;
	}
}
