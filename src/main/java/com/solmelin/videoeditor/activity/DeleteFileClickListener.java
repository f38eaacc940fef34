/*
 * Dialog button handler for the reverse screen: closes the dialog, deletes the output file at
 * activity.outputFile if it exists, then reopens the width dialog.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

import java.io.File;

/**
 * 删除文件点击监听
 */
final class DeleteFileClickListener implements DialogInterface.OnClickListener {

    final VideoReverseActivity activity;

    DeleteFileClickListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any exception while building or deleting the file, such as from a null path, is only
        // printed, so the width dialog still opens.
        try {
            File outputFile = new File(activity.outputFile);
            if (outputFile.exists()) {
                outputFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.showWidthDialog();
    }
}
