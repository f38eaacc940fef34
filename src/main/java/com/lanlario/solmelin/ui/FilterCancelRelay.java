package com.lanlario.solmelin.ui;

/**
 * Passes cancel clicks on to the filter bar's filter listener, if one is set.
 */
final class FilterCancelRelay implements CancelClickListener {
    final BottomFilterBar owner;

    FilterCancelRelay(BottomFilterBar view) {
        this.owner = view;
    }

    @Override
    public final void onCancelClick() {
        if (this.owner.filterListener != null) {
            this.owner.filterListener.onCancelClick();
        }
    }
}
