package app.voip.call;

import com.dorvovex.internetbox.model.Handset;

import app.callbacks.HandsetNamesView;
import app.ui.content.VoipManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the handset and directory numbers loaded on resume to every data listener the manager holds, and keeps them
 * with VoipManager for a listener added after the load.
 */
public class HandsetNamesCallback implements HandsetNamesView {
    public final VoipCallManager manager;

    public HandsetNamesCallback(VoipCallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onHandsetLoaded(Handset handset) {
        if(handset != null) {
            VoipManager.getInstance().directoryNumber = handset.getDirectoryNumber();
        }
        for(HandsetNamesView listener : new ArrayList<>(manager.dataListeners)) {
            listener.onHandsetLoaded(handset);
        }
    }

    @Override
    public void showHandsetNames(List<String> handsetNames) {
        VoipManager.getInstance().phoneNumbers = handsetNames;
        for(HandsetNamesView listener : new ArrayList<>(manager.dataListeners)) {
            listener.showHandsetNames(handsetNames);
        }
    }

    @Override
    public void onConnected() {
        for(HandsetNamesView listener : new ArrayList<>(manager.dataListeners)) {
            listener.onConnected();
        }
    }

    @Override
    public void onConnectFailed(boolean isError) {
        for(HandsetNamesView listener : new ArrayList<>(manager.dataListeners)) {
            listener.onConnectFailed(isError);
        }
    }
}
