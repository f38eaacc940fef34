/*
 * GifLibraryActivity subclass whose onCreate only calls the parent, so it behaves like the parent
 * activity.
 */
package com.lanlario.solmelin.material;

import android.os.Bundle;

import com.solmelin.slideshow.activity.GifLibraryActivity;

public class SubGifLibraryActivity extends GifLibraryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
