/*
 * Parcel creator that rebuilds LottieChainAnimationView.SavedState objects; the loader-less form
 * passes a null class loader to the two-argument form, which also passes null as the third
 * constructor argument.
 */
package app.animation.lottie;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvovex.internetbox.animations.LottieChain.LottieChainAnimationView;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<LottieChainAnimationView.SavedState> {
    @Override
    public LottieChainAnimationView.SavedState createFromParcel(final Parcel source, final ClassLoader loader) {
        return new LottieChainAnimationView.SavedState(source, loader, null);
    }

    @Override
    public LottieChainAnimationView.SavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public LottieChainAnimationView.SavedState[] newArray(final int size) {
        // Returns an array whose slots are all null, to be filled as elements are read from the
        // parcel.
        return new LottieChainAnimationView.SavedState[size];
    }
}
