/*
 * Listens to the fade-in of an item's add-button container. When the fade ends, it pins the
 * container's alpha at 1, because updateAddButton set the alpha to 0 before it started the
 * animation.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.view.animation.Animation;

import org.zenritec.onlinemusiclibrary.R;

final class AddButtonAnimationListener implements Animation.AnimationListener {

    final ExpandableLayoutItem item;

    AddButtonAnimationListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        item.headerLayout.findViewById(R.id.add_btn_container).setAlpha(1f);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
