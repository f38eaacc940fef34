/*
 * Routes the server's label reply to the label list: the body goes to onLabelsLoaded and a failure
 * to onLabelsFailed. Each of those clears the list's loading flag.
 */
package com.solmelin.instatextview.online;

import com.solmelin.lib.resource.view.ResultCallback;

final class OnlineLabelListCallback implements ResultCallback {

    final LHH_OnlineListLabelView view;

    OnlineLabelListCallback(LHH_OnlineListLabelView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(String result) {
        view.onLabelsLoaded(result);
    }

    @Override
    public final void onFailure() {
        view.onLabelsFailed();
    }
}
