/*
 * Acts on the library's theme choices for ThemeMaterialLib. A selection either launches the
 * activity named in the launching intent or returns the title as the activity result, and a
 * download is delegated to ThemeDownloadHelper.
 */
package com.solmelin.videoeditor.material.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.solmelin.videoeditor.activity.BottomType;
import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.download.DownloadListener;
import com.solmelin.videoeditor.material.download.ThemeDownloadHelper;

import org.cynefen.slideshow.theme.ThemeInfo;

final class ThemeSelectListener implements ThemeSelectCallback {
    final ThemeMaterialLib activity;
    ThemeSelectListener(ThemeMaterialLib screen){
        this.activity = screen;
    }

    @Override
    public final void onThemeSelected(ThemeInfo theme) {
        if (theme != null) {
            Intent intent = new Intent();
            intent.putExtra("theme", theme.title);

            // From home, the title goes to the component named by pkg_name and class_name. If
            // either is empty, nothing is launched and the library still closes, with no result
            // set.
            if (activity.fromHome){
                if (!TextUtils.isEmpty(activity.pkgName) && !TextUtils.isEmpty(activity.className)){
                    intent.setClassName(activity.pkgName, activity.className);
                    // Passes one less than BottomType.THEME.
                    intent.putExtra("bottom_type", BottomType.THEME - 1);
                    activity.startActivity(intent);
                }
            }else {
                activity.setResult(Activity.RESULT_OK, intent);
            }

            activity.finish();
        }else {
            // A null theme closes the library with a cancelled result.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public final void onThemeDownload(ThemeInfo info, ThemeDownloader loader, DownloadListener done) {
        ThemeDownloadHelper.download(info, loader, activity, done);
    }

}
