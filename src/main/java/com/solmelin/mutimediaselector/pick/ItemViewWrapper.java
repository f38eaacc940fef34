/*
 * Wraps one View, kept in a private field set by the constructor.
 */
package com.solmelin.mutimediaselector.pick;

import android.view.View;

final class ItemViewWrapper {


    private View view;
    
    public ItemViewWrapper(View view) {
        this.view = view;
        
    }


    
}
