package com.solmelin.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 数据打包类


public final class CardRecommendDataHolder {

    private Context context;
	
    private List<Map<String, String>> items;
    private List<String> packageNames;


    /**
     * Starts with an empty item list and fetches the recommended package names at once.
     */
    public CardRecommendDataHolder(Context context) {
    	
        this.context = context;
        this.items = new ArrayList<Map<String, String>>();
        context.getPackageName();
  
        // 3 立即查询所需items
        packageNames = PackageListProvider.getPackageNames();
    }

    /**
     * One row (RecommendRow) for each recommended package other than this app.
     */
    public final List<Map<String, String>> getItems() {
        items.clear();
        String ownPackage = context.getPackageName();
        for (String packageName : packageNames) {
            if (packageName.equals(ownPackage)) {
                continue;
            }
            Map<String, String> item = new HashMap<String, String>();
            RecommendRow.fill(item, context, packageName);
            items.add(item);
        }
        return items;
    }
}
