/*
 * Handles a tap on the animation edit button. It flips the view's animationOn flag and writes the
 * new value into animEnabled on the transition of each selected clip. Clips without a transition
 * are skipped, and with no selection only a toast is shown.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;

final class AnimationToggleClickListener implements View.OnClickListener {
    final TransEditView view;

    AnimationToggleClickListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        // This runs before any check, so the time editor closes even when the image list is null
        // or nothing is selected.
        view.removeTimeEdit();
        if (view.imageListView != null) {
            List<InputRes> list = view.imageListView.getSelectList();
            if (list != null && list.size() > 0) {
                // Each tap flips the state. When it is on, it turns off, the button is selected,
                // and every selected transition gets animEnabled false; the next tap reverses all
                // three.
                if (view.animationOn) {
                    view.animationOn = false;
                    // The button is selected while animation is off, the reverse of the animationOn
                    // flag.
                    view.findViewById(R.id.trans_animation_edit).setSelected(true);

                    for (InputRes res : list) {
                        TransRes transRes = res.getTransition();
                        if (transRes != null) {
                            transRes.animEnabled = false;
                        }
                    }
                } else {
                    view.animationOn = true;
                    view.findViewById(R.id.trans_animation_edit).setSelected(false);

                    for (InputRes res : list) {
                        TransRes transRes = res.getTransition();
                        if (transRes != null) {
                            transRes.animEnabled = true;
                        }
                    }
                }
            } else {
                // With an empty list the animationOn flag and button stay unchanged.
                Toast.makeText(view.context, "Please select the image or video first!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
