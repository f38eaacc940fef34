/*
 * Click handler with an empty onClick, so a click on the view it is set on has no effect here.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class BaseEditPlaceholderClickListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditPlaceholderClickListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
    }
}
