/*
 * Handles the drawer menu in the home activity. Home closes the drawer, export shares the app,
 * about opens AboutActivity and share runs ShareHelper.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.view.MenuItem;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.share.ShareHelper;

final class HomeNavigationListener implements android.support.design.widget.NavigationView.OnNavigationItemSelectedListener {
    final HomeActivity activity;

    HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                activity.drawerLayout.closeDrawers();
                break;
            case R.id.nav_export:
                HomeActivity.shareApp(activity);
                break;
            case R.id.nav_about:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.nav_share:
                new ShareHelper(activity).share();
                break;
        }
        // The drawer is closed after every item, including unknown ids. Returning true marks the
        // selection as handled, so the item is shown as selected.
        activity.drawerLayout.closeDrawers();
        return true;
    }
}
