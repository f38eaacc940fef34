/*
 * Lets the user pick media and hands the choice on through static StoragePaths fields. In
 * add-image mode it preselects StoragePaths.videoItems and, once the selection becomes non-empty,
 * returns result 259; otherwise it opens SubVideoEditorActivity, forwarding menu_mode and, for
 * mode 2, bottom_type with its file, group or theme details.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.MultiVideoImageSelectorActivity;
import com.solmelin.videoeditor.activity.BottomType;
import com.lanlario.solmelin.R;
import org.cynefen.slideshow.activity.StoragePaths;

import java.util.List;

public class TemplateMultiVideoSelectorActivity extends MultiVideoImageSelectorActivity {
    static String TAG = "CollageMultiPhotoSelectorActivity";
    boolean addImage = false;
    private int menuMode = 2;
    private int bottomType;
    private String groupName = "";
    private String themeName;
    private int fileType = -1;
    private String filePath;

    RelativeLayout mainLayout;
    FrameLayout transitionLayout;
    FrameLayout contentLayout;

    boolean showTransition = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Video preview is off, and the selection is cleared so only the items added below start
        // selected.
        videoPreviewEnabled = false;
        clearSelectedItems();
        Intent intent = getIntent();
        addImage = intent.getBooleanExtra("AddImage", false);
        if (addImage) {
            List<LHHVideoMediaItem> mediaItems = StoragePaths.videoItems;
            if (mediaItems != null && mediaItems.size() > 0) {
                addSelectedItems(mediaItems);
            }
        }
        // menu_mode defaults to 2; only mode 2 reads bottom_type, which defaults to -1.
        menuMode = intent.getIntExtra("menu_mode", 2);
        if(menuMode == 2){
            bottomType = intent.getIntExtra("bottom_type", -1);
            // bottom_type is compared with each BottomType constant minus one; only the matching
            // case reads its extras, so the others keep their defaults (fileType -1, groupName
            // empty, filePath and themeName null).
            if (bottomType == BottomType.FILE - 1) {
                fileType = intent.getIntExtra("fileType", -1);
                filePath = intent.getStringExtra("filePath");
            } else if (bottomType == BottomType.GROUP - 1) {
                groupName = intent.getStringExtra("group_name");
            } else if (bottomType == BottomType.THEME - 1) {
                themeName = intent.getStringExtra("theme");
            }
        }
        setSelectMode(menuMode);


        mainLayout = (RelativeLayout) findViewById(R.id.activity_main);
        transitionLayout = (FrameLayout) findViewById(R.id.layout_transition_to_next);

        Intent getIntent = getIntent();
        showTransition = getIntent.getBooleanExtra("is_show_tanstion", false);

        // On Lollipop or later with the flag set, TemplateAnimateRunnable runs after 500 ms;
        // otherwise the transition layout is hidden and the main layout shown at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && showTransition) {
            Handler handler = new Handler();
            handler.postDelayed(new TemplateAnimateRunnable(this), 500);
        }else{
            transitionLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
        contentLayout = (FrameLayout) findViewById(R.id.content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onItemsChanged(List<LHHMediaItemRes> mediaItemReses) {
        // Null or empty lists are ignored, so emptying the selection does nothing.
        if (mediaItemReses != null && mediaItemReses.size() > 0) {
            if (!addImage) {
                Intent intent = new Intent(TemplateMultiVideoSelectorActivity.this, SubVideoEditorActivity.class);
                intent.putExtra("menu_mode", menuMode);
                if(menuMode == 2){
                    intent.putExtra("bottom_type", bottomType);
                    if (bottomType == BottomType.FILE - 1) {
                        intent.putExtra("fileType", fileType);
                        intent.putExtra("filePath", filePath);
                    } else if (bottomType == BottomType.GROUP - 1) {
                        intent.putExtra("group_name", groupName);
                    } else if (bottomType == BottomType.THEME - 1) {
                        intent.putExtra("theme", themeName);
                    }
                }
                // The chosen items travel through this static field rather than the intent, and
                // this screen closes after starting the editor.
                StoragePaths.mediaItems = mediaItemReses;
                startActivity(intent);
                finish();
            } else {
                StoragePaths.mediaItems = mediaItemReses;
                // The caller gets result code 259 with no intent data; the items are only in
                // StoragePaths.mediaItems.
                setResult(259);
                finish();
            }
        }
    }
}
