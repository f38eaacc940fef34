/*
 * Sends clicks on the editor's OK button to LHHEditLabelView.confirmLabel.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class EditLabelOkListener implements View.OnClickListener
{
	final LHHEditLabelView view;

	EditLabelOkListener(LHHEditLabelView editLabelView)
	{
		this.view = editLabelView;
	}

	@Override
    public final void onClick(View v)
	{
		view.confirmLabel();
	}
}
