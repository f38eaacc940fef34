/*
 * Runnable that sets its target view to VISIBLE when it runs, for use with a post or postDelayed
 * call.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class ViewShowRunnable implements Runnable {

    final LHH_OnlineEditTextView textView;
    final View target;

    ViewShowRunnable(LHH_OnlineEditTextView textView, View target) {
        this.textView = textView;
        this.target = target;
    }
    
    public final void run() {
		target.setVisibility(View.VISIBLE);
	}
	
}
