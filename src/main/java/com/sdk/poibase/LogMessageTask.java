/*
 * Runnable that joins a timestamp, a message and stack-trace text into one string and hands it to
 * PoiLogger's sink.
 */
package com.sdk.poibase;

final class LogMessageTask implements Runnable {
        final String timestamp;
        final String text;
        final String stackTrace;

        LogMessageTask(String timestamp,
                String text, String stackTrace) {
            this.timestamp = timestamp;
            this.text = text;
            this.stackTrace = stackTrace;
        }

        @Override
        public void run() {
            // The sink is read again at run time because it can change between posting and
            // running.
            if (PoiLogger.sink != null) {
                PoiLogger.sink.write(timestamp + text + stackTrace);
            }
        }
    }
