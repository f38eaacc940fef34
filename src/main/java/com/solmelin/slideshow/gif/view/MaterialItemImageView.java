/*
 * ImageView whose height follows its drawable's aspect ratio. Its loader shows an optional
 * placeholder while ImageLoader fetches a URL.
 */
package com.solmelin.slideshow.gif.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelin.slideshow.gif2.ImageLoader;

import org.cynefen.slideshow.view.MyImageView;

public class MaterialItemImageView extends MyImageView {
    public MaterialItemImageView(Context context) {
        this(context, null);
    }

    public MaterialItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            // Height-to-width ratio of the current drawable; for example, a 200×100 drawable on a
            // view 300 pixels wide gives a height of 150.
            float f = (float) getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
            if (getMeasuredWidth() >= 0) {
                setMeasuredDimension(getMeasuredWidth(), (int) (f * getMeasuredWidth()));
            }
        }
    }

    public final void loadImage(String url, int placeholderResId) {
        try {
            // -1 means no placeholder.
            if (placeholderResId != -1) {
                this.setImageResource(placeholderResId);
            }

            // An OutOfMemoryError while setting the placeholder or starting the load is swallowed,
            // leaving whatever the view already shows.
            ImageLoader.getInstance().load(this.getContext(), url, new MaterialImageLoadCallback(this, placeholderResId));
        } catch (OutOfMemoryError e) {
        }

    }
}
