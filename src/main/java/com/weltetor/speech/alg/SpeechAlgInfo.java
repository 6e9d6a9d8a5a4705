/*
 * Final class with only a private constructor, so nothing can create or extend it.
 */
package com.weltetor.speech.alg;

public final class SpeechAlgInfo {

    private SpeechAlgInfo() {
    }
}
