/*
 * Stand-in for the foundation SDK's SPI annotation (outside code, not served): names the interfaces a class provides,
 * and the alias that a named lookup matches. The registration itself is the META-INF/services file.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value();

    String alias() default "";
}
