package com.solmelin.instatextview.labelview;

import android.graphics.Color;
import android.graphics.RectF;

import com.solmelin.lib.text.LeftDecoration;
import com.solmelin.lib.text.RightDecoration;
import com.solmelin.lib.text.TextDrawer;

final class ILoveYouLabel implements LabelProvider
{
	final LabelStyleData data;

	ILoveYouLabel(LabelStyleData styleData)
	{
		this.data = styleData;
	}

	@Override
	public final TextDrawer createLabel()
	{
		TextDrawer label = new TextDrawer(this.data.context, "I love you");
		// The first slot stays null. The left and right decorations use the two images of row 19,
		// each with its own placement rect.
		label.setDecorations(null, new LeftDecoration(label, this.data.decorationImages[19][0], new RectF(-3.0F, -0.2F, 0.4F, 2.0F)), new RightDecoration(label, this.data.decorationImages[19][1], new RectF(3.0F, -0.55F, 0.4F, 1.82F)));
		label.setTypeface(this.data.typefaces.get(10));
		label.setTextColor(Color.rgb(230, 0, 18));
		label.updateLayout();
		return label;
	}
}
