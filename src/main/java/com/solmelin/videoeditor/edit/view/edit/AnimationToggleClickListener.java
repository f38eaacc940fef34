/*
 * Handles the animation button. After clearing overlays it reads the image list selection and
 * shows a toast when nothing is selected. Otherwise it flips animationOn, sets the animation
 * icon's selected state to the opposite of the new flag, and copies the new flag into each
 * selected item's visible field.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.VideoImageRes;

/**
 * Toggles the animationOn flag and the visibility of every selected resource together.
 */
final class AnimationToggleClickListener implements View.OnClickListener {
    final BaseEditView editView;

    AnimationToggleClickListener(BaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View view) {
        editView.removeOverlays();
        if (editView.imageView != null) {
            List<InputRes> items = editView.imageView.getSelectList();
            if (items == null || items.size() <= 0) {
                Toast.makeText(editView.context, "Please select the image or video first!", Toast.LENGTH_SHORT).show();
            } else if (editView.animationOn) {
                // animationOn true means the next press hides the items and marks the animation icon
                // selected.
                editView.animationOn = false;
                editView.findViewById(R.id.animation_imgView).setSelected(true);
                // Each selected item is cast to VideoImageRes, so any other InputRes subtype in
                // the selection throws ClassCastException.
                for (InputRes res : items) {
                    ((VideoImageRes) res).visible = false;
                }
            } else {
                // animationOn false means this press shows the items again and clears the icon's
                // selected state.
                editView.animationOn = true;
                editView.findViewById(R.id.animation_imgView).setSelected(false);
                for (InputRes res : items) {
                    ((VideoImageRes) res).visible = true;
                }
            }
        }
    }
}
