/*
 * Saves and loads one Serializable object per file in the app's private storage using Java object
 * streams. load and save wrap the blocking file work in an Observable that emits one value on an
 * io scheduler thread. Errors such as a missing file or an unknown class therefore arrive through
 * onError instead of being thrown to the caller.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileInteractor<T extends Serializable> {

    public Observable<T> load(String fileName, Context context) {
        // Nothing touches the file until subscription, and each subscriber reads the file again.
        return Observable.just(fileName).map(file -> readState(context, file)).subscribeOn(Schedulers.io());
    }

    private T readState(Context context, String file) throws Exception {
        return readFromFile(file, context);
    }

    public Observable<Boolean> save(String fileName, Context context, T t) {
        return Observable.just(fileName).map(file -> writeState(context, t, file)).subscribeOn(Schedulers.io());
    }

    private Boolean writeState(Context context, Serializable t, String file) throws Exception {
        return writeToFile(file, context, (T) t);
    }

    @SuppressWarnings("unchecked")
    private T readFromFile(String fileName, Context context) throws IOException, ClassNotFoundException, ClassCastException {
        FileInputStream fis = context.openFileInput(fileName);
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            Object object = ois.readObject();
            ois.close();
            fis.close();
            return (T) object;
        } finally {
            fis.close();
        }
    }

    private boolean writeToFile(String fileName, Context context, T state) throws IOException {
        // MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(state);
            oos.close();
            fos.close();
        } finally {
            fos.close();
        }
        // Reached only when writing threw nothing, so the emitted value is always true and
        // failures come only through onError.
        return true;
    }
}
