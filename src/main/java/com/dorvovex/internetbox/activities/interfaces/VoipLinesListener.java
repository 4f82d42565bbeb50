/*
 * Handset listener that also receives the loaded lines as strings.
 */
package com.dorvovex.internetbox.activities.interfaces;

import java.util.List;

public interface VoipLinesListener extends VoipGetHandsetListener {
    void onLinesLoaded(List<String> lines);
}
