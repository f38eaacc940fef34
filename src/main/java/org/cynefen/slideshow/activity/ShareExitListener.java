/*
 * Click handler for a dialog button in ShareActivity. While a save is still running, it shows the
 * exit dialog again. Otherwise it returns result 304 with an isSaved flag and finishes the
 * activity. Either way it then dismisses its own dialog and calls onSaveComplete.
 */
package org.cynefen.slideshow.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ShareExitListener implements View.OnClickListener {
	final ShareActivity activity;
	final AlertDialog dialog;

	ShareExitListener(ShareActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.isSaving) // 正在保存中
			this.activity.showExitDialog();
		else // 保存失败或成功
		{
			Intent i = new Intent();
			// isSaved is the inverse of deleteOutputOnDestroy: output that is set to be deleted is
			// reported as not saved.
			if(this.activity.deleteOutputOnDestroy)
				i.putExtra("isSaved", false);
			else
				i.putExtra("isSaved", true);
			this.activity.setResult(304, i);
			MobclickAgent.onEvent(this.activity, "ShareActivity", "shareback");
			this.activity.finish();
		}
		dialog.dismiss();
		this.activity.onSaveComplete();
	}
}
