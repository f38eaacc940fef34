/*
 * Holds the single view passed to its constructor.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

/**
 * 视图持有者
 */
final class ViewHolder {

    private View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
