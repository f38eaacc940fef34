/*
 * Maps an app package name to a fixed display label and lists the package names that have a label
 * of their own. getDisplayName tests exact string equality down a chain of eight cases, so one
 * lookup costs at most eight comparisons; getPackageNames returns those same eight strings.
 */
package com.solmelin.lib.appinfo;

import java.util.Arrays;
import java.util.List;

public final class PackageLabels {

    public static String getDisplayName(String pk) {
        String name;//app名称
        // pk must be non-null, because equals is called on it. Matching is exact and
        // case-sensitive, so any string that is not one of the eight, including one with extra
        // whitespace, gets the final fallback label.
        if (pk.equals("photo.photogrid.photocollage.collagemakerplus"))
            name = "CollageMaker Plus";
        else if (pk.equals("com.lanlario.solmelin"))
            name = "Super Video";
        else if (pk.equals("photogrid.photoeditor.makeupsticker"))
            name = "Photo Editor Lab";
        else if (pk.equals("photo.collagemaker.photoeffect.beautymakeup.photoeditor"))
            name = "PhotoEditor";
        else if (pk.equals("photo.photoeditor.photogrid.collagemaker.videoeditor"))
            name = "Collage Maker Pro";
        else if (pk.equals("photoeditor.collageframe.collagemaker"))
            name = "Collage Frame";
        else if (pk.equals("photo.photoeditor.makeover.makeupcam.makeupeditor"))
            name = "Makeup Editor";
        else if (pk.equals("photo.photoeditor.photoeffect.beautymakeup.collagemaker"))
            name = "Collage Maker";
        else
            name = "PicsJoin";
        return name;
    }

    /**
     * The packages that have a label of their own above, in the same order.
     */
    public List<String> getPackageNames() {
        // Arrays.asList gives a fixed-size list, so set works but add or remove throws
        // UnsupportedOperationException. A new list is built on each call.
        return Arrays.asList("photo.photogrid.photocollage.collagemakerplus",
                "com.lanlario.solmelin",
                "photogrid.photoeditor.makeupsticker",
                "photo.collagemaker.photoeffect.beautymakeup.photoeditor",
                "photo.photoeditor.photogrid.collagemaker.videoeditor",
                "photoeditor.collageframe.collagemaker",
                "photo.photoeditor.makeover.makeupcam.makeupeditor",
                "photo.photoeditor.photoeffect.beautymakeup.collagemaker");
    }
}
