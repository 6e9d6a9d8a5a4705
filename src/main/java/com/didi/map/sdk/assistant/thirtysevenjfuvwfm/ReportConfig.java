/*
 * Empty package-private class declaring no fields or methods.
 */
package com.didi.map.sdk.assistant.thirtysevenjfuvwfm;

class ReportConfig {
}
