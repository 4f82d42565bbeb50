/*
 * Stores and loads one Serializable object per app-private file using Java object streams.
 * readFile and writeFile wrap the blocking work in an Observable that does nothing until
 * subscribed and then runs on the IO scheduler. IO and deserialization failures arrive as onError
 * rather than as a value.
 */
package nl.symevan.homengti.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileInteractor<T extends Serializable> {

    @NonNull
    public Observable<T> readFile(@NonNull String fileName, @NonNull Context context) {
        // Observable.just defers nothing by itself. The file is read in map, and only on
        // subscription, so each subscriber reads the file again.
        return Observable.just(fileName)
                .map(fileNameLocal -> readFileBlocking(context, fileNameLocal))
                .subscribeOn(Schedulers.io());
    }

    private T readFileBlocking(@NonNull Context context, @NonNull String fileName) throws Exception {
        return readFileSync(fileName, context);
    }

    @NonNull
    public Observable<Boolean> writeFile(@NonNull final String fileName, @NonNull final Context context, @NonNull final T object) {
        // Emits true once the object is written. A failure surfaces as onError, never as false.
        return Observable.just(fileName)
                .map(fileNameLocal -> writeFileBlocking(context, object, fileNameLocal))
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    private Boolean writeFileBlocking(@NonNull Context context, @NonNull T object, @NonNull String fileName) throws Exception {
        return writeFileSync(fileName, context, object);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private T readFileSync(@NonNull String fileName, @NonNull Context context) throws IOException, ClassNotFoundException, ClassCastException {
        try (final FileInputStream fis = context.openFileInput(fileName);
             final ObjectInputStream is = new ObjectInputStream(fis)) {
            // Under erasure this cast is unchecked, so an object of another type is not rejected
            // here but only where the caller uses it as T.
            final T simpleClass = (T) is.readObject();
            return simpleClass;
        }
    }

    private boolean writeFileSync(@NonNull String fileName, @NonNull Context context, @NonNull T object) throws IOException {
        // MODE_PRIVATE replaces any existing content of the file. Try-with-resources closes the
        // object stream and then the file stream, even when writing fails.
        try (final FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
             final ObjectOutputStream os = new ObjectOutputStream(fos)) {
            os.writeObject(object);
        }
        return true;
    }
}
