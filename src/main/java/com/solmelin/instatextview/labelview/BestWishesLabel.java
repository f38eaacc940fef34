/*
 * Builds the "Best wishes" preset label as a TextDrawer with a fixed RGB colour, the shadow text
 * style and the typeface at position 5 of the shared style data.
 */
package com.solmelin.instatextview.labelview;

import android.graphics.Color;

import com.solmelin.lib.text.TextDrawer;
import com.solmelin.lib.text.TextStyle;

final class BestWishesLabel implements LabelProvider
{
	final LabelStyleData data;

	BestWishesLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "Best wishes");
		label.setTextColor(Color.rgb(214, 159, 71));
		label.setTextStyle(TextStyle.SHADOW);
		label.setTypeface(this.data.typefaces.get(5));
		// The layout is updated once, after all style setters have run.
		label.updateLayout();
		return label;
	}
}
