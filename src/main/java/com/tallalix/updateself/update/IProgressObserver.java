/*
 * Implements the Binder IPC contract for reporting download progress and completion across
 * processes. A receiver subclasses Stub and implements update and finished. A sender gets an
 * IProgressObserver from asInterface, which is either the local Stub itself or a Proxy that packs
 * the arguments into a Parcel. The Proxy writes the interface token and then the ints in a fixed
 * order. Stub.onTransact checks the token and reads the ints back in that same order before
 * calling the method. Both sides must agree on the descriptor and the transaction codes.
 */
package com.tallalix.updateself.update;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProgressObserver extends IInterface {
    void finished(int res) throws RemoteException;

    void update(int progress, int max) throws RemoteException;

    abstract class Stub extends Binder implements IProgressObserver {
        private static final String DESCRIPTOR = "com.tallalix.updateself.update.IProgressObserver";
        /**
         * These codes are the wire identifiers that Proxy sends and onTransact switches on.
         * Changing one on only one side breaks dispatch.
         */
        static final int TRANSACTION_finished = 2;
        static final int TRANSACTION_update = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IProgressObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // In the same process, the Stub is returned directly, so calls skip parceling
                // entirely. Otherwise every call goes through a Proxy over the binder.
                return iin != null && iin instanceof IProgressObserver ? (IProgressObserver) iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This answers the framework's descriptor query without running any method.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_update: {
                    // A parcel whose interface token does not equal DESCRIPTOR is rejected here,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The reads follow Proxy.update's write order: progress first, then max.
                    int progress = data.readInt();
                    int max = data.readInt();
                    this.update(progress, max);
                    // This pairs with the proxy's readException. Writing no exception tells the
                    // caller the call succeeded.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_finished: {
                    data.enforceInterface(DESCRIPTOR);
                    int res = data.readInt();
                    this.finished(res);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IProgressObserver {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void update(int progress, int max) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    _data.writeInt(max);
                    // Flags of 0 make this a two-way call, so it waits for the remote onTransact
                    // to return a reply.
                    this.mRemote.transact(TRANSACTION_update, _data, _reply, 0);
                    // This rethrows on the caller's side any exception that the remote side wrote
                    // into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool via obtain, so they are recycled in finally
                    // even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void finished(int res) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(res);
                    this.mRemote.transact(TRANSACTION_finished, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
