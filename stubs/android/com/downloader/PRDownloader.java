// Replacement for PRDownloader (not served): downloads a URL into dir/fileName on a background
// thread with HttpURLConnection, reporting progress and the end on the main thread. The file is
// written under a temporary name and renamed when complete, so a broken download leaves nothing.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {
    /**
     * One thread, so downloads run strictly one after another.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final AtomicInteger ids = new AtomicInteger();

    /**
     * Ignores both arguments, while PRDownloader sets itself up from them; nothing here needs
     * initialising.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    public static Request download(String url, String dir, String fileName) {
        return new Request(url, dir, fileName);
    }

    public static class Request {
        private final String url;
        private final String dir;
        private final String fileName;
        private OnProgressListener progressListener;

        Request(String url, String dir, String fileName) {
            this.url = url;
            this.dir = dir;
            this.fileName = fileName;
        }

        public Request build() {
            return this;
        }

        public Request setOnProgressListener(OnProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public int start(OnDownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                File target = new File(dir, fileName);
                File part = new File(dir, fileName + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    new File(dir).mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            Progress progress = new Progress(done, total);
                            if (progressListener != null) {
                                main.post(() -> progressListener.onProgress(progress));
                            }
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot write " + target);
                    }
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    part.delete();
                    main.post(() -> listener.onError(new Error(e.toString())));
                }
            });
            // The id only counts calls: nothing here can pause, resume or cancel by it, unlike
            // PRDownloader.
            return ids.incrementAndGet();
        }
    }
}
