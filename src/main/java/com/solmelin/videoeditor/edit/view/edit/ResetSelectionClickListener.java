/*
 * Hides mImageView, then reconciles the edit view's current resource with the image list selection
 * and reports the result to the controller through selectItem. Only the hiding happens while no
 * controller is set.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ResetSelectionClickListener implements View.OnClickListener {
    final BaseEditView editView;

    ResetSelectionClickListener(BaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View view) {
        if (editView.mImageView != null) {
            editView.mImageView.setVisibility(View.INVISIBLE);
            editView.mImageView.requestLayout();
        }

        if (editView.controller != null) {
            // The controller's current item wins; the last selected item takes its place only when
            // that current item is null.
            editView.currentRes = editView.controller.getCurrentItem();
            InputRes last = null;
            if (editView.imageView != null) {
                List<InputRes> selectList = editView.imageView.getSelectList();
                if (selectList != null && selectList.size() > 0) {
                    last = selectList.get(selectList.size() - 1);
                }
            }
            if (editView.currentRes != null) {
                // This compares by reference; a differing current item moves the list selection to
                // that item's clip index from resManager.
                if (last != null && editView.currentRes != last) {
                    int swapIndex = editView.resManager.indexOfClip(editView.currentRes);
                    editView.imageView.setSelection(swapIndex);
                }
            } else {
                editView.currentRes = last;
            }
            editView.controller.selectItem(editView.currentRes);
        }
    }
}
