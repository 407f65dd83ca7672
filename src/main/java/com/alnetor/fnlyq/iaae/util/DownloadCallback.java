/*
 * The outcome of DownloadHelper.download, on the main thread.
 */
package com.alnetor.fnlyq.iaae.util;

public interface DownloadCallback {
    void onExists();

    void onSuccess(String path);

    void onFail();
}
