package com.peltelin.driver.gsui.audiorecorder.model;

import com.didi.sdk.audiorecorder.utils.AudioLog;
import com.didi.sdk.tools.utils.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The files of a trip recording and the source they were recorded for, uploaded one request a file.
 */
public class RecordModel {

    static final String UPLOAD_URL = "http://record.driver.example/audio/upload";

    private static final Executor UPLOADER = Executors.newSingleThreadExecutor();

    private final List<File> mFiles;

    private final String mSource;

    public RecordModel(List<File> files, String source) {
        mFiles = files;
        mSource = source;
    }

    public boolean isValid() {
        return !mFiles.isEmpty();
    }

    /**
     * Posted to the main thread first, so the files are read only after the caller's work there is
     * done (RecordController$1 resets the controller, which finishes the file being written); then
     * sent off the main thread. Each file that the server took is deleted.
     */
    public void upload() {
        ThreadUtils.post(() -> UPLOADER.execute(this::send));
    }

    private void send() {
        for (File file : mFiles) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(UPLOAD_URL
                        + "?name=" + URLEncoder.encode(file.getName(), "UTF-8")
                        + "&source=" + URLEncoder.encode(String.valueOf(mSource), "UTF-8")).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                int code = conn.getResponseCode();
                conn.disconnect();
                AudioLog.log("RecordModel upload " + file.getName() + " -> " + code);
                if (code == HttpURLConnection.HTTP_OK) {
                    file.delete();
                }
            } catch (IOException e) {
                AudioLog.log("RecordModel upload failed " + file.getName() + ": " + e);
            }
        }
    }
}
