/*
 * Turns bitmap sources into IObjectWrapper handles for a binder client: classpath assets, app
 * resources, app-private files or a ready Bitmap. Each source is decoded with BitmapFactory, and
 * the Bitmap is wrapped by BinderWrapper, so the client gets a handle rather than pixels. The
 * Context given at construction serves the resource and file lookups.
 */
package com.sollemex.api.internal.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;

import com.sollemex.api.dynamic.IObjectWrapper;
import com.sollemex.api.internal.BinderWrapper;
import com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class BitmapDescriptorFactoryImpl extends IBitmapDescriptorFactoryDelegate.IBitmapDescriptorFactoryService {
    private final Context mContext;

    public BitmapDescriptorFactoryImpl(Context context) {
        this.mContext = context;
        // Registers this object under the delegate's interface descriptor, so a same-process
        // lookup of that descriptor returns this instance.
        attachInterface(this, "com.sollemex.api.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    public IBinder asBinder() {
        return this;
    }

    public IObjectWrapper defaultMarker() throws RemoteException {
        return fromAssets("b_poi.png");
    }

    public IObjectWrapper defaultMarkerWithNumber(float number) throws RemoteException {
        return fromAssets("b_poi.png");
    }

    public IObjectWrapper fromAssets(String assetName) throws RemoteException {
        // Assets are read from the classpath under /assets/, so the name is relative: b_poi.png
        // resolves to /assets/b_poi.png.
        return BinderWrapper.wrap(readBitmap(BitmapDescriptorFactoryImpl.class.getResourceAsStream("/assets/" + assetName)));
    }

    public IObjectWrapper fromResource(int resourceId) throws RemoteException {
        return BinderWrapper.wrap(readBitmap(this.mContext.getResources().openRawResource(resourceId)));
    }

    public IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        return BinderWrapper.wrap(bitmap);
    }

    public IObjectWrapper fromPath(String fileName) throws RemoteException {
        try {
            // openFileInput reads from the app's private files directory; a missing file is caught
            // below and yields null instead of a handle.
            return fromBitmap(BitmapFactory.decodeStream(this.mContext.openFileInput(fileName)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    public IObjectWrapper fromFile(String fileName) throws RemoteException {
        try {
            return fromBitmap(BitmapFactory.decodeStream(this.mContext.openFileInput(fileName)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap readBitmap(InputStream input) {
        return BitmapFactory.decodeStream(input);
    }
}
