/*
 * Receives incoming Binder calls for the custom-tabs callback interface. It reads each call's
 * arguments in the order the caller wrote them, then reports the call as handled. The constructor
 * registers the object under its interface descriptor, so a caller in the same process asking for
 * that descriptor gets this object directly. Codes outside the handled set fall through to the
 * base Binder handling.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelHelper;

// Binder stub for the ICustomTabsCallback interface; reads each call's arguments and acknowledges it
public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {

    /**
     * attachInterface ties this object to the descriptor, so queryLocalInterface with the same
     * string returns it instead of a proxy.
     */
    public CustomTabsCallbackStub() {
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes in the user range 1 to 0xFFFFFF must begin with the interface token.
        // enforceInterface throws a SecurityException when the parcel carries a different token.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
        }
        // The built-in descriptor query lies above the user range, so it skips the token check and
        // only writes the descriptor back.
        if (code == 0x5F4E5446) { // INTERFACE_TRANSACTION
            reply.writeString("android.support.customtabs.ICustomTabsCallback");
            return true;
        }
        // Each case must read its fields in the exact order and types the sender wrote, or every
        // later field is misaligned. Cases 4, 5 and 7 also write a no-exception header to the
        // reply, and case 7 adds an int of 0, which a caller reading a boolean sees as false.
        switch (code) {
            case 2: {
                data.readInt();
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                return true;
            }
            case 3: {
                data.readString();
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                return true;
            }
            case 4: {
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.readString();
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 6: {
                data.readInt();
                Uri origin = (Uri) ParcelHelper.readTypedObject(data, Uri.CREATOR);
                data.readInt();
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                return true;
            }
            case 7: {
                data.readString();
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            case 8: {
                data.readInt();
                data.readInt();
                Bundle extras = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                return true;
            }
            default:
                // Any other code is left to the base Binder implementation.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
