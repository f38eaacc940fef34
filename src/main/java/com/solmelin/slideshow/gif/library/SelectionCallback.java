/*
 * Handles the download dialog's events for the library fragment, turning the highlighted sticker
 * into a result once the dialog closes.
 */
package com.solmelin.slideshow.gif.library;

import android.content.Intent;

import com.solmelin.slideshow.database.HistoryCursorLoader;
import com.solmelin.slideshow.gif2.DownloadListener;
import com.solmelin.videoeditor.activity.BottomType;
import com.solmelin.videoeditor.activity.TemplateMultiVideoSelectorActivity;

final class SelectionCallback implements DownloadListener {
    final GifLibraryFragment fragment;

    SelectionCallback(GifLibraryFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onDownloadComplete() {
        // Clearing here means a later onDialogClosed finds no selection and delivers nothing.
        fragment.selectedItem = null;
    }

    @Override
    public final void onDialogClosed(boolean rightNow) {
        // A close with rightNow true does nothing and keeps the selection.
        if (!rightNow) {
            if (fragment.selectedItem != null) {
                if (fragment.multiMode) {
                    Intent item = new Intent(fragment.getActivity(), TemplateMultiVideoSelectorActivity.class);
                    item.putExtra("menu_mode", 2);
                    item.putExtra("bottom_type", BottomType.FILE - 1);
                    item.putExtra("fileType", fragment.selectedItem.getFileType());
                    item.putExtra("filePath", fragment.selectedItem.getLocalPath());
                    item.putExtra("fileName", fragment.selectedItem.getFileName());
                    fragment.startActivity(item);
                } else {
                    // Single mode records the path in history and returns it through the host
                    // activity's own intent with result code -1, which is Activity.RESULT_OK; the
                    // host activity must be non-null here.
                    HistoryCursorLoader.updateHistory(fragment.getHostActivity(), fragment.selectedItem.getLocalPath());
                    Intent intent = fragment.getHostActivity().getIntent();
                    intent.putExtra("filePath", fragment.selectedItem.getLocalPath());
                    intent.putExtra("fileType", fragment.selectedItem.getFileType());
                    intent.putExtra("fileName", fragment.selectedItem.getFileName());
                    fragment.getHostActivity().setResult(-1, intent);
                }
            }

            // Cleared after every close that is not immediate, with or without a selection, so the
            // next dialog starts empty.
            fragment.selectedItem = null;
            if (fragment.multiMode) {
                // In multi mode the dialog is dismissed here as well; downloader must already be
                // set, which onDownloadStart does.
                fragment.downloader.dismiss();
            }
        }
    }
}
