/*
 * Receives Room multi-instance invalidation calls over Binder and unpacks each Parcel into a call
 * on the IMultiInstanceInvalidationService methods. The concrete subclass must implement that
 * interface, or every handled code fails its cast. Callers register a callback to get a client id,
 * broadcast invalidated tables under that id, and unregister with the same callback and id.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationService;

public abstract class InvalidationServiceBase extends Binder implements IInterface {

    public InvalidationServiceBase() {
        // Registering under the descriptor lets a same-process queryLocalInterface return this
        // object directly.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int clientId;
        boolean handled;
        switch (code) {
            case 1:
                // Each handled code first checks that the caller wrote the matching interface
                // token. It then reads arguments in the exact order the caller wrote them.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                InvalidationCallback invalidationCallback = InvalidationCallback.InvalidationCallbackStub.asInterface(data.readStrongBinder());
                String name = data.readString();
                clientId = ((IMultiInstanceInvalidationService) this).registerCallback(invalidationCallback, name);
                reply.writeNoException();
                reply.writeInt(clientId);
                return true;

            case 2:
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                InvalidationCallback callback = InvalidationCallback.InvalidationCallbackStub.asInterface(data.readStrongBinder());
                clientId = data.readInt();
                // The service unregisters the callback and drops the client id under one lock.
                ((IMultiInstanceInvalidationService) this).unregisterCallback(callback, clientId);

                reply.writeNoException();
                return true;

            case 3:
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                clientId = data.readInt();
                String[] tables = data.createStringArray();
                ((IMultiInstanceInvalidationService) this).broadcastInvalidation(clientId, tables);
                return true;

            case 1598968902:
                // Answers an interface query with the descriptor string.
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                handled = true;
                break;

            default:
                handled = super.onTransact(code, data, reply, flags);
        }

        return handled;
    }
}
