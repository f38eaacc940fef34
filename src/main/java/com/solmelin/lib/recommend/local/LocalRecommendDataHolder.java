package com.solmelin.lib.recommend.local;

import android.content.Context;

import com.solmelin.lib.appinfo.PackageLabels;
import com.solmelin.lib.launch.ActivityLauncher;
import com.solmelin.lib.sysoperation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalRecommendDataHolder {

	private boolean enabled = true;

    private Context context;

    private List<Map<String, Object>> items;
    private List<String> packageNames;

    /**
     * Starts with an empty item list and fetches the recommended package names at once.
     */
    public LocalRecommendDataHolder(Context c) {
        this.context = c;
        this.items = new ArrayList<Map<String, Object>>();
        context.getPackageName();

        // 3 立即查询所需items
        packageNames = PackageListProvider.getPackageNames();
    }

	/**
	 * Receives the activity's isRecInstaSquare extra, which is true when the caller leaves it out.
	 */
	public final void setEnabled(boolean recInstaSquareEnabled) {
		this.enabled = recInstaSquareEnabled;
	}

    /**
     * One row for each recommended package other than this app, while recommending is on: its
     * label, a description, icon and picture from assets recommend/<package>/, and Install, or
     * Open when it is installed.
     */
    public final List<Map<String, Object>> getItems() {
        items.clear();
        if (!enabled) {
            return items;
        }
        String ownPackage = context.getPackageName();
        for (String packageName : packageNames) {
            if (packageName.equals(ownPackage)) {
                continue;
            }
            String appName = PackageLabels.getDisplayName(packageName);
            boolean installed = ActivityLauncher.isAppInstalled(context, packageName);
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("type", "0");
            item.put("packageName", packageName);
            item.put("startActivityName", "");
            item.put("appName", appName);
            item.put("txt_desc", context.getString(R.string.recommend_desc, appName));
            item.put("txt_install", context.getString(installed ? R.string.recommend_open : R.string.recommend_install));
            item.put("image_icon", "recommend/" + packageName + "/icon.png");
            item.put("image_main", "recommend/" + packageName + "/main.png");
            items.add(item);
        }
        return items;
    }
}
