package com.didi.onehybrid.thirtysevenbpltqqr;

// Runs a script through the bridge when posted to another thread.
class ScriptRunnable implements Runnable {
    final JsBridge bridge;
    final String script;

    /**
     * Holds the bridge and script so the evaluation can run later on whichever thread executes it.
     */
    ScriptRunnable(JsBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        this.bridge.evaluateScript(this.script);
    }
}
