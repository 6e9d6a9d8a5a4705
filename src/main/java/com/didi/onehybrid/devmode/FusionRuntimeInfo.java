package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the bridge of one page sent back, for the developer mode: the callback texts of each target, oldest first.
 */
public class FusionRuntimeInfo {
    private final Map<String, List<String>> callbacks = new HashMap<>();

    public synchronized void recordCallback(String targetId, String text) {
        List<String> texts = callbacks.get(targetId);
        if (texts == null) {
            texts = new ArrayList<>();
            callbacks.put(targetId, texts);
        }
        texts.add(text);
    }

    public synchronized List<String> getCallbacks(String targetId) {
        List<String> texts = callbacks.get(targetId);
        return texts == null ? new ArrayList<String>() : new ArrayList<>(texts);
    }
}
