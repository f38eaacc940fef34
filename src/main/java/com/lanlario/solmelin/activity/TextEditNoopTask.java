/*
 * Runnable with an empty body, queued on the UI thread by TextEditListener.
 */
package com.lanlario.solmelin.activity;

final class TextEditNoopTask implements Runnable {
    final TextEditListener parent;

    TextEditNoopTask(TextEditListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
    }
}
