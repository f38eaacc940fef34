/*
 * Shows a back-confirmation prompt in one of two forms, chosen by showAsPopup. One is a
 * full-screen PopupWindow holding an inflated ad layout, with its own positive and delete buttons.
 * The other is a yes/no AlertDialog. The confirm and positive handlers report to the
 * AdCloseListener set through setListener, while cancel and delete only close the prompt. The
 * click-listener classes reach the package-private dialog, popupWindow and listener fields
 * directly.
 */
package org.cynefen.slideshow.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class BackAdView extends FrameLayout {

    AdCloseListener listener;

    private View anchorView;
    private Context context;
    private View contentView;


    Dialog dialog;
    public FrameLayout adContainer;
    PopupWindow popupWindow;

    private boolean contentShown = false;

    boolean showAsPopup = false;

    public BackAdView(Activity activity) {
        super(activity);
        // The first child of the activity's content frame serves as the anchor view when the popup
        // is shown at the screen center.
        anchorView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        context = activity;
        // The layout is inflated with this view as parent for layout params but is not attached,
        // because it later becomes the popup's content view.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_back_ad_style1, this, false);
        adContainer = contentView.findViewById(R.id.ly_back_ad_container);
        contentView.findViewById(R.id.btn_positive).setOnClickListener(new PositiveClickListener(this));
        contentView.findViewById(R.id.btn_giftad_delete).setOnClickListener(new DeleteClickListener(this));
    }

    public final void setListener(AdCloseListener listener) {
        this.listener = listener;
    }

    public static void checkSdkVersion() {
        try {
            int versionInt = Build.VERSION.SDK_INT;
        } catch (Exception unused) {
        } catch (Throwable unused2) {
        }
    }

    /**
     * Any existing popup or dialog is dismissed first, so repeated calls keep at most one prompt
     * on screen.
     */
    public final void show() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        if(showAsPopup) {
            popupWindow = new PopupWindow(this);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup covers the whole window.
            popupWindow.setWidth(-1);
            popupWindow.setHeight(-1);

            popupWindow.setContentView(contentView);
            // 0x88000000 is black at alpha 0x88, which is 136 of 255 or about 53 percent, dimming
            // the screen behind the ad.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
      popupWindow.setOutsideTouchable(false);
      // The popup is focusable and does not react to outside touches, so it holds input until a
      // button dismisses it.
      popupWindow.setFocusable(true);
      popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        } else {
      // Theme id 5 matches AlertDialog.THEME_DEVICE_DEFAULT_LIGHT.
      AlertDialog.Builder builder = new AlertDialog.Builder(context, 5);
      builder.setTitle(R.string.all_back_message);
      builder.setPositiveButton(R.string.yes, new ConfirmClickListener(this));
      builder.setNegativeButton(R.string.no, new CancelClickListener(this));
      dialog = builder.create();
      dialog.show();
        }


    }

    public final boolean isShowAsPopup() {
        return showAsPopup;
    }




}
