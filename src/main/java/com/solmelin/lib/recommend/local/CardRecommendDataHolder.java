package com.solmelin.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 数据打包类


public final class CardRecommendDataHolder {

    private Context context;
	
    private List<Map<String, String>> items;
    private List<String> packageNames;


    /**
     * Starts with an empty item list and fetches package names at once; PackageListProvider always
     * returns an empty list.
     */
    public CardRecommendDataHolder(Context context) {
    	
        this.context = context;
        this.items = new ArrayList<Map<String, String>>();
        context.getPackageName();
  
        // 3 立即查询所需items
        packageNames = PackageListProvider.getPackageNames();
    }

}
