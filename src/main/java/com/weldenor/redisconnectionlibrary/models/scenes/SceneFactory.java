/*
 * Assembles scenes from flat response rows, each row supplying one field of the scene named by its
 * sort key.
 */
package com.weldenor.redisconnectionlibrary.models.scenes;

import android.annotation.SuppressLint;

import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint(value={"DefaultLocale"})
public class SceneFactory {
    public static List<Scene> buildScenes(List<LUAResponse> data) {
        // LinkedHashMap keeps scenes in the order their ids first appear and merges rows with the
        // same id into one Scene, which also registers on the event bus.
        LinkedHashMap<String, Scene> scenes = new LinkedHashMap<String, Scene>();
        for (LUAResponse r : data) {

            if (!scenes.containsKey(r.sortKey)) {
                scenes.put(r.sortKey, new Scene(r.sortKey));
            }
            Scene s = scenes.get(r.sortKey);
            // Rows with an unmatched key still create the scene but set nothing.
            switch (r.getValuesFrom(2)) {
                case "commands": {
                    s.setCommandsFromJson(r.name);
                    break;
                }
                case "icon": {
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    s.setIcon(r.name.toLowerCase(Locale.ROOT));
                    break;
                }
                case "name": {
                    s.setName(r.name);
                    break;
                }
                case "requiredParserVersion": {
                    s.setRequiredParserVersion(r.name);
                    break;
                }
            }
        }
        return new ArrayList<Scene>(scenes.values());
    }

    public static Scene findById(List<Scene> scenes, String id) {
        for (Scene s : scenes) {
            // Null entries are skipped, the first match wins, and null is returned when nothing
            // matches.
            if (s == null || !s.getId().equals(id)) continue;
            return s;
        }
        return null;
    }
}
