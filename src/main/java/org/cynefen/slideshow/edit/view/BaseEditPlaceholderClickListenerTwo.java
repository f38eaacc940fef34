/*
 * Click handler with an empty body; it keeps the base edit view reference but a click changes
 * nothing.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class BaseEditPlaceholderClickListenerTwo implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditPlaceholderClickListenerTwo(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
    }
}
