/*
 * Callback interface with a single no-argument event method that returns nothing.
 */
package com.solmelin.instatextview.textview;

public interface SimpleCallback {
    
    void onEvent();
}
