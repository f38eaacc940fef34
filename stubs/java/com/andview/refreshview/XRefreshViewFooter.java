/*
 * Stand-in for the load-more footer of XRefreshView (com.andview.refreshview), written for this app:
 * the published library is not served for a support-library build. The footer is the last row of a
 * BaseRecyclerAdapter and shows whether more can be loaded, is loading, or nothing is left.
 */
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class XRefreshViewFooter extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView hintView;

    public XRefreshViewFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        hintView = new TextView(context);
        addView(hintView);
        showReady();
    }

    void showReady() {
        progressBar.setVisibility(View.GONE);
        hintView.setText("Pull up to load more");
    }

    void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        hintView.setText("Loading…");
    }

    void showComplete() {
        progressBar.setVisibility(View.GONE);
        hintView.setText("No more");
    }
}
