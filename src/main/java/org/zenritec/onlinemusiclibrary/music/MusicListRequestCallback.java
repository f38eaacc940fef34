package org.zenritec.onlinemusiclibrary.music;

import c.ax;

import java.io.IOException;

final class MusicListRequestCallback implements c.h {
    final MusicListRequester requester;
    final MusicListListener listener;

    MusicListRequestCallback(MusicListRequester requester, MusicListListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public final void a(IOException e) {
        this.requester.mainHandler.post(new FailureNotifier(this, e));
    }

    @Override
    public final void a(ax response) {
        String body = response.f().d();
        this.requester.mainHandler.post(new SuccessNotifier(this, body));
    }
}
