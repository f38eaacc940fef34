/*
 * Handles a tap on one label preview. Each tap asks the stored provider for a fresh label and
 * passes it to the pages' apply(), which the subclasses forward to their list view.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class LabelItemClickListener implements View.OnClickListener {

    final LabelPages pages;
    final LabelProvider provider;

    LabelItemClickListener(LabelPages pages, LabelProvider provider) {
        this.pages = pages;
        this.provider = provider;
    }

    /**
     * Each tap makes a new label of the style.
     */
    @Override
    public final void onClick(View v) {
        pages.apply(provider.createLabel());
    }
}
