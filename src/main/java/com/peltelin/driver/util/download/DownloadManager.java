/*
 * Queues each download on a single worker thread, so downloads run one at a time in call order.
 * Each task streams the response into the target file. It calls the listener on that worker
 * thread: progress after every chunk, then completion or error.
 */
package com.peltelin.driver.util.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files one after another on a worker thread and reports each one's progress to its listener.
 */
public class DownloadManager {

    public interface DownloadProgressListener {
        void onStop(String url);

        void onProgressUpdate(String url, long fileSize, long downSize);

        void onError(String url, String error);

        void onDelete(String url);

        void onComplete(String url);
    }

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the body of url to file; a failed download leaves no file behind.
     */
    public void download(String url, File file, DownloadProgressListener listener) {
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any code other than 200 becomes an IOException, so it takes the same
                // delete-and-report path as a network failure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length, and listeners then receive -1 as
                // fileSize.
                long fileSize = connection.getContentLengthLong();
                long downSize = 0;
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        downSize += n;
                        // Called once per read of up to 8192 bytes: a 20000-byte body reports
                        // 8192, 16384, then 20000 if each read fills the buffer.
                        listener.onProgressUpdate(url, fileSize, downSize);
                    }
                } finally {
                    connection.disconnect();
                }
                listener.onComplete(url);
            } catch (IOException e) {
                file.delete();
                listener.onError(url, e.toString());
            }
        });
    }
}
