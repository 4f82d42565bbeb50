/*
 * Binder interface for three callbacks, each sending an int plus either a Bundle, a binder and
 * Bundle, or a binder and ConnectionInfo. Proxy writes the arguments into a Parcel and passes it
 * to b with transaction codes 2, 1 and 3. Stub dispatches on the same codes and reads the
 * arguments back in the order the Proxy wrote them before calling its own implementation.
 * Stub.a(IBinder) picks between a same-process implementation and a Proxy.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.stable.zza;
import com.google.android.gms.internal.stable.zzb;
import com.google.android.gms.internal.stable.zzc;

public interface IGmsCallbacks extends IInterface {
    abstract class Stub extends zzb implements IGmsCallbacks {
        public static class Proxy extends zza implements IGmsCallbacks {
            Proxy(IBinder iBinder) {
                // The same descriptor string is used here, in the Stub constructor and in the
                // local lookup; all three must stay equal.
                super(iBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
            }

            @Override
            public void a(int i, Bundle bundle) throws RemoteException {
                Parcel data = d();
                data.writeInt(i);
                zzc.a(data, bundle);
                // Code 2 pairs with case 2 in the dispatcher, which reads the int and then the
                // Bundle.
                b(2, data);
            }

            @Override
            public void a(int i, IBinder iBinder, Bundle bundle) throws RemoteException {
                Parcel data = d();
                data.writeInt(i);
                data.writeStrongBinder(iBinder);
                zzc.a(data, bundle);
                b(1, data);
            }

            @Override
            public void a(int i, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException {
                Parcel data = d();
                data.writeInt(i);
                data.writeStrongBinder(iBinder);
                zzc.a(data, connectionInfo);
                b(3, data);
            }
        }

        public Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        public static IGmsCallbacks a(IBinder iBinder) {
            // A null binder yields null rather than a Proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsCallbacks");
            // A binder from this process that implements the interface is used directly; otherwise
            // calls go through a Proxy.
            return queryLocalInterface instanceof IGmsCallbacks ? (IGmsCallbacks) queryLocalInterface : new Proxy(iBinder);
        }

        @Override
        protected boolean a(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Codes 1 to 3 mirror the Proxy, and the reads must follow its write order. Unknown
            // codes return false with nothing written to the reply.
            switch (i) {
                case 1:
                    a(parcel.readInt(), parcel.readStrongBinder(), zzc.a(parcel, Bundle.CREATOR));
                    break;
                case 2:
                    a(parcel.readInt(), zzc.a(parcel, Bundle.CREATOR));
                    break;
                case 3:
                    a(parcel.readInt(), parcel.readStrongBinder(), zzc.a(parcel, ConnectionInfo.CREATOR));
                    break;
                default:
                    return false;
            }
            // A handled call writes only the no-exception header, since none of these methods
            // returns a value.
            parcel2.writeNoException();
            return true;
        }
    }

    void a(int i, Bundle bundle) throws RemoteException;

    void a(int i, IBinder iBinder, Bundle bundle) throws RemoteException;

    void a(int i, IBinder iBinder, ConnectionInfo connectionInfo) throws RemoteException;
}
