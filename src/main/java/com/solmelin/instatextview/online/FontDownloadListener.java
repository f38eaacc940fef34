/*
 * Callback pair for the end of a font download, one for success and one for failure.
 */
package com.solmelin.instatextview.online;

interface FontDownloadListener {

    void onDownloadSuccess();

    void onDownloadFailure();
}
