/*
 * Wraps a received Intent in a Runnable that delivers it to the observers of the receiver's
 * notifier, so delivery can run as a separate task.
 */
package com.solmelin.libmusic.resource;

import android.content.Intent;

final class NotifyObserversTask implements Runnable {
    final UpdateBroadcastReceiver receiver;
    final Intent intent;

    NotifyObserversTask(UpdateBroadcastReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.receiver.notifier.notifyObservers(this.intent);
    }

}
