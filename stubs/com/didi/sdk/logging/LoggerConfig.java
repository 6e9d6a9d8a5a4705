/* Stand-in for the logging SDK (outside code, not served): what LoggerManager writes. */
package com.didi.sdk.logging;

import com.didi.sdk.logging.util.ValueGetter;

public final class LoggerConfig {
    long maxFileSize;
    boolean consoleLogEnabled;
    boolean fileLogEnabled;
    String appVersion;
    String appChannel;
    ValueGetter<String> driverIdGetter;
    ValueGetter<String> accountGetter;

    private LoggerConfig() {
    }

    public static final class Builder {
        private final LoggerConfig config = new LoggerConfig();

        public Builder setServerUrl(String serverUrl) {
            return this;
        }

        /** A log file that reaches this size is started anew. */
        public Builder setMaxFileSize(long maxFileSize) {
            config.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setTotalFileSize(long totalFileSize) {
            return this;
        }

        public Builder setConsoleLogEnabled(boolean enabled) {
            config.consoleLogEnabled = enabled;
            return this;
        }

        public Builder setFileLogEnabled(boolean enabled) {
            config.fileLogEnabled = enabled;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public Builder setDriverIdGetter(ValueGetter<String> getter) {
            config.driverIdGetter = getter;
            return this;
        }

        public Builder setAccountGetter(ValueGetter<String> getter) {
            config.accountGetter = getter;
            return this;
        }

        public LoggerConfig build() {
            return config;
        }
    }
}
