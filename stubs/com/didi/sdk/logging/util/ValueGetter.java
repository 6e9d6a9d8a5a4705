/* Stand-in for the logging SDK (outside code, not served): a value read anew each time a log line is written. */
package com.didi.sdk.logging.util;

public interface ValueGetter<T> {
    T get();
}
