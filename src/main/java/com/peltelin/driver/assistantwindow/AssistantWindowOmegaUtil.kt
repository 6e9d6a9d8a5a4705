package com.peltelin.driver.assistantwindow

class AssistantWindowOmegaUtil {
    companion object {
        /**
         * JvmStatic lets Java call these as static methods without Companion.
         */
        @JvmStatic
        fun logDockSwitch(page: String, dock_status: String) {
            // No event is tracked.
        }

        @JvmStatic
        fun logDockCheck(page: String, dock_status: String) {
            // No event is tracked.
        }
    }
}
