/* Stand-in for the Omega feedback SDK's SwarmUtil (outside code, not served): gives the running Application. */
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

public final class SwarmUtil {

    private SwarmUtil() {
    }

    /** The process's Application, as the framework's ActivityThread holds it. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
