package com.ralterix.dfbasesdk.event;

/**
 * The outcome of the face agreement page: agreement is the page's "agree" value, 0 when it closed unsigned.
 */
public class SignAgreementEvent {
    public final int agreement;

    public SignAgreementEvent() {
        this(0);
    }

    public SignAgreementEvent(int agreement) {
        this.agreement = agreement;
    }
}
