/*
 * Reads two Apollo feature toggles by fixed key, each defaulting to false; when getToggle returns
 * null, the elvis operator also yields false, so a missing toggle reads as off.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.Apollo

class Toggles {
    companion object {
        private const val switchToMmkvKey = "kfdriver_storage_switch_to_mmkv"
        private const val preferencesOptimizationKey = "kfdriver_preferences_optimization"

        internal fun shouldSwitchToMMKV() =
            Apollo.getToggle(switchToMmkvKey, false)?.allow() ?: false

        internal fun shouldOptimizeSharedPreferences() =
            Apollo.getToggle(preferencesOptimizationKey, false)?.allow() ?: false
    }
}
