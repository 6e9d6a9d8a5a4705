/*
 * Output hook that receives each finished log line from the logger.
 */
package com.didi.unifylogin.base.logger;

public interface LogPrinter {
    void print(String summary);
}
