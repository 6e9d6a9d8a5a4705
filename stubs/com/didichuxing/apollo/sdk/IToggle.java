/* Stand-in for the Apollo toggle SDK (outside code, not served): one toggle as the settings file gives it. */
package com.didichuxing.apollo.sdk;

public final class IToggle {
    private final boolean allow;
    private final IExperiment experiment;

    IToggle(boolean allow, IExperiment experiment) {
        this.allow = allow;
        this.experiment = experiment;
    }

    public boolean allow() {
        return allow;
    }

    /** The toggle's experiment params (none when the settings give none). */
    public IExperiment getExperiment() {
        return experiment;
    }
}
