/*
 * Callbacks from the effect adapter's rows: a seekbar range change, or a delete click.
 */
package org.cynefen.slideshow.filter.effect;

public interface EffectChangeListener
{
    void onRangeChanged(int index, float start, float end, boolean isFromUser);

    void onItemDeleted(int index);
}
