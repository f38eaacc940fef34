/*
 * Closes every open drawer of HomeActivity's drawer layout when the attached view is clicked.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class DrawerCloseListener implements View.OnClickListener {
    final HomeActivity activity;

    DrawerCloseListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.drawerLayout.closeDrawers();
    }
}
