/*
 * Receives the confirmed resource list and a signal when the picker holds no media.
 */
package com.lanlario.solmelin.ui;

import com.solmelin.lib.media.LHHMediaItemRes;

import java.util.ArrayList;

public interface MediaPickerListener {
    void onMediaConfirmed(ArrayList<LHHMediaItemRes> results);

    void onMediaEmpty();
}
