/*
 * ImageView that plays a Movie decoded from a raw resource: the XML src attribute, or a fixed
 * waveform resource in the one-argument constructor. With autoPlay on, every draw shows the frame
 * for the current time scaled to 0.8 and schedules another draw, so it loops without end. With
 * autoPlay off, it shows frame 0 with an optional centered overlay until a click on this view asks
 * for one full pass, then returns to frame 0. drawFrame keeps the timing in startTime, measured in
 * uptime milliseconds. When no movie decodes, drawing and measuring fall back to plain ImageView
 * behaviour.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import org.zenritec.onlinemusiclibrary.R;

public class MusicPlayAnimationView extends ImageView implements View.OnClickListener {

    private Movie movie;
    private int movieWidth;
    private int movieHeight;
    private long startTime;
    /**
     * Defaults to true. Only the attribute constructor replaces it, reading auto_play with false
     * as the fallback and only when a movie was decoded.
     */
    private boolean autoPlay = true;
    private boolean playRequested;
    /**
     * Applied to the canvas only in auto-play mode; measurement still uses the full movie size.
     */
    float scaleX = 0.8f;
    float scaleY = 0.8f;
    private Bitmap overlayBitmap;

    public MusicPlayAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on this view itself set the one-shot play request.
        if (v.getId() == getId()) {
            playRequested = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (movie == null) {
            super.onDraw(canvas);
        } else {


            if (autoPlay) {
                // invalidate after each frame schedules the next draw, which is what keeps the
                // auto-play loop running.
                canvas.scale(scaleX, scaleY);
                drawFrame(canvas);
                invalidate();
            } else {
                if (playRequested) {
                    boolean playFinished = drawFrame(canvas);
                    // After one full duration the request clears, but the invalidate below still
                    // asks for one more draw, and that draw lands in the idle branch and shows
                    // frame 0.
                    if (playFinished) {
                        playRequested = false;
                    }
                    invalidate();
                } else {
                    movie.setTime(0);
                    movie.draw(canvas, 0, 0);
                    if (overlayBitmap != null) {
                        // Centers the overlay on the movie; e.g. a 200x100 movie with a 40x40
                        // overlay gives x = 80, y = 30.
                        int x = (movieWidth - overlayBitmap.getWidth()) / 2;
                        int y = (movieHeight - overlayBitmap.getHeight()) / 2;
                        canvas.drawBitmap(overlayBitmap, x, y, null);
                    }
                }

            }

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With a movie the view takes the movie's own pixel size and ignores the measure specs.
        if (movie != null) {
            setMeasuredDimension(movieWidth, movieHeight);
        }

    }

    public MusicPlayAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MusicPlayAnimationView);

        // The movie comes from the raw src attribute, not from the styleable array read above.
        int movieResId = getSrcResourceId(attrs);

        if (movieResId != 0) {
            InputStream is = getResources().openRawResource(movieResId);

            movie = Movie.decodeStream(is);
            if (movie != null) {
                // Movie drawing needs a software layer when hardware acceleration is on.
                MusicPlayAnimationView.this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                autoPlay = a.getBoolean(R.styleable.MusicPlayAnimationView_auto_play, false);
                movieWidth = movie.width();
                movieHeight = movie.height();
            }
            // The stream is closed whether or not decoding produced a movie.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        a.recycle();

    }

    private boolean drawFrame(Canvas canvas) {

        long now = SystemClock.uptimeMillis();
        // A startTime of 0 means no pass is running, so the current time starts a new one.
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        // A zero duration becomes 1000 ms so that the modulo below never divides by zero.
        if (duration == 0) {
            duration = 1000;
        }
        // Example: startTime 5000, now 7300, duration 1000 gives relTime 300.
        int relTime = (int) ((now - startTime) % duration);


        movie.setTime(relTime);
        movie.draw(canvas, 0, 0);

        boolean playFinished = false;

        // Once at least one duration has passed, startTime resets so the next call starts a fresh
        // pass, and true is returned; in the example above, 2300 ms elapsed, so this fires.
        if (now - startTime >= duration) {
            startTime = 0;
            playFinished = true;
        }

        return playFinished;

    }

    private static int getSrcResourceId(AttributeSet attrs) {
        int resourceId = 0;

        // Returns the resource id of the first attribute named src, or 0 when none is found, which
        // leaves the view without a movie.
        for (int x = 0; x < attrs.getAttributeCount(); x++)
            if (attrs.getAttributeName(x).equals("src")) {
                resourceId = attrs.getAttributeResourceValue(x, 0);
                break;
            }

        return resourceId;

    }

    public MusicPlayAnimationView(Context context) {
        super(context);

        try {
            // If decoding yields null, movie stays null and the view draws like a plain ImageView;
            // errors are printed, not thrown.
            InputStream is = getResources().openRawResource(R.raw.music_play_waveform);
            movie = Movie.decodeStream(is);
            if (movie != null) {
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                movieWidth = movie.width();
                movieHeight = movie.height();
                // A non-positive size is only logged; the movie is still kept.
                if (movieWidth <= 0 || movieHeight <= 0) {
                    Log.e("Test", "music_play_waveform is not exist!!! ");
                }
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
