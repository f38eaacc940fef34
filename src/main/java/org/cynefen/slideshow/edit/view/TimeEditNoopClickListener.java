/*
 * Click handler with an empty body, set on the time editor itself so clicks on it do nothing here.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

final class TimeEditNoopClickListener implements View.OnClickListener {

    final BaseEditTimeToggleClickListener outer;

    TimeEditNoopClickListener(BaseEditTimeToggleClickListener baseEditTimeToggleClickListener) {
        this.outer = baseEditTimeToggleClickListener;
    }

    @Override public final void onClick(View view) {}
}
