/*
 * Shows a modal download-progress dialog with a bar, percentage text, hint and cancel button.
 * Callers call show, then feed real progress to updateProgress. Once progress reaches
 * progressThreshold, a timer advances the bar by one every 20 ms until it passes 100.
 * DownloadFinishedTask then switches the dialog to its finished look and calls onDownloadComplete
 * unless cancelled. The cancelled flag is shared with CancelClickListener, ProgressTimerTask and
 * DownloadFinishedTask.
 */
package com.solmelin.slideshow.gif2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class DownloadDialog {
	/**
	 * progress from which the bar keeps advancing on its own
	 */
	public static int progressThreshold = 30;

	AlertDialog dialog;
	ProgressBar progressBar;
	TextView progressText;
	TextView hintText;
	private Context context;
	private View contentView;
	private FrameLayout adContainer;
	private boolean adShown = false;
	private FrameLayout cancelButton;
	boolean cancelled = false;
	ImageView downloadIcon;
	DownloadListener listener;
	/**
	 * Bound to the looper of the constructing thread; timer tasks post every view change through
	 * it, so the dialog must be built on a thread with a looper, normally the UI thread.
	 */
	Handler handler = new Handler();
	boolean cancelRequested = false;

	public DownloadDialog(Context context) {
		this.context = context;
		initViews();
	}

	public final void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	private void initViews() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		contentView = View.inflate(context, R.layout.layout_dialog_download_with_ad, null);
		progressBar = (ProgressBar) contentView.findViewById(R.id.pb_download_res);
		progressText = (TextView) contentView.findViewById(R.id.tv_progress);
		adContainer = (FrameLayout) contentView.findViewById(R.id.ly_nativead);
		cancelButton = (FrameLayout) contentView.findViewById(R.id.fl_cancle);
		cancelButton.setVisibility(View.VISIBLE);
		hintText = (TextView) contentView.findViewById(R.id.text_hint);
		downloadIcon = (ImageView) contentView.findViewById(R.id.download_down_icon);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		// The content view is not set here; show() installs it after the dialog is shown.
		dialog = builder.create();
	}

	public final void show() {
		// Reset so a dialog shown again after a cancel accepts progress again.
		cancelled = false;
		if (dialog == null) {
			// dismiss() nulls the dialog, so a later show() rebuilds all views.
			initViews();
		}
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		if (downloadIcon != null) {
			downloadIcon.setVisibility(View.GONE);
		}
		if (progressText != null)
			progressText.setVisibility(View.VISIBLE);
		if (progressBar != null)
			progressBar.setProgress(0);
		if (progressText != null)
			progressText.setText("0%");

		// Back and outside touches cannot close it, which leaves the cancel button as the way out.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		hintText.setText("Downloading");
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		// Installed after show() so AlertDialog's own layout, set up when it is first shown, does
		// not replace it.
		dialog.setContentView(contentView);
	}
	
	public final void updateProgress(int progress) {

		// After a cancel, progress updates are ignored.
		if(cancelled)
			return;

		if (progressBar != null) {
			progressBar.setProgress(progress);
			progressText.setText(progress + "%");
		}

		// Example with threshold 30: a call with 30 sets the bar to 30, and the timer then needs
		// about 71 ticks of 20 ms, roughly 1.4 s, to pass 100 and finish.
		if (progress >= progressThreshold) {
			boolean adShown = this.adShown;
			Timer timer = new Timer();
			timer.schedule(new ProgressTimerTask(this, adShown), 20, 20);
		}

	}

	public final void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Nulled so the next show() goes through initViews again.
			dialog = null;
		}
	}

	public final void requestCancel() {
		cancelRequested = true;
		cancelButton.setVisibility(View.VISIBLE);
	}

	public final int getProgress() {
		// 0 when there is no bar.
		return progressBar != null?progressBar.getProgress():0;
	}

	public final boolean isCancelled() {
		return cancelled;
	}
}
