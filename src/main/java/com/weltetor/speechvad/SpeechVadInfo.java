/*
 * Final class with only a private constructor, so nothing can create or extend it.
 */
package com.weltetor.speechvad;

public final class SpeechVadInfo {

    private SpeechVadInfo() {
    }
}
