/*
 * Opens HomeActivity's drawer from the start edge on any click; the clicked view itself is not
 * looked at.
 */
package com.lanlario.solmelin.activity;

import android.support.v4.view.GravityCompat;
import android.view.View;

final class HomeDrawerClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeDrawerClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
