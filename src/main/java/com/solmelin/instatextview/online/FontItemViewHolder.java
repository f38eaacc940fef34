/*
 * Views for one grid row holding two font cells, left and right, each with an image, spinner and
 * icon.
 */
package com.solmelin.instatextview.online;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class FontItemViewHolder {

    public ImageView leftImage;
    public ImageView rightImage;
    public ProgressBar leftProgress;
    public ProgressBar rightProgress;
    public ImageView leftIcon;
    public ImageView rightIcon;
}
