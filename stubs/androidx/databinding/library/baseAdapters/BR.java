// Stand-in for androidx.databinding.library.baseAdapters.BR, which the data-binding compiler regenerates with the app's bindable ids (no registry serves it).
package androidx.databinding.library.baseAdapters;

/** Ids of the bindable properties, as the app's mapper names them (0 = every property). */
public class BR {
    public static final int _all = 0;
    public static final int listening = 1;
    public static final int privacyTurnOnEnabled = 2;
    public static final int offlineView = 3;
    public static final int illumination = 4;
    public static final int progressVisible = 5;
    public static final int gridItem = 6;
    public static final int recording = 7;
    public static final int talking = 8;
    public static final int sirenOn = 9;
    public static final int bigTile = 10;
    public static final int secondMenuPartVisible = 11;
    public static final int fullscreen = 12;
    public static final int multipleCameras = 13;
    public static final int blocked = 14;
    public static final int videoView = 15;
    public static final int privacyTurnOffEnabled = 16;
    public static final int temperature = 17;
    public static final int humidity = 18;
    public static final int snapshotDisabled = 19;
    public static final int cameraName = 20;
    public static final int incomingWithoutRingtest = 21;
    public static final int viewHolder = 22;
    public static final int swipeLabel = 23;
    public static final int backgroundColorId = 24;
    public static final int drawableId = 25;
    public static final int dataContext = 26;
    public static final int listener = 27;
    public static final int isNewTile = 28;
    public static final int ringtest = 29;
    public static final int isSchedulerVisible = 30;
    public static final int label = 31;
    public static final int ongoingWithoutNumberPadOn = 32;
    public static final int drawableOnId = 33;
    public static final int labelColorId = 34;
    public static final int incomingOn = 35;
    public static final int scene = 36;
    public static final int infoIconColorId = 37;
    public static final int drawableOffId = 38;
    public static final int newLabel = 39;
    public static final int isOn = 40;
    public static final int ongoingWithNumberPadOn = 41;
    public static final int newDrawableId = 42;
    public static final int drawableColorId = 43;
}
