/*
 * Callback through which a handled call returns any number of values.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

public interface JsResponder {
    void respond(Object... responseData);
}
