/*
 * Reacts to trim edits from the cut view. It writes the new start and end into the clip,
 * recomputes the total length, and moves the seek bar, time labels, clip list and preview to the
 * resulting position. Closing the cut view goes through the activity's back handling.
 */
package com.solmelin.videoeditor.activity;

import com.solmelin.videoeditor.edit.view.edit.CutCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class ProgressListener extends CutCallback{
	ProgressListener(VideoEditorActivity activity) {
		this.activity = activity;
	}

	 final VideoEditorActivity activity;

	@Override
	public final void onClose() {
		activity.handleBack();
	}
	
	@Override
	public final void onCutChanged(InputRes resource, int progress, int startTime, int endTime) {
		// Ignored unless the resource is a clip of the current media list, so a trim on a clip
		// outside it changes nothing.
		if (resource != null && activity.mediaList != null && activity.mediaList.containsClip(resource)) {
			activity.markEdited();
			resource.startTime = startTime;
			resource.endTime = endTime;
			long totalDuration = activity.mediaList.updateDuration();
			
			// At the end of the cut range, step back so the preview stays inside the clip
			int position = (progress == endTime ? endTime - startTime - 5 - 5 - 2 : 0) + activity.mediaList.getClipStartTime(resource);
			// Position is the clip's start on the whole timeline; when progress equals endTime it
			// moves 12 ms short of the cut length further on. For example, start 1000, end 5000
			// and clip start 20000 give 23988.
			activity.timeSeekBar.setMax((int) totalDuration);
			activity.timeSeekBar.setProgress(position);

			// Integer division gives mm:ss, so 23988 shows 00:23; minutes are not wrapped at 60.
			activity.currentTimeView.setText(String.format("%02d:%02d", new Object[] {
					Integer.valueOf(position / 1000 / 60),
					Integer.valueOf(position / 1000 % 60) }));
			activity.totalTimeView.setText(String.format("%02d:%02d", new Object[] {
					Integer.valueOf((int) totalDuration / 1000 / 60),
					Integer.valueOf((int) totalDuration / 1000 % 60) }));
			if (activity.editListView != null)
				activity.editListView.refresh();
			if (activity.videoView != null) {
				activity.videoView.setResource(resource);
				activity.videoView.seekTo(position);
			}
		}
	}
}
