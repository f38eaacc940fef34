/*
 * Shows a short toast saying the effect limit is reached, formatting the effect_limit string with
 * 30, the same cap that EffectSeekListener checks.
 */
package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.R;

final class EffectLimitToastTask implements Runnable {
    final EffectSeekListener parent;

    EffectLimitToastTask(EffectSeekListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.activity, String.format(parent.activity.getResources().getString(R.string.effect_limit), new Object[]{Integer.valueOf(30)}), Toast.LENGTH_SHORT).show();
    }
}
