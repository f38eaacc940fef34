package com.solmelin.videoeditor.edit.view.edit;

import android.graphics.Color;

import com.solmelin.videoeditor.edit.view.background.EffectPanelListener;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

/**
 * The selection is read again on each event, so changes follow the current selection.
 */
final class ColorPickerCallback implements EffectPanelListener {
  final ColorToggleClickListener toggle;

  public ColorPickerCallback(ColorToggleClickListener toggle) {
    this.toggle = toggle;
  }

  @Override
  public void onValueChanged(int color) {
      if (this.toggle.view.controller != null && this.toggle.view.imageListView != null) {
          final List<InputRes> list = this.toggle.view.imageListView.getSelectList();
          this.toggle.view.controller.applyEffectValue(list, color);
      }
  }

  @Override
  public void onSizeChanged( int color ) {
      if (this.toggle.view.controller != null && this.toggle.view.imageListView != null) {
          final List<InputRes> list = this.toggle.view.imageListView.getSelectList();
          this.toggle.view.controller.applyEffectStyle(list, true, color, Color.BLACK);
      }
  }

  @Override
  public void onColorChanged( int color ) {
      if (this.toggle.view.controller != null && this.toggle.view.imageListView != null) {
          final List<InputRes> list = this.toggle.view.imageListView.getSelectList();
          this.toggle.view.controller.applyEffectStyle(list, false, 1, color);
      }
  }

  @Override
  public void onClose() {
      this.toggle.view.removeOverlays();
  }
}
