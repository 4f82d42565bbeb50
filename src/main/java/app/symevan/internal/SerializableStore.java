/*
 * Reads and writes one serializable object per file in the app's private file storage using Java
 * object streams. The async methods wrap the blocking ones in an Observable that emits the
 * filename and maps it on the IO scheduler, so any exception thrown while reading or writing
 * reaches subscribers as an error.
 */
package app.symevan.internal;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableStore<T extends Serializable> {
    public Observable<T> readAsync(final String filename, final Context context) {
        return Observable.just(filename)
                .map(input -> readSync(input, context))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Context.openFileInput throws FileNotFoundException when no file of that name exists; the
     * finally block closes the stream even when reading fails.
     */
    public final T readSync(String filename, Context context) throws IOException, ClassNotFoundException, ClassCastException {
        FileInputStream inputStream = context.openFileInput(filename);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            T result = (T) objectInputStream.readObject();
            objectInputStream.close();
            inputStream.close();
            return result;
        } finally {
            inputStream.close();
        }
    }

    public Observable<Boolean> writeAsync(final String filename, Context context, T obj) {
        return Observable.just(filename)
                .map(input -> writeSync(input, context, obj))
                .subscribeOn(Schedulers.io());
    }

    public final boolean writeSync(String filename, Context context, T obj) throws IOException {
        // MODE_PRIVATE replaces any existing file, so each write keeps only the latest object.
        FileOutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.close();
            outputStream.close();
        } finally {
            outputStream.close();
        }
        // Reached only when writing finished; failures throw instead of returning false.
        return true;
    }
}
