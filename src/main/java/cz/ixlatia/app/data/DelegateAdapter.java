/*
 * Adapts one wrapped delegate object to several unrelated callback interfaces. Each method casts
 * that same delegate to the type it needs, so only the methods matching the delegate's real type
 * can run without a ClassCastException. The methods send a wallet readiness query over a Binder
 * transaction, delete stale files from a storage helper, copy a stream into a file with a pooled
 * buffer, set a view's visibility and build values in two getters.
 */
package cz.ixlatia.app.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.play.core.assetpacks.m2_2;
import com.google.android.play.core.assetpacks.u1_2;
import com.google.android.play.core.assetpacks.w_2;

import cz.ixlatia.api.IxlatiaService;

import d5.t_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ke.j0_2;

public final class DelegateAdapter
        implements t_2, j0_2, k8.d_2, nb.o_2, re.c_2, ws.a_2 {

    /**
     * Read only by the second constructor, which refuses to build an object while this is
     * non-null.
     */
    public static volatile DelegateAdapter instance;
    public static Class serviceClass;
    public static boolean serviceClassResolved;
    public static Method serviceMethod;
    public static boolean serviceMethodResolved;
    public static Method fallbackMethod;
    public static boolean fallbackMethodResolved;
    /**
     * The single wrapped object; its runtime type decides which interface methods below are
     * usable.
     */
    public final Object delegate;

    public DelegateAdapter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Throws if an instance already exists or the delegate is null. ixlatiaService is not kept.
     */
    public DelegateAdapter(IxlatiaService ixlatiaService, rr.c_2 delegate) {
        if (instance != null) {
            throw new RuntimeException("YOU ARE TRYING TO USE REFLECTION TO CREATE THIS CLASS BASTARD!!! DO NOT DO THAT");
        } else if (delegate == null) {
            throw new RuntimeException("Non of params can be null");
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public void a(View view, ViewGroup parent) {
    }

    @Override
    public void c(com.google.android.gms.common.api.a_2.e_2 client, Object obj) {
        IsReadyToPayRequest isReadyToPayRequest = (IsReadyToPayRequest) delegate;
        jc.b_2 walletClient = (jc.b_2) client;
        vc.h_2 taskCompletionSource = (vc.h_2) obj;
        // getClass() here throws NullPointerException early if the client is null.
        walletClient.getClass();
        jc.o_2 callback = new jc.o_2(taskCompletionSource);
        try {
            jc.k_2 service = (jc.k_2) walletClient.z();
            Bundle bundle = walletClient.K();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.b);
            jc.d_2.b(parcel, isReadyToPayRequest);
            jc.d_2.b(parcel, bundle);
            parcel.writeStrongBinder(callback);
            try {
                // Flag 1 is Binder's one-way flag, so there is no reply parcel and the result
                // arrives later through the callback binder written above.
                service.a.transact(14, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to its pool even when transact throws.
                parcel.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            // The callback is still completed with false, so the waiting task finishes instead of
            // hanging.
            callback.G0(Status.k, false);
        }
    }

    @Override
    public void d(Object obj) {
        w_2 storage = (w_2) delegate;
        // Entries are compared with File.getName() through equals, so the list must hold plain
        // file name Strings.
        List list = (List) obj;
        int current = storage.b.a();
        // Delete files that are not listed and don't match the current value
        for (File file : (ArrayList<File>) storage.e()) {
            // A name in the list keeps its file whatever its value, and a file whose value equals
            // current is kept even when unlisted.
            if (!list.contains(file.getName()) && w_2.b(file, true) != current) {
                w_2.g(file);
            }
        }
    }

    @Override
    public Object get() {
        ((lh.a_2) delegate).getClass();
        // The delegate is only null-checked above; the returned value does not depend on it.
        kh.a_2 result = kh.a_2.e();
        androidx.compose.foundation.layout.j_2.D0(result);
        return result;
    }

    @Override
    public boolean j(Object obj, File file, k8.h_2 options) {
        boolean success = false;
        InputStream inputStream = (InputStream) obj;
        n8.b_2 bufferPool = (n8.b_2) delegate;
        // A 64 KiB (65536-byte) array is borrowed from the pool and handed back in the finally
        // block on every path.
        byte[] buffer = bufferPool.d(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // Closing here, inside the try, means a failed close is caught and leaves success
                // false; the second close in finally has no further effect.
                fileOutputStream.close();
                success = true;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; the failure is only logged and the method returns false.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            bufferPool.c(buffer);
        }
        return success;
    }

    @Override
    public void setVisibility(int visibility) {
        ((View) delegate).setVisibility(visibility);
    }

    @Override
    public Object zza() {
        // The delegate must be an m2_2; its a() result is wrapped in a new u1_2 on each call.
        return new u1_2(((m2_2) ((j0_2) delegate)).a());
    }
}
