/*
 * Image view that keeps a path set through setImagePath and draws normally, except that onDraw
 * catches both Exception and Throwable. A failing draw therefore leaves that frame unfinished
 * instead of propagating the error.
 */
package org.cynefen.slideshow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MyImageView extends AppCompatImageView {

    private String imagePath;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setImagePath(String path) {
        imagePath = path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Errors thrown while drawing are ignored
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            getContext();
        } catch (Throwable e) {
            getContext();
        }
    }
}
