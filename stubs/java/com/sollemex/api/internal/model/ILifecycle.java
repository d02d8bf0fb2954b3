// Stand-in for the map SDK's com.sollemex.api.internal.model.ILifecycle (not served by any
// registry): the lifecycle calls a map layer receives.
package com.sollemex.api.internal.model;

import android.os.Bundle;

public interface ILifecycle {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onFinish();
}
