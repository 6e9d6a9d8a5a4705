package com.didi.greatwall.protocol;

import android.content.Context;
import android.os.Bundle;

/**
 * A step of a scene. The flow looks it up by component id through the service loader, creates it with its bundle
 * and destroys it once it has told its result to the listener.
 */
public interface Component {

    void onCreate(Context context, Bundle bundle, ComponentListener listener);

    void onDestroy();
}
