/*
 * Fills two tables once at class load: typeMap gives each of seven text styles a case number from
 * 1 to 7, and kindMap gives each of three shadow modes a case number from 1 to 3.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.ShadowMode;
import com.solmelin.lib.text.TextStyle;

// Switch lookup tables for TextStyle and ShadowMode values.
final class SwitchMaps {
    
    /**
     * Indexed by shadow mode constant minus one; for example, the slot for THIRD holds 3.
     */
    static final int[] kindMap;
    
    /**
     * Indexed by text style constant minus one; slots never written stay 0.
     */
    static final int[] typeMap;
    
    static {
        typeMap = new int[TextStyle.values().length];
        // Each store sits in its own try, so a NoSuchFieldError on one constant leaves only that
        // slot at 0 and the rest still fill.
        try {
            typeMap[TextStyle.FIRST - 1] = 1;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            typeMap[TextStyle.SECOND - 1] = 2;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            typeMap[TextStyle.THIRD - 1] = 3;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            typeMap[TextStyle.FOURTH - 1] = 4;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            typeMap[TextStyle.FIFTH - 1] = 5;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            typeMap[TextStyle.SIXTH - 1] = 6;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            typeMap[TextStyle.SEVENTH - 1] = 7;
        } catch (final NoSuchFieldError ignore) {
        }
        kindMap = new int[ShadowMode.values().length];
        try {
            kindMap[ShadowMode.FIRST - 1] = 1;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            kindMap[ShadowMode.SECOND - 1] = 2;
        } catch (final NoSuchFieldError ignore) {
        }
        try {
            kindMap[ShadowMode.THIRD - 1] = 3;
        } catch (final NoSuchFieldError ignore) {
        }
    }
}
