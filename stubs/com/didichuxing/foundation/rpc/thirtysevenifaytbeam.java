/*
 * Stand-in for the foundation SDK's rpc service base interface (outside code, not served; the code knows it only
 * under this obfuscated name). Service interfaces extend it; thirtysevenbzwdwxee builds them. Its nested
 * thirtysevenishwmuyzt_2 is the reply callback that a service method takes as its last argument.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface thirtysevenifaytbeam {

    interface thirtysevenishwmuyzt_2<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
