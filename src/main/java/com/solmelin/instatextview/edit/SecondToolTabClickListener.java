/*
 * Switches the LHHEditTextView3 editor to its second tab on click. It resets the tabs, shows the
 * second tab's layout, selects its button and closes the option panel if it is open.
 */
package com.solmelin.instatextview.edit;

import android.view.View;

final class SecondToolTabClickListener implements View.OnClickListener
{
	final LHHEditTextView3 view;

	SecondToolTabClickListener(LHHEditTextView3 editTextView3)
	{
		this.view = editTextView3;
	}

	@Override
    public final void onClick(View v)
	{
		// A click on the tab that is already selected is ignored.
		if(!this.view.secondTabButton.isSelected())
		{
			view.resetTabs();
			view.secondTabLayout.setVisibility(View.VISIBLE);
			view.secondTabButton.setSelected(true);
			if (view.optionPanel.isShowing())
				view.optionPanel.setShowing(false);
		}
	}
}
