package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.ApolloSdk

class Toggles {
    companion object {
        private const val switchToMmkvKey = "kfdriver_storage_switch_to_mmkv"
        private const val preferencesOptimizationKey = "kfdriver_preferences_optimization"

        /**
         * A missing toggle and a disabled one both give false, so the feature stays off by
         * default.
         */
        internal fun shouldSwitchToMMKV() =
            ApolloSdk.getToggle(switchToMmkvKey, false)?.isAllowed ?: false

        internal fun shouldOptimizeSharedPreferences() =
            ApolloSdk.getToggle(preferencesOptimizationKey, false)?.isAllowed ?: false
    }
}
