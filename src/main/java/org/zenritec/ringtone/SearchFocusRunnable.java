/*
 * Puts input focus on the activity's search view when run; MusicSelectorActivity posts it after
 * each shown load.
 */
package org.zenritec.ringtone;

/**
 * Focus request Runnable for SearchView
 */
final class SearchFocusRunnable implements Runnable {
    final MusicSelectorActivity activity;
    SearchFocusRunnable(MusicSelectorActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.searchView.requestFocus();
    }
}
