/*
 * A media picker that starts from an empty selection, optionally puts back the videos kept in
 * StoragePaths, and holds on to the menu and bottom options from the launching intent. When the
 * selection becomes non-empty, it either opens the video editor with the same options or, in add
 * mode, returns result 259 to its caller. Both paths hand the chosen items over through the static
 * StoragePaths.mediaItems rather than through the intent. Where the intent asks for it on Lollipop
 * or later, a transition layer fades out shortly after creation.
 */
package com.solmelin.videoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.MultiVideoImageSelectorActivity;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.activity.StoragePaths;

public class TemplateMultiVideoSelectorActivity extends MultiVideoImageSelectorActivity {
    static String TAG = "CollageMultiPhotoSelectorActivity";
    
    /**
     * Menu mode taken from the intent, 2 by default. Only mode 2 reads and forwards the bottom
     * type and its extra values.
     */
    private int menuMode = 2;
    private int bottomType;
    /**
     * Kept at -1 and filePath at null unless the bottom type selects the file case.
     */
    private int fileType = -1;
    private String filePath;
    private String groupName = "";
    /**
     * When set, the selection is returned to the caller instead of opening the editor.
     */
    boolean addImageMode = false;
    RelativeLayout rootLayout;
    FrameLayout transitionLayout;
    boolean showTransition = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any earlier selection is cleared before the add-mode videos are put back, so the picker
        // starts from exactly those items.
        clearSelectedItems();
        videoPreviewEnabled = false;
        Intent startIntent = getIntent();
        addImageMode = startIntent.getBooleanExtra("AddImage", false);
        if (addImageMode) {
            List<LHHVideoMediaItem> selectedVideos = StoragePaths.videoItems;
            // A null or empty stored list adds nothing and leaves the selection empty.
            if (selectedVideos != null && selectedVideos.size() > 0) {
                addSelectedItems(selectedVideos);
            }
        }
        menuMode = startIntent.getIntExtra("menu_mode", 2);
        if (menuMode == 2) {
            bottomType = startIntent.getIntExtra("bottom_type", -1);
            // The bottom type is compared with one less than the BottomType constants. The file
            // case carries a file type and a path, the group case a group name, and onItemsChanged
            // passes them on unchanged.
            if (bottomType == BottomType.FILE - 1) {
                fileType = startIntent.getIntExtra("fileType", -1);
                filePath = startIntent.getStringExtra("filePath");
            } else if (bottomType == BottomType.GROUP - 1) {
                groupName = startIntent.getStringExtra("group_name");
            }
        }
        setSelectMode(menuMode);

        rootLayout = (RelativeLayout) findViewById(R.id.activity_multi_photo_selector);
        transitionLayout = (FrameLayout) findViewById(R.id.fl_automagic_transtion);
        showTransition = this.getIntent().getBooleanExtra("is_show_tanstion", false);
        // The reveal runs only on Lollipop or later when the intent asks for it, 500 ms after
        // creation. Otherwise the transition layer is removed and the root layout shown at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && showTransition) {
            new Handler().postDelayed(new TransitionRevealTask(this), 500);
        } else {
            transitionLayout.setVisibility(View.GONE);
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemsChanged(List<LHHMediaItemRes> selectedItems) {
        // A null or empty selection does nothing, so the picker stays open.
        if (selectedItems != null && selectedItems.size() > 0) {
            if (!addImageMode) {
                // The new intent copies the same menu and bottom extras that onCreate read, so the
                // editor sees the options this picker was started with.
                Intent startIntent = new Intent(this, com.solmelin.videoeditor.activity.VideoEditorActivity.class);
                startIntent.putExtra("menu_mode", menuMode);
                if (menuMode == 2) {
                    startIntent.putExtra("bottom_type", bottomType);
                    if (bottomType == BottomType.FILE - 1) {
                        startIntent.putExtra("fileType", fileType);
                        startIntent.putExtra("filePath", filePath);
                    } else if (bottomType == BottomType.GROUP - 1) {
                        startIntent.putExtra("group_name", groupName);
                    }
                }
    
                // The items travel through the static field, which the editor must read. The
                // intent carries only the options.
                StoragePaths.mediaItems = selectedItems;
                startActivity(startIntent);
                finish();
            } else {
                StoragePaths.mediaItems = selectedItems;
                // Add mode finishes with result 259 and no data intent. The caller takes the items
                // from StoragePaths.mediaItems.
                setResult(259);
                finish();
            }
        }
    }
    
}
