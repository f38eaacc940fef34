/*
 * Caches the child views of one theme row so getView can rebind a recycled row without repeated
 * findViewById lookups. It is stored as the row view's tag.
 */
package org.cynefen.slideshow.theme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cynefen.slideshow.view.MyImageView;

final class ThemeViewHolder {

    public MyImageView thumbnail;
    public View actionButtonBackground;
    public View background;
    public TextView titleView;
    public TextView actionButton;
    public ViewGroup adLayout;
    public MyImageView lockIcon;
    public View adImage;

    ThemeViewHolder() {
        super();
    }

}
