/*
 * Final class with only a private constructor, so nothing can create or extend it.
 */
package com.weltetor.speech.offline;

public final class SpeechOfflineInfo {

    private SpeechOfflineInfo() {
    }
}
