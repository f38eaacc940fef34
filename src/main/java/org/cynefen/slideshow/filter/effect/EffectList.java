/*
 * Holds the effects behind the adapter and tolerates a null list: reads then return null or zero,
 * and writes are ignored instead of throwing.
 */
package org.cynefen.slideshow.filter.effect;

import java.util.ArrayList;
import java.util.List;

public final class EffectList
{
    List<SpecialEffectRes> items = new ArrayList<>();

    public EffectList() { }

    /**
     * Stores the caller's list itself, not a copy, and accepts null.
     */
    public final void setItems(List<SpecialEffectRes> aItems) {
        items = aItems;
    }

    public final void addItem(SpecialEffectRes anEffect) {
        if (anEffect != null && items != null) {
            items.add(anEffect);
        }
    }

    public final void clear() {
        if (items != null)
            items.clear();
    }

    /**
     * An index outside 0..size-1 returns null instead of throwing; with three items, index 3 gives
     * null.
     */
    public final SpecialEffectRes removeItemAt(int index) {
        return (
                items != null &&
                index >= 0 &&
                index < items.size() ?
                        items.remove(index) :
                        null
        );
    }

    public final SpecialEffectRes getItemAt(int index) {
        return (
                items != null &&
                index >= 0 &&
                index < items.size() ?
                        items.get(index) :
                        null
        );
    }

    public final int getCount() {
        return (items != null ? items.size() : 0);
    }
}
