/*
 * Defines the Binder callback through which Room tells a client which table names were
 * invalidated, plus the helper that turns a received IBinder into a callable callback. asInterface
 * returns the local object when the binder lives in this process. Otherwise it wraps the binder in
 * a proxy that writes the interface token and table array into a Parcel and sends it to the remote
 * side.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends androidx.room.IMultiInstanceInvalidationCallback {
    void onInvalidation(String[] tables) throws RemoteException;

    abstract class InvalidationCallbackStub extends Binder implements InvalidationCallback {
        public static final int transactionCode = 0;

        public static InvalidationCallback asInterface(IBinder service) {
            // A null binder yields a null callback rather than a proxy.
            if (service == null) {
                return null;
            } else {
                IInterface iin = service.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (iin != null && iin instanceof InvalidationCallback) {
                    return (InvalidationCallback) iin;
                }

                return new InvalidationCallbackProxy(service);
            }
        }

        public static class InvalidationCallbackProxy implements InvalidationCallback {
            public IBinder remote;

            public InvalidationCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public void onInvalidation(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();

                delivery:
                {
                    try {
                        data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                        data.writeStringArray(tables);
                        // Sends code 1 with no reply parcel, so nothing is read back. Whatever
                        // transact returns, the parcel is recycled in the finally block and the
                        // method returns.
                        boolean delivered = this.remote.transact(1, data, null, 1);
                        if (delivered || InvalidationCallbackStub.transactionCode != 0) {
                            break delivery;
                        }
                    } finally {
                        data.recycle();
                    }

                    return;
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
