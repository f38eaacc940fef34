/*
 * Asks the controller to reverse the last selected resource, and only when it has type 0. An empty
 * selection or any other type shows the same toast, and a missing list or controller is only
 * logged.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ReverseVideoClickListener implements View.OnClickListener {
    final BaseEditView editView;

    ReverseVideoClickListener(BaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View view) {
        if (editView.imageView == null || editView.controller == null) {
            Log.i("Test", "OnReverseVideoBtnClicked imgListView or mListener is null;");
            return;
        }
        List<InputRes> resList = editView.imageView.getSelectList();
        if (resList == null || resList.size() <= 0) {
            Toast.makeText(editView.context, "Please select one video, first!", Toast.LENGTH_SHORT).show();
            return;
        }
        // When several items are selected, only the last one is reversed.
        InputRes target = resList.get(resList.size() - 1);
        if (target != null && target.type == 0) {
            editView.controller.reverseVideo(target);
            return;
        }
        Toast.makeText(editView.context, "Please select one video, first!", Toast.LENGTH_SHORT).show();
    }
}
