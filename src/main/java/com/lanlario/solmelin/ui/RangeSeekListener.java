package com.lanlario.solmelin.ui;

/**
 * Shows the range the handles of the trim bar's seek bar give and passes it on as unfinished.
 */
final class RangeSeekListener implements RangeChangeListener {
    final BottomEditCutBar owner;

    RangeSeekListener(BottomEditCutBar bar) {
        this.owner = bar;
    }

    @Override
    public final void onRangeChanged(int startTime, int endTime) {
        this.owner.updateTimeLabels(startTime, endTime);
        if (this.owner.listener != null) {
            this.owner.listener.onRangeChanged(startTime, endTime, false);
        }
    }
}
