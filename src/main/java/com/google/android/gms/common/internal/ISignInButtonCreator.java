/*
 * Binder interface with two calls that each take an IObjectWrapper and return one: code 1 adds two
 * ints, and code 2 adds a SignInButtonConfig. Proxy packs the arguments into a Parcel, sends it
 * through a with the code, reads the returned binder from the reply and then recycles the reply.
 * Stub reads the same fields in the same order, calls its implementation and writes the result
 * after the no-exception header. Stub.a(IBinder) returns a same-process implementation or a Proxy.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.stable.zza;
import com.google.android.gms.internal.stable.zzb;
import com.google.android.gms.internal.stable.zzc;

public interface ISignInButtonCreator extends IInterface {
    abstract class Stub extends zzb implements ISignInButtonCreator {
        public static class Proxy extends zza implements ISignInButtonCreator {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
            }

            @Override
            public IObjectWrapper a(IObjectWrapper iObjectWrapper, int i, int i2) throws RemoteException {
                Parcel data = d();
                zzc.a(data, iObjectWrapper);
                data.writeInt(i);
                data.writeInt(i2);
                // The write order must match case 1 in the Stub: the wrapper first, then the two
                // ints in the same order.
                Parcel reply = a(1, data);
                // The result is read back as a strong binder and wrapped with
                // IObjectWrapper.Stub.a; the reply is recycled only after that read.
                IObjectWrapper result = IObjectWrapper.Stub.a(reply.readStrongBinder());
                reply.recycle();
                return result;
            }

            @Override
            public IObjectWrapper a(IObjectWrapper iObjectWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException {
                Parcel data = d();
                zzc.a(data, iObjectWrapper);
                zzc.a(data, signInButtonConfig);
                Parcel reply = a(2, data);
                IObjectWrapper result = IObjectWrapper.Stub.a(reply.readStrongBinder());
                reply.recycle();
                return result;
            }
        }

        public Stub() {
            super("com.google.android.gms.common.internal.ISignInButtonCreator");
        }

        /**
         * A null binder gives null; a local implementation is used directly, and otherwise a
         * Proxy.
         */
        public static ISignInButtonCreator a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            return queryLocalInterface instanceof ISignInButtonCreator ? (ISignInButtonCreator) queryLocalInterface : new Proxy(iBinder);
        }

        @Override
        protected boolean a(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            IObjectWrapper wrapper;
            switch (i) {
                case 1:
                    // Java evaluates arguments left to right, so the wrapper and then the two ints
                    // are read in the order the Proxy wrote them.
                    wrapper = a(IObjectWrapper.Stub.a(parcel.readStrongBinder()), parcel.readInt(), parcel.readInt());
                    break;
                case 2:
                    wrapper = a(IObjectWrapper.Stub.a(parcel.readStrongBinder()), zzc.a(parcel, SignInButtonConfig.CREATOR));
                    break;
                default:
                    // Unknown codes return false before anything is written to the reply.
                    return false;
            }
            parcel2.writeNoException();
            // The returned wrapper is written after the no-exception header for both codes.
            zzc.a(parcel2, wrapper);
            return true;
        }
    }

    IObjectWrapper a(IObjectWrapper iObjectWrapper, int i, int i2) throws RemoteException;

    IObjectWrapper a(IObjectWrapper iObjectWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException;
}
