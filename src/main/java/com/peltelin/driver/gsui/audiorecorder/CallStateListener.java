package com.peltelin.driver.gsui.audiorecorder;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * The phone-state listener that CallStateReceiver keeps: each new call state goes to its perform
 * method and is remembered in sLastCallState; a repeated state is dropped.
 */
class CallStateListener extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == CallStateReceiver.sLastCallState) {
            return;
        }
        CallStateReceiver.sLastCallState = state;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                CallStateReceiver.performOnRinging();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                CallStateReceiver.performOnOffhook();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                CallStateReceiver.performOnIdle();
                break;
            default:
                break;
        }
    }
}
