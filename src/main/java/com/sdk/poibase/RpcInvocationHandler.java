/*
 * Acts as a java.lang.reflect.Proxy handler that forwards each call made on the proxy to the same
 * Method on the wrapped target object.
 */
package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class RpcInvocationHandler implements InvocationHandler {
    private Object target;

    public RpcInvocationHandler(Object target) {
        super();
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The target must implement the method's declaring type, or Method.invoke throws
        // IllegalArgumentException; an exception thrown by the target comes back wrapped in
        // InvocationTargetException.
        method.invoke(this.target, args);

        return null;
    }

    private void inspectArguments(Method method, Object[] args) {
        String methodName = method == null ? "" : method.getName();
        int argc = args == null ? 0 : args.length;

        // A null or empty argument array returns at once.
        if (argc <= 0) {
            return;
        }

        Gson gson = new Gson();

        for (int i = 0; i < argc; i++) {
            Object arg = args[i];
            if (arg == null) {
                continue;
            }
            if (arg instanceof com.didichuxing.foundation.rpc.thirtysevenifaytbeam.thirtysevenishwmuyzt_2) {
            }
        }
    }
}
