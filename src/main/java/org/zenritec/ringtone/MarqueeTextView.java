/*
 * A TextView that always reports itself as focused, because a TextView marquee scrolls only while
 * the view is focused, so the text scrolls without taking input focus.
 */
package org.zenritec.ringtone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Marquee TextView, make the text show with Marquee
 */

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
