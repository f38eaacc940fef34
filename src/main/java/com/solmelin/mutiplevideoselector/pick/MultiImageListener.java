package com.solmelin.mutiplevideoselector.pick;

import com.solmelin.mutimediaselector.pick.SelectionListener;

/**
 * The host of MV_MultiImageListView, handed the chosen videos on confirm.
 */
public interface MultiImageListener extends SelectionListener {
}
