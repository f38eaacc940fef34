/*
 * Opens or closes the rotate panel in the view's menu toolbar. While rotatePanel is set, a tap
 * only calls removeOverlays. Otherwise the tap prepares the controller and clears overlays. If the
 * first selected clip is non-null, it builds a fresh panel, wires its callbacks and close button,
 * and turns off the resource manager's cache. It then docks the panel at screen width and toolbar
 * height.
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

final class RotateToggleClickListener implements View.OnClickListener {
  final BaseEditView view;

  public RotateToggleClickListener(BaseEditView view) {
    this.view = view;
  }

  @Override
  public void onClick( View v ) {
      if (this.view.rotatePanel != null) {
          this.view.removeOverlays();
      } else {
          if (view.controller != null) view.controller.prepareEdit();

          this.view.removeOverlays();

          if (this.view.imageView != null) {
              // 素材的个数,只处理1个素材
              List<InputRes> list = this.view.imageView.getSelectList();
              if (list != null && list.size() > 0) {
                    // Only the first selected clip is checked; a null entry there leaves the panel
                    // closed with no message.
                    InputRes info = list.get(0);
                    if (info != null) {
                        // A new panel is built each time it opens, so rotation and both flip flags
                        // start from their defaults.
                        this.view.rotatePanel = new RotatePanel(this.view.context);
                        this.view.rotatePanel.listener = new RotatePanelCallback(this);
                        this.view.rotatePanel.setOnClickListener(new RotatePanelClickListener(this));
                        this.view.rotatePanel.setOnTouchListener(new RotatePanelTouchListener(this));
                        if (this.view.resManager != null) this.view.resManager.setCacheEnabled(false);

                        View closeBtn = this.view.rotatePanel.findViewById(R.id.close_btn);
                        if (closeBtn != null) closeBtn.setOnClickListener(new RotatePanelCloseClickListener(this));

                        // A freshly built panel has no layout params yet, so new ones are made
                        // before the size is forced.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.view.rotatePanel.getLayoutParams();
                        if (params == null) params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        params.width = ScreenUtils.getScreenWidth(this.view.context);
                        params.height = this.view.menuToolbar.getHeight();
                        // The index check adds the panel only if the toolbar does not already hold
                        // it.
                        if (this.view.menuToolbar.indexOfChild(this.view.rotatePanel) < 0) this.view.menuToolbar.addView(this.view.rotatePanel, params);// if rootview have not add subview, so add it
                    }
              } else {
                  // 提示请先选择1张图片或者视频
                  Toast.makeText(this.view.context, "Please select one image or video, first!", Toast.LENGTH_SHORT).show();
              }
          }

      }
  }
}
