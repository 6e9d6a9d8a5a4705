/*
 * Checks that SendSomePassengerText, built on a synthesizer with the application context, returns
 * its text from the app's resources.
 */
package com.didi.sdk.foundation.tts.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendSomePassengerTextTest {

    @Test
    public void givesTheDomainTextFromTheAppResources() {
        TextToSpeechSynthesizer synthesizer = new TextToSpeechSynthesizer(RuntimeEnvironment.getApplication());
        assertEquals("送部分乘客", new SendSomePassengerText(synthesizer).invoke());
    }
}
