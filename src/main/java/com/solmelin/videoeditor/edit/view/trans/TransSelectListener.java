/*
 * Applies a transition picked in the chooser to all selected clips through the callback, then
 * resets the image list. With no selection it only shows a toast.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;

final class TransSelectListener implements org.cynefen.slideshow.trans.TransSelectListener {

    final TransEditView view;

    TransSelectListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onTransSelected(TransRes transRes) {
        // A null image list ignores the pick entirely, without a toast.
        if (view.imageListView != null) {
            List<InputRes> inputReses = view.imageListView.getSelectList();
            if (inputReses != null && inputReses.size() > 0) {
                TransRes res = transRes;

                // the random entry is passed on as a null transition
                if (transRes.nameResId == R.string.trans_random) {
                    res = null;
                }

                // With no callback the transition is dropped, but the image list is still reset.
                if (view.callback != null) {
                    view.callback.applyTrans(inputReses, res);
                }

                view.resetImageList();
            } else {
                Toast.makeText(view.context, "Please select the image or video first!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
