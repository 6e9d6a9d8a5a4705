/*
 * Stand-in for the foundation SDK's rpc transport annotation (outside code, not served; obfuscated name kept): names
 * the transporter class of a service. The stand-in factory keeps the declaration and uses plain HTTP.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface thirtysevenifaytbeam {
    Class<?> thirtysevenbpltqqr();
}
