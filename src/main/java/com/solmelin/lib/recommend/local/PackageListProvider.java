package com.solmelin.lib.recommend.local;

import com.solmelin.lib.appinfo.PackageLabels;

import java.util.ArrayList;
import java.util.List;

public final class PackageListProvider {
    /**
     * Always returns a new, empty, mutable list.
     */
    public static List<String> getPackageNames() {

        List<String> result = new ArrayList<String>();
        
        PackageLabels packageLabels = new PackageLabels();
       return result;
    }  
}
