/*
 * Click handler whose onClick does nothing; it holds the base edit view reference but never reads
 * it.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class BaseEditNoopClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditNoopClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
    }
}
