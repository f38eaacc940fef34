package org.cynefen.slideshow.trans;

import android.content.Context;

import java.util.List;

/**
 * The transitions of one group of the picker (e.g. "blinds"), as TransToolBar opens it.
 */
public final class TransGroup {
    private final List<TransRes> resList;

    public TransGroup(Context context, String groupName) {
        resList = TransitionManager.getInstance(context).getGroup(groupName);
    }

    public final List<TransRes> getResList() {
        return resList;
    }

    public final TransRes getRes(int position) {
        return position >= 0 && position < resList.size() ? resList.get(position) : null;
    }
}
