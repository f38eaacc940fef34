/*
 * Receives the chosen FilterEffect and cancel clicks from the filter bar.
 */
package com.lanlario.solmelin.ui;

import com.solmelin.instafilter.filter.FilterEffect;

public interface FilterListener {
    void onFilterSelected(FilterEffect filterEffect);

    void onCancelClick();
}
