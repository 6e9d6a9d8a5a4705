/*
 * Package-private class with no members and no behavior.
 */
package com.didi.unifylogin.base.logger;

class LogHelper {
}
