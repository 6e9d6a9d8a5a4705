/*
 * Responder that drops every response, for calls needing no reply.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

public class NoOpResponder implements JsResponder {
    @Override
    public void respond(Object... responseData) {
    }
}
