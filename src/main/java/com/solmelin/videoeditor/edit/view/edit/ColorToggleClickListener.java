/*
 * Toggles the background effect panel inside the view's menu toolbar. While effectPanel is set, a
 * tap only calls removeOverlays. Otherwise the tap clears overlays and prepares the controller for
 * editing. If at least one clip is selected, it creates or reuses the panel, wires its callbacks
 * and seeds it from the current clip's mode, blur and background color. It then docks the panel in
 * the toolbar.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.edit.view.background.EffectPanel;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ColorToggleClickListener implements View.OnClickListener {
  final BaseEditView view;

  public ColorToggleClickListener(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
      if (this.view.effectPanel != null) {
          this.view.removeOverlays();
      } else {
          // 清除其它按钮
          this.view.removeOverlays();

          if (this.view.controller != null) this.view.controller.prepareEdit();

          // 是否选择了素材
          if (this.view.imageView != null) {
              List<InputRes> list = this.view.imageView.getSelectList();
              // A null or empty selection only shows a toast, and the panel stays closed.
              if (list == null || list.size() == 0) {
                  // 提示请先选择1张图片或者视频
                  Toast.makeText(this.view.context, "Please select one image or video, first!", Toast.LENGTH_SHORT).show();
              } else {
                  if (this.view.effectPanel == null) this.view.effectPanel = new EffectPanel(this.view.context);

                  // Listeners are set again each time the panel opens, so they always point at
                  // this toggle.
                  this.view.effectPanel.setListener(new ColorPickerCallback(this));
                  this.view.effectPanel.setOnClickListener(new ColorPanelClickListener(this));

                  if (this.view.currentRes != null) {
                      this.view.effectPanel.select(this.view.currentRes.mode);
                      this.view.effectPanel.setBlur(this.view.currentRes.blurRadius);
                      this.view.effectPanel.setColor(this.view.currentRes.backgroundColor);
                  }

                  // Existing layout params are reused if the panel has them; width is then forced
                  // to the screen width and height to the toolbar's current height.
                  FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.view.effectPanel.getLayoutParams();
                  if (params == null) params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                  params.gravity = Gravity.CENTER;
                  params.width = ScreenUtils.getScreenWidth(this.view.context);
                  params.height = this.view.menuToolbar.getHeight();
                  // The index check keeps a reused panel from being added to the toolbar twice.
                  if (this.view.menuToolbar.indexOfChild(this.view.effectPanel) < 0) this.view.menuToolbar.addView(this.view.effectPanel, params);// if rootview have not add subview, so add it
              }
          }

      }
  }
}
