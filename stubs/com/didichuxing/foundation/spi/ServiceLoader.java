/*
 * Stand-in for the foundation SDK's SPI service loader (outside code, not served): hands on to java.util.ServiceLoader
 * over the registrations in META-INF/services. A named lookup keeps the providers whose @ServiceProvider alias is
 * that name.
 */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceLoader<S> implements Iterable<S> {
    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service, String alias) {
        for (S provider : java.util.ServiceLoader.load(service, service.getClassLoader())) {
            ServiceProvider annotation = provider.getClass().getAnnotation(ServiceProvider.class);
            if (alias == null || (annotation != null && alias.equals(annotation.alias()))) {
                providers.add(provider);
            }
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        return new ServiceLoader<>(service, alias);
    }

    /** The first registered provider, or null when none is. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
