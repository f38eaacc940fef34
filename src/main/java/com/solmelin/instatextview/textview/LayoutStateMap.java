/*
 * Builds, once at class load, a table that maps each layout state constant to a case number from 1
 * to 4.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.LayoutState;

// Switch lookup table for LayoutState values.
final class LayoutStateMap {
    
    static final int[] layoutStates;
    static {
        // Sized by the number of LayoutState values and indexed by constant minus one; slots never
        // written stay 0.
        layoutStates = new int[LayoutState.values().length];
        // Each store has its own try, so a NoSuchFieldError leaves only that one slot at 0.
        try {
            layoutStates[LayoutState.BEFORE_LAYOUT - 1] = 1;
        } catch (final NoSuchFieldError ignore) {
            
        }
        try {
            layoutStates[LayoutState.ON_MEASURE - 1] = 2;
        } catch (final NoSuchFieldError ignore) {
            
        }
        try {
            layoutStates[LayoutState.ON_LAYOUT - 1] = 3;
        } catch (final NoSuchFieldError ignore) {
            
        }
        try {
            layoutStates[LayoutState.ON_DRAW - 1] = 4;
        } catch (final NoSuchFieldError ignore) {
            
        }
    }
}
