/*
 * Supplies a localized string as a Function0 and reads it from the synthesizer's application
 * resources on each invocation rather than once.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.R

internal class SendSomePassengerText(private val synthesizer: TextToSpeechSynthesizer) : Function0<String> {
    override fun invoke(): String {
        return TextToSpeechSynthesizer.getAppContext(synthesizer).resources.getString(R.string.tts_domain_send_some_passenger)
    }
}
