package com.solmelin.lib.recommend.local;

import com.solmelin.lib.appinfo.PackageLabels;

import java.util.ArrayList;
import java.util.List;

public final class PackageListProvider {
    /**
     * Returns a new, mutable list of the packages PackageLabels has labels for.
     */
    public static List<String> getPackageNames() {

        List<String> result = new ArrayList<String>();
        
        PackageLabels packageLabels = new PackageLabels();
        result.addAll(packageLabels.getPackageNames());
       return result;
    }  
}
