/*
 * Builds the "GoOd DAY" preset label with the typeface at position 8 of the shared style data.
 * Colour and style are left at the drawer's defaults.
 */
package com.solmelin.instatextview.labelview;

import com.solmelin.lib.text.TextDrawer;

final class GoodDayLabel implements LabelProvider
{
	final LabelStyleData data;

	GoodDayLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "GoOd DAY");
		label.setTypeface(this.data.typefaces.get(8));
		label.updateLayout();
		return label;
	}
}
