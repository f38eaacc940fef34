/*
 * Turns rotate panel steps into controller rotations. The target is the clips selected in the
 * image list or, when effectAll is set, every clip from the resource manager.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.util.Log;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class RotatePanelCallback implements RotateListener {
  final RotateToggleClickListener toggle;

  public RotatePanelCallback(RotateToggleClickListener toggle) {
    this.toggle = toggle;
  }

  @Override
  public void onRotateChanged( boolean effectAll, int degree, boolean horizontal, boolean vertical ) {
      if (toggle.view.controller != null && this.toggle.view.imageView != null) {
          List<InputRes> selectList = this.toggle.view.imageView.getSelectList();
          // effectAll replaces the target with all clips; the selected list is still fetched
          // first.
          if (effectAll) selectList = this.toggle.view.resManager.getClips();

          if (selectList != null) {
              // An empty target shows a toast, a null one is only logged, and in neither case is
              // the controller called.
              if (selectList.size() != 0) {
                  toggle.view.controller.applyRotation(selectList, degree, horizontal, vertical);
              } else {
                  Toast.makeText(this.toggle.view.context, "Please select one, first!", Toast.LENGTH_SHORT).show();
              }
          } else {
              Log.e("SlideShow", "BaseEditView imgListView.getSelectList is null!!!");
          }
      }
  }
}
