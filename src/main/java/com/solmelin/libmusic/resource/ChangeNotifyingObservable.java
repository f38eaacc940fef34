/*
 * An Observable that sets its changed flag before every notification, so each notifyObservers call
 * reaches all registered observers.
 */
package com.solmelin.libmusic.resource;

import java.util.Observable;

final class ChangeNotifyingObservable extends Observable {
    final UpdateBroadcastReceiver receiver;

    ChangeNotifyingObservable(UpdateBroadcastReceiver receiver, byte unused) {
        this(receiver);
    }

    private ChangeNotifyingObservable(UpdateBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void notifyObservers(Object data) {
        // Observable only delivers while the changed flag is set, and the superclass clears it
        // after notifying.
        this.setChanged();
        super.notifyObservers(data);
    }

}
