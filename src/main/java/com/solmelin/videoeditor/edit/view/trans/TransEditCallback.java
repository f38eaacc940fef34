/*
 * Sets out what the transition editor needs from its host: the current clip, skip, close, confirm
 * and refresh events, a loading flag, and applying a transition or a duration to a list of clips.
 */
package com.solmelin.videoeditor.edit.view.trans;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.slideshow.trans.TransRes;

public interface TransEditCallback {

    InputRes getCurrentRes();

    void onSkip();

    void onClose();

    void onRefresh();

    void setLoading(boolean loading);

    void onConfirm();

    void applyTrans(List<InputRes> list, TransRes trans);

    void applyTransDuration(List<InputRes> list, float duration);

    void setSelectedRes(InputRes res);
}
