package com.solmelin.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LocalRecommendDataHolder {

	private boolean enabled = true;

    private Context context;

    private List<Map<String, Object>> items;
    private List<String> packageNames;

    /**
     * Starts with an empty item list and fetches package names at once; PackageListProvider always
     * returns an empty list.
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

}
