/*
 * Moves the transition preview to the clip after the current one. It acts only while the toolbar
 * frame is invisible. It finds the current clip, keeps the list selection in step, then loads the
 * next clip's thumbnail, and NextImageLoadCallback later shows the preview and ends loading.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class NextImageClickListener implements View.OnClickListener {
    final TransEditView view;

    NextImageClickListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        view.removeTimeEdit();

        // While the toolbar frame is visible, or null, the tap does nothing past closing the time
        // editor.
        if (view.toolBarFrame != null && view.toolBarFrame.getVisibility() == View.INVISIBLE) {
            if (view.imageListView != null) {
                if (view.callback != null) {
                    view.callback.onRefresh();
                }
                List<InputRes> list = view.imageListView.getSelectList();
                if (list != null && list.size() > 0) {
                    // The callback's current clip comes first. The last entry of the selection is
                    // used only when the callback is absent or returns null.
                    view.selectedRes = view.callback != null ? view.callback.getCurrentRes() : null;
                    InputRes res = null;
                    if (view.imageListView != null) {
                        List<InputRes> selectList = view.imageListView.getSelectList();
                        if (selectList != null && selectList.size() > 0) {
                            res = selectList.get(selectList.size() - 1);
                        }
                    }

                    if (view.selectedRes != null) {
                        if (res != null) {
                            // When the callback's clip is not the last selected one, the list
                            // selection moves to the callback clip's index in the image manager.
                            if (view.selectedRes != res) {
                                int index = view.imageManager.indexOfClip(view.selectedRes);
                                view.imageListView.setSelection(index);
                            }
                        }
                    } else {
                        view.selectedRes = res;
                    }

                    InputRes nextRes = null;
                    if (view.selectedRes == null) {
                        Toast.makeText(view.context, "Please select one image or video, first!",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        int index = view.imageManager.indexOfClip(view.selectedRes);
                        // Index plus one gives the following clip; for example, a current clip at
                        // index 2 asks for index 3. A null result leaves loading off and ends the
                        // tap quietly.
                        nextRes = view.imageManager.getClipAtIndex(index + 1);
                        if (nextRes != null) {
                            if (view.callback != null) {
                                // Loading is switched on just before the request, and
                                // NextImageLoadCallback switches it off whether or not a bitmap
                                // arrives.
                                view.callback.setLoading(true);
                            }
                            view.imageManager.loadThumbnail(view.context.getApplicationContext(), nextRes, new NextImageLoadCallback(this), true);
                        }
                    }
                } else {
                    Toast.makeText(view.context, "Please select one image or video, first!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
