// Replacement for PRDownloader (not served).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
