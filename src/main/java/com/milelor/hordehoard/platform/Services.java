/*
 * Finds the first IPlatformHelper provider visible to this class's loader while the class
 * initialises; with none, load throws IllegalStateException, so the first use of Services fails
 * with ExceptionInInitializerError.
 */
package com.milelor.hordehoard.platform;

import com.milelor.hordehoard.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Loads the platform's {@link IPlatformHelper}, named in META-INF/services.
 */
public final class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    private Services() {
    }

    public static <T> T load(Class<T> clazz) {
        return ServiceLoader.load(clazz, Services.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No service for " + clazz.getName()));
    }
}
