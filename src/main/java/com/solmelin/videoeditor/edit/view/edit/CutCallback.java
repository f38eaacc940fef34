/*
 * Base for cut notifications whose methods do nothing; subclasses override only the calls they
 * need.
 */
package com.solmelin.videoeditor.edit.view.edit;

import com.solmelin.videoeditor.resouce.InputRes;

public class CutCallback {

    public void onCutChanged(InputRes res, int currentTime, int startTime, int endTime) {

    }

    public void onClose() {

    }
}
