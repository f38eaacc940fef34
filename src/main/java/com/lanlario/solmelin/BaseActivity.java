package com.lanlario.solmelin;

import android.os.Bundle;

/**
 * Base of the app's screens. A screen calls initContent from onCreate with its layout; the layout
 * is set, then the screen's hooks run in order: initData (state, with the saved state if any),
 * findViews, initViews. showLoading and hideLoading come from the library base.
 */
public abstract class BaseActivity extends com.solmelin.libmusic.ui.BaseActivity {

    protected final void initContent(int layoutId, Bundle savedInstanceState) {
        setContentView(layoutId);
        initData(savedInstanceState);
        findViews();
        initViews();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void findViews();

    protected abstract void initViews();
}
