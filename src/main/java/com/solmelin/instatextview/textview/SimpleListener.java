/*
 * Listener interface with a single no-argument trigger method that returns nothing.
 */
package com.solmelin.instatextview.textview;

public interface SimpleListener {
    
    void onTrigger();
}
