/*
 * Opens or closes the video cut panel in the edit view's menu toolbar. A tap while a CutRangeView
 * exists only clears overlays. Otherwise it picks the resource to cut from the image list's
 * selection and builds a CutRangeView from that resource's start, end and duration. It then wires
 * a CutChangeForwarder and a close handler to the panel and adds it to the toolbar, sized to the
 * screen width and the toolbar height.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

final class CutClickListener implements View.OnClickListener {
    final BaseEditView editView;

    CutClickListener(BaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View view) {
        // If a panel is already built, this tap only clears overlays and returns without
        // rebuilding.
        if (editView.cutRangeView != null) {
            editView.removeOverlays();
            return;
        }
        if (editView.controller != null) {
            editView.controller.prepareEdit();
        }
        editView.removeOverlays();
        if (editView.imageView == null) {
            return;
        }
        List<InputRes> resList = editView.imageView.getSelectList();
        if (resList == null || resList.size() <= 0) {
            return;
        }
        // currentRes is kept while it is still in the selection; otherwise the last selected item
        // replaces it, and setRes runs only for type 0 items. Example: with selection [a, b] and
        // currentRes c, currentRes becomes b.
        if (editView.currentRes != null) {
            if (!resList.contains(editView.currentRes)) {
                editView.currentRes = resList.get(resList.size() - 1);
                if (editView.currentRes != null && editView.currentRes.type == 0) {
                    editView.setRes(editView.currentRes);
                }
            }
        } else {
            editView.currentRes = resList.get(resList.size() - 1);
            if (editView.currentRes != null && editView.currentRes.type == 0) {
                editView.setRes(editView.currentRes);
            }
        }
        // Only type 0 resources get a cut panel; any other type, or a null last item, shows the
        // toast and stops here.
        if (editView.currentRes == null || editView.currentRes.type != 0) {
            Toast.makeText(editView.context, "Please select an video, first!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editView.currentRes != null && editView.currentRes.type == 0) {
            int start = (int) editView.currentRes.startTime;
            int duration = editView.currentRes.duration;
            int end = (int) editView.currentRes.endTime;
            // An end at or before the start falls back to the full duration, e.g. start 2000, end
            // 0, duration 8000 gives a range of 2000 to 8000.
            if (end <= start) {
                end = editView.currentRes.duration;
            }
            editView.cutRangeView = new CutRangeView(editView.context, start, end, duration);
            editView.cutRangeView.setCutListener(new CutChangeForwarder(this));
            // Setting a click listener makes the panel clickable, so taps on its empty areas are
            // taken by the panel instead of reaching the views behind it.
            editView.cutRangeView.setOnClickListener(new EmptyClickListener(this));
            editView.cutRangeView.setOnTouchListener(new NoOpTouchListener(this));
            View closeButton = editView.cutRangeView.findViewById(R.id.close_btn);
            if (closeButton != null) {
                closeButton.setOnClickListener(new CloseCutClickListener(this));
            }
        }
        // A freshly built panel has no layout params yet, so default ones are made; either way the
        // panel is centred, as wide as the screen and as tall as the toolbar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editView.cutRangeView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth(editView.context);
        params.height = editView.menuToolbar.getHeight();
        // The index check keeps the panel from being added to the toolbar twice.
        if (editView.menuToolbar.indexOfChild(editView.cutRangeView) < 0) {
            editView.menuToolbar.addView(editView.cutRangeView, params);
        }
    }
}
