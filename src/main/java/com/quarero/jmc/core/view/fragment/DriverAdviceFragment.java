/*
 * Fragment that only inflates the driver-advice layout; attachToRoot is false because the fragment
 * framework adds the returned view to the container itself.
 */
package com.quarero.jmc.core.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarero.jmc.core.R;

public class DriverAdviceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_driver_advice, container, false);
    }
}
