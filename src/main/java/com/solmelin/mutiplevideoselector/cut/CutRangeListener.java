/*
 * Reports a new left/right cut range and whether the user made it.
 */
package com.solmelin.mutiplevideoselector.cut;

public interface CutRangeListener {
    void onRangeChanged(final int left,
                        final int right,
                        final boolean isFromUser);
}
