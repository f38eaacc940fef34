package com.solmelin.libmusic.utils;

/**
 * Told the result of NetworkUtils.fetch.
 */
public interface LoadingListener {
    void onSuccess(String responseString);

    void onFailure(Exception e);
}
