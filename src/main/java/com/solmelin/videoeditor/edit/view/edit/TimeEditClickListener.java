/*
 * Opens the speed panel in the edit view's menu toolbar, using the same steps as the cut button.
 * With no panel present it calls prepareEdit and builds a TimeEditView wired to a
 * TimeEditCallback, empty click and touch listeners and a close handler. It then adds the panel
 * centred, at screen width and toolbar height. A tap while the panel exists only clears overlays.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.view.TimeEditView;

final class TimeEditClickListener implements View.OnClickListener {
    final BaseEditView editView;

    TimeEditClickListener(BaseEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View view) {
        // If a panel already exists, this tap acts as a close and nothing is rebuilt.
        if (editView.timeEditView != null) {
            editView.removeOverlays();
            return;
        }
        editView.removeOverlays();
        if (editView.controller != null) {
            editView.controller.prepareEdit();
        }
        if (editView.timeEditView == null) {
            editView.timeEditView = new TimeEditView(editView.context);
            editView.timeEditView.setListener(new TimeEditCallback(this));
            editView.timeEditView.setOnClickListener(new EmptyTimeEditClickListener(this));
            editView.timeEditView.setOnTouchListener(new NoOpTimeEditTouchListener(this));
            View closeButton = editView.timeEditView.findViewById(R.id.close_btn);
            if (closeButton != null) {
                closeButton.setOnClickListener(new CloseTimeEditClickListener(this));
            }
        }
        // A new panel has no layout params yet, so defaults are made before its size and gravity
        // are set.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editView.timeEditView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth(editView.context);
        params.height = editView.menuToolbar.getHeight();
        // Adding the panel only when it is absent keeps it from being added to the toolbar twice.
        if (editView.menuToolbar.indexOfChild(editView.timeEditView) < 0) {
            editView.menuToolbar.addView(editView.timeEditView, params);
        }
    }
}
