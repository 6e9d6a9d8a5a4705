/*
 * Holds the push module's constants: broadcast actions for the link going online or offline, a
 * default gateway host and port, and a connection-timeout toggle key.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    companion object {
        const val ACTION_PUSH_CONNECTED: String = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE: String = "action_link_state_offline"
        const val DEFAULT_PUSH_HOST: String = "gateway.example"
        const val DEFAULT_PUSH_PORT: Int = 25443
    }

    class ApolloToggles {
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT: String = "kfdriver_sdk_push_conn_timeout"
        }
    }
}
