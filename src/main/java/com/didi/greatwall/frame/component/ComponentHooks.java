package com.didi.greatwall.frame.component;

import android.os.Bundle;

/**
 * Hooks that a component may register under its component id.
 */
public final class ComponentHooks {

    private ComponentHooks() {
    }

    /**
     * Returns the bundle that the component is created with, in place of the one the flow built.
     */
    public interface ParamsInterceptor {

        Bundle intercept(Bundle bundle);
    }
}
