/*
 * Stand-in for the foundation SDK's rpc path annotation (outside code, not served; obfuscated name kept): on a
 * service interface, the path under the base URL; on a service method, the path of its call under that.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface thirtysevencbxnm {
    String thirtysevenishwmuyzt();
}
