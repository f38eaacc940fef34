/*
 * Forwards each throttled click, as ThrottledClickListener delivers it, to the share activity's
 * showBackDialog.
 */
package org.cynefen.slideshow.activity;

final class ActionCallbackAdapter extends ThrottledClickListener {
    final ShareActivity activity;

    ActionCallbackAdapter(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        activity.showBackDialog();
    }
}
