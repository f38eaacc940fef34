package com.solmelin.lib.recommend.local;

import android.content.Context;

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
    public LocalRecommendDataHolder(Context context) {
        this.context = context;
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
     * One row (RecommendRow) for each recommended package other than this app, while recommending
     * is on.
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
            Map<String, Object> item = new HashMap<String, Object>();
            RecommendRow.fill(item, context, packageName);
            items.add(item);
        }
        return items;
    }
}
