/*
 * Routes the effect panel's scale-mode, blur and color choices to the edit controller, applying
 * each one to the clips selected in the view's image list.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.graphics.Color;

import com.solmelin.videoeditor.edit.view.background.EffectPanelListener;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ColorPickerCallback implements EffectPanelListener {
  final ColorToggleClickListener toggle;

  public ColorPickerCallback(ColorToggleClickListener toggle) {
    this.toggle = toggle;
  }

  @Override
  public void onTypeSelected(int type) {
      // Both the controller and the image list must exist; if either is null the choice is dropped
      // without notice.
      if (this.toggle.view.controller != null && this.toggle.view.imageView != null) {
          final List<InputRes> list = this.toggle.view.imageView.getSelectList();
          this.toggle.view.controller.applyScaleMode(list, type);
      }
  }

  @Override
  public void onBlurChanged( int value ) {
      if (this.toggle.view.controller != null && this.toggle.view.imageView != null) {
          final List<InputRes> list = this.toggle.view.imageView.getSelectList();
          // Blur changes pass true with the slider value and a fixed black color, while color
          // changes below pass false, a value of 1 and the picked color.
          this.toggle.view.controller.applyBackground(list, true, value, Color.BLACK);
      }
  }

  @Override
  public void onColorChanged( int color ) {
      if (this.toggle.view.controller != null && this.toggle.view.imageView != null) {
          final List<InputRes> list = this.toggle.view.imageView.getSelectList();
          this.toggle.view.controller.applyBackground(list, false, 1, color);
      }
  }

  @Override
  public void onConfirm() {
      // Confirming closes the panel through removeOverlays, the same call the toggle uses.
      this.toggle.view.removeOverlays();
  }
}
