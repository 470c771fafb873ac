/*
 * Client side of the custom-tabs service interface. Each method writes the interface token and its
 * arguments into a fresh Parcel and sends a synchronous transaction to the wrapped remote binder.
 * It then rethrows any exception the service wrote and reads a nonzero int as true. Both parcels
 * are recycled in a finally block, so they go back to the pool even when transact or readException
 * throws.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import session.SessionCallback;

// Binder proxy for the ICustomTabsService interface
public final class CustomTabsServiceProxy implements IntClickListener {

    /**
     * The service-side binder that every transaction goes to. asBinder hands out this same object.
     */
    public IBinder remote;

    public CustomTabsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // warmup's only argument is a long of 0.
            data.writeLong(0L);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean newSession(SessionCallback sessionCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // The callback is written as a binder reference, which lets the service call back into
            // it.
            data.writeStrongInterface(sessionCallback);
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle extras,
                                List urlList) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeStrongInterface(callback);
            // The nullable Uri is preceded by a presence flag: 1 followed by the Uri's fields, or
            // 0 alone. The receiving side reads an optional typed object in this shape.
            if (uri != null) {
                data.writeInt(1);
                uri.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // extras gets the same flag but is always marked present, so callers must pass a
            // non-null Bundle.
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            data.writeTypedList(urlList);
            // Codes 2, 3 and 4 select warmup, newSession and mayLaunchUrl on the service side.
            // Flags 0 makes each call wait for the reply.
            remote.transact(4, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
