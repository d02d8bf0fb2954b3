// Stand-in for the map SDK's com.sollemex.api.dynamic.IObjectWrapper (not served by any registry):
// a binder that carries one object inside the process.
package com.sollemex.api.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    String DESCRIPTOR = "com.sollemex.api.dynamic.IObjectWrapper";

    abstract class ObjectWrapperFactory extends Binder implements IObjectWrapper {

        public ObjectWrapperFactory() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IObjectWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof IObjectWrapper) {
                return (IObjectWrapper) iface;
            }
            return new ObjectWrapperClient(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    abstract class ObjectWrapperService extends ObjectWrapperFactory {
    }

    abstract class Stub extends ObjectWrapperFactory {
    }

    class ObjectWrapperClient implements IObjectWrapper {
        private final IBinder mRemote;

        ObjectWrapperClient(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }
    }
}
