/*
 * Stand-in for the foundation SDK's rpc interceptor annotation (outside code, not served; obfuscated name kept): names
 * the interceptor classes of a service. The stand-in factory keeps the declaration and applies none.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface thirtysevenfbntl {
    Class<?>[] thirtysevenishwmuyzt();
}
