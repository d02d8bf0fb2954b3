// Stand-in for the map SDK's com.sollemex.api.maps.MapView (not served by any registry): a view
// whose lifecycle calls go through the first commit's MapLifecycleManager to a MapViewImpl that
// the first commit's CreatorImpl makes. It shows no tiles.
package com.sollemex.api.maps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sollemex.api.dynamic.LifecycleDelegate;
import com.sollemex.api.internal.BinderWrapper;
import com.sollemex.api.internal.LifecycleDelegateCreator;
import com.sollemex.api.internal.MapLifecycleManager;
import com.sollemex.api.internal.impl.CreatorImpl;
import com.sollemex.api.maps.internal.ICreator;
import com.sollemex.api.maps.internal.IMapViewDelegate;
import com.sollemex.api.maps.model.BitmapDescriptorFactory;
import com.sollemex.api.maps.model.RuntimeRemoteException;

public class MapView extends FrameLayout {
    private final ICreator mCreator = new CreatorImpl();
    private final MapViewLifecycleManager mLifecycleManager = new MapViewLifecycleManager();
    private RMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            BitmapDescriptorFactory.init(mCreator.newBitmapDescriptorFactoryDelegate(BinderWrapper.wrap(context.getApplicationContext())));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Null until onCreate has made the map's delegate. */
    public RMap getMap() {
        MapViewLifecycleDelegate delegate = mLifecycleManager.getLifecycleDelegate();
        if (delegate == null) {
            return null;
        }
        if (mMap == null) {
            mMap = new RMap(delegate.mMapViewDelegate);
        }
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        mLifecycleManager.onCreate(savedInstanceState);
    }

    public void onResume() {
        mLifecycleManager.onResume();
    }

    public void onPause() {
        mLifecycleManager.onPause();
    }

    public void onLowMemory() {
        mLifecycleManager.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        mLifecycleManager.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        mLifecycleManager.onDestroy();
    }

    private class MapViewLifecycleManager extends MapLifecycleManager<MapViewLifecycleDelegate> {
        @Override
        protected void setLifecycleDelegate(LifecycleDelegateCreator<MapViewLifecycleDelegate> creator) {
            if (getLifecycleDelegate() != null) {
                return;
            }
            try {
                creator.create(new MapViewLifecycleDelegate(mCreator.newMapViewDelegate(BinderWrapper.wrap(getContext()), new RMapOptions())));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    private static class MapViewLifecycleDelegate implements LifecycleDelegate {
        private final IMapViewDelegate mMapViewDelegate;

        MapViewLifecycleDelegate(IMapViewDelegate mapViewDelegate) {
            this.mMapViewDelegate = mapViewDelegate;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            try {
                mMapViewDelegate.onCreate(savedInstanceState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            throw new UnsupportedOperationException("MapView is its own view");
        }

        @Override
        public void onDestroy() {
            try {
                mMapViewDelegate.onDestroy();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onDestroyView() {
        }

        @Override
        public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        }

        @Override
        public void onLowMemory() {
            try {
                mMapViewDelegate.onLowMemory();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onPause() {
            try {
                mMapViewDelegate.onPause();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onResume() {
            try {
                mMapViewDelegate.onResume();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            try {
                mMapViewDelegate.onSaveInstanceState(outState);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
