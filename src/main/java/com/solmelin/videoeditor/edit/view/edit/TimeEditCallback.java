/*
 * Receives speed changes from the speed panel and applies them through the controller, then
 * refreshes the image list so the new speed shows. The factor goes to the selected items, or to
 * every clip from resManager when applyAll is set.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.util.Log;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.slideshow.edit.view.TimeChangeListener;

final class TimeEditCallback implements TimeChangeListener {
    final TimeEditClickListener owner;

    TimeEditCallback(TimeEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeChanged(boolean applyAll, float speed) {
        if (owner.editView.controller == null || owner.editView.imageView == null) {
            return;
        }
        List<InputRes> targets = owner.editView.imageView.getSelectList();
        // applyAll replaces the selection with the full clip list, so an empty selection still
        // gets a result then; a null list ends in a log line and an empty one in a toast.
        if (applyAll) {
            targets = owner.editView.resManager.getClips();
        }
        if (targets == null) {
            Log.e("SlideShow", "BaseEditView imgListView.getSelectList is null!!!");
            return;
        }
        if (targets.size() != 0) {
            owner.editView.controller.applySpeed(targets, speed);
            owner.editView.imageView.refresh();
        } else {
            Toast.makeText(owner.editView.context, "Please select one !", Toast.LENGTH_SHORT).show();
        }
    }
}
