/*
 * Click handler that flips the base edit view's visible flag and writes the new value onto every
 * image, with a toast and an animation_imgView selection state to match; it first detaches the
 * time editor and clears animating.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.VideoImageRes;

final class BaseEditAnimationToggleListener implements View.OnClickListener {

    final BaseEditView baseEditView;

    BaseEditAnimationToggleListener(BaseEditView baseEditView) {
        this.baseEditView = baseEditView;
    }

    @Override public final void onClick(View view) {
        if (baseEditView.timeEditView != null
                && ((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                .indexOfChild(baseEditView.timeEditView) >= 0) {
            ((FrameLayout) baseEditView.findViewById(R.id.base_edit_view))
                    .removeView(baseEditView.timeEditView);
        }
        baseEditView.animating = false;
        // With no images nothing is toggled, though the editor removal and flag reset above have
        // already happened.
        if (baseEditView.images != null && baseEditView.images.size() > 0) {
            if (baseEditView.visible) {
                baseEditView.visible = false;
                // The icon is selected while the effect is off, the inverse of visible.
                baseEditView.findViewById(R.id.animation_imgView).setSelected(true);
                Toast.makeText(baseEditView.context, "动态效果 关闭 !!!", Toast.LENGTH_SHORT).show();
                // Every image gets the same value, overwriting any per-image setting.
                for (VideoImageRes video: baseEditView.images) {
                    video.visible = false;
                }
            } else {
                baseEditView.visible = true;
                baseEditView.findViewById(R.id.animation_imgView).setSelected(false);
                Toast.makeText(baseEditView.context, "动态效果 打开 !!!", Toast.LENGTH_SHORT).show();
                for (VideoImageRes video: baseEditView.images) {
                    video.visible = true;
                }
            }
        }
    }
}
