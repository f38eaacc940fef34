/*
 * Switches the LHHEditTextView3 editor to its first tab on click. It resets the tabs, shows the
 * first tab's layout, selects its button and closes an open option panel.
 */
package com.solmelin.instatextview.edit;

import android.view.View;

final class ToolTabClickListener implements View.OnClickListener
{
	final LHHEditTextView3 view;

	ToolTabClickListener(LHHEditTextView3 editTextView3)
	{
		this.view = editTextView3;
	}

	@Override
    public final void onClick(View v)
	{
		// Nothing happens when the first tab is already selected.
		if(!this.view.firstTabButton.isSelected())
		{
			view.resetTabs();
			view.firstTabLayout.setVisibility(View.VISIBLE);
			view.firstTabButton.setSelected(true);
			if (view.optionPanel.isShowing())
				view.optionPanel.setShowing(false);
		}
	}
}
