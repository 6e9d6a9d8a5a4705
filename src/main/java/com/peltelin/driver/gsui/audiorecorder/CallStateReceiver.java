/*
 * Watches phone call state and keeps a running AudioRecorder recording going across a call,
 * tracking each phase under EventTracker event 8. The constructor registers one shared static
 * PhoneStateListener with TelephonyManager. onReceive either handles an outgoing-call broadcast or
 * pushes the current call state into that same listener. Ringing and offhook set the static
 * sIsRecording flag and call startRecording when a recording is running; idle clears the flag and
 * stops. resetState puts the shared statics back to idle and cancels the ringing and offhook tasks
 * if they are pending.
 */
package com.peltelin.driver.gsui.audiorecorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.didi.sdk.tools.utils.ThreadUtils;
import com.peltelin.driver.gsui.audiorecorder.utils.RecordUtil;
import com.peltelin.driver.gsui.base.BaseApplication;
import com.peltelin.driver.sdk.log.LogManager;
import com.peltelin.driver.util.EventTracker;

import java.util.Locale;

public class CallStateReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "CallStateReceiver -> ";

    public static final String ACTION_CALL_STATE_RINGING = "action_call_state_ringing";

    public static final String ACTION_CALL_STATE_IDLE = "action_call_state_idle";

    /**
     * True when ringing or offhook found a recording running; performOnIdle uses it to decide
     * whether there is a recording to stop.
     */
    private static boolean sIsRecording = false;

    /**
     * A zero event mask passed to TelephonyManager.listen stops all callbacks for that listener.
     */
    private static final int LISTEN_NONE = 0;

    private static final long DELAY_MILLIS = 200;

    /**
     * Cached call state; isCalling falls back to it when TelephonyManager is unavailable or
     * getCallState throws.
     */
    static int sLastCallState = LISTEN_NONE;

    static final Runnable sRingingTask = new RingingTask();

    static final Runnable sOffhookTask = new OffhookTask();

    static {
        // Static initialisers run in textual order, so both task runnables already exist here,
        // while sPhoneStateListener is still null; resetState does not touch it.
        resetState();
    }

    public CallStateReceiver() {
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // drop any previous registration before listening for call state
            if (tm != null) {
                try {
                    // A failed unregister is only warned about, and the registration below still
                    // runs.
                    tm.listen(sPhoneStateListener, LISTEN_NONE);
                } catch (Exception unreg) {
                    LogManager.getInstance()
                            .warn("TM unReg failed in CallStateReceiver : " + Log.getStackTraceString
                                    (unreg));
                }
            }

            if (tm != null) {
                tm.listen(sPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception reg) {
            // Any exception, including from getSystemService, is logged and swallowed, so
            // constructing the receiver never throws.
            LogManager.getInstance()
                    .error("TM reg failed in CallStateReceiver : " + Log.getStackTraceString(reg));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An outgoing dial only logs and tracks, and never starts or stops recording. Every other
        // action, such as the phone-state change in the registered filter, reaches the shared
        // listener with a null number.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            performOnDial();
        } else {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // forward the current call state to the listener
                sPhoneStateListener.onCallStateChanged(tm.getCallState(), null);
            }
        }
    }

    /**
     * Clears the flag and sets the state to idle, then cancels both tasks where they are still
     * pending in ThreadUtils, so neither marks or restarts a recording afterwards.
     */
    public static void resetState() {
        sIsRecording = false;
        sLastCallState = TelephonyManager.CALL_STATE_IDLE;
        ThreadUtils.removeCallbacks(sRingingTask);
        ThreadUtils.removeCallbacks(sOffhookTask);
    }

    /**
     * Shared by every receiver instance. Because it is static, each new receiver re-listens with
     * the same object rather than adding another listener.
     */
    private static final PhoneStateListener sPhoneStateListener = new CallStateListener();//监听电话

    public static boolean isCalling() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The live state replaces the cached one when it can be read. For example, a live
        // CALL_STATE_RINGING returns true even while sLastCallState is still idle.
        int callState = sLastCallState;
        if (tm != null) {
            try {
                callState = tm.getCallState();
                RecordUtil.log(LOG_TAG, "isCalling state = " + callState);
            } catch (Exception e) {
                // ignore
            }
        }
        return callState == TelephonyManager.CALL_STATE_OFFHOOK ||
                callState == TelephonyManager.CALL_STATE_RINGING;
    }

    private static void performOnDial() {
        boolean isRecording = AudioRecorder.getInstance().isRecording();
        RecordUtil.log(LOG_TAG, "performOnDial: isRecording = " + isRecording,
                ", sIsRecording = " + sIsRecording);
        // Only reports whether a recording is running, as "1" or "0", with "2" as the second
        // argument.
        EventTracker.track(8, "2",
                isRecording ? "1" : "0");
    }

    /**
     * Clears the flag before stopping, and stops only a recording that ringing or offhook marked;
     * the idle event reports whether one was marked.
     */
    static void performOnIdle() {
        RecordUtil.log(LOG_TAG, "performOnIdle: sIsRecording = " + sIsRecording);
        // The flag is copied first because it is cleared before tracking. For example, a marked
        // recording still reports "1" although sIsRecording is already false at the track call.
        boolean isRecording = sIsRecording;
        if (sIsRecording) {
            sIsRecording = false;
            stopRecording();
        }
        EventTracker.track(8, "4",
                isRecording ? "1" : "0"); //空闲态
    }

    static void performOnOffhook() {
        boolean isRecording = AudioRecorder.getInstance().isRecording();
        RecordUtil.log(LOG_TAG, "performOnOffhook: isRecording = " + isRecording);
        // Offhook can set the flag but never clears it. If ringing marked a recording that has
        // since stopped, sIsRecording stays true and idle still calls stopRecording.
        if (isRecording) {
            sIsRecording = true;
            startRecording();
        }
        EventTracker.track(8, "3",
                isRecording ? "1" : "0");
    }

    static void performOnRinging() {
        boolean isRecording = AudioRecorder.getInstance().isRecording();
        RecordUtil.log(LOG_TAG, "performOnRinging: isRecording = " + isRecording);
        // Ringing overwrites the flag with the live state, so a true value left from an earlier
        // call is cleared when nothing is recording.
        sIsRecording = isRecording;
        if (isRecording) {
            startRecording();
        }
        EventTracker.track(8, "1",
                isRecording ? "1" : "0");
    }

    private static void startRecording() {
        AudioRecorder.getInstance().startRecording();
    }

    private static void stopRecording() {
        AudioRecorder.getInstance().stopRecording();
    }

    // only registered on devices whose model starts with "MI"
    public static void registerReceiver() {
        // toUpperCase(Locale.ROOT), so a Turkish default locale does not turn "mi" into a dotted
        // capital I. Each call registers a new receiver instance with the highest priority.
        if (Build.MODEL.toUpperCase(Locale.ROOT).startsWith("MI")) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            filter.setPriority(Integer.MAX_VALUE);
            // Through this registration the receiver gets only phone-state changes, which
            // onReceive routes to the shared listener.
            RecordUtil.registerReceiver(new CallStateReceiver(), filter);
        }
    }
}
