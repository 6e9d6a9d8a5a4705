package com.didi.sdk.tools.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public final class AppStateUtils {

    private AppStateUtils() {
    }

    public static final class Checker {

        private Checker() {
        }

        /**
         * True while the screen is off or locked: the app's pages then come and go with the screen,
         * not by the driver's choice.
         */
        public static boolean check(Context context) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return !pm.isInteractive() || km.isKeyguardLocked();
        }
    }
}
