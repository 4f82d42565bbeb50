package app.automation.scene;

import android.annotation.SuppressLint;

import app.redis.script.ScriptResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class SceneFactory {
    /**
     * Each result row carries one field of one scene. Rows are grouped by entry.name, which
     * becomes the scene id, and the LinkedHashMap keeps first-seen order.
     */
    public static List<Scene> fromEntries(List<ScriptResult> result) {
        /* Holds the Scenes by ID for faster searches */
        Map<String, Scene> scenes = new LinkedHashMap<>();
        for (ScriptResult entry : result) {
            if (!scenes.containsKey(entry.name)) {
                scenes.put(entry.name, new Scene(entry.name));
            }
            final Scene scene = scenes.get(entry.name);
            switch (entry.joinArgsFrom(2)) {
                case "icon":
                    // Lowercases with the root locale so the result does not depend on the
                    // device's language settings.
                    scene.setIcon(entry.id.toLowerCase(Locale.ROOT));
                    break;
                case "name":
                    scene.setName(entry.id);
                    break;
                case "commands":
                    scene.parseCommands(entry.id);
                    break;
                case "requiredParserVersion":
                    scene.setRequiredParserVersion(entry.id);
                    break;
                // A row with an unknown key still creates its scene.
                default:
                    // Do nothing.
                    break;
            }
        }
        return new ArrayList<>(scenes.values());
    }

    /**
     * Finds a scene by id and returns it.
     *
     * @param scenes The list of scenes to search in.
     * @param id     The id of the searched scene.
     * @return The scene to search for or <tt>null</tt>
     * if no such scene exists in the provided scenes list.
     */
    public static Scene findById(List<Scene> scenes, String id) {
        for (Scene scene : scenes) {
            // Null entries are skipped and the first match wins.
            if (scene != null && scene.getSceneId().equals(id)) {
                return scene;
            }
        }
        return null;
    }

    /**
     * Finds the position of a scene by id.
     *
     * @param scenes The list of scenes to search in.
     * @param id     The id of the searched scene.
     * @return The index of the first matching scene or <tt>-1</tt>
     * if no such scene exists in the provided scenes list.
     */
    public static int findSceneIndexById(List<Scene> scenes, String id) {
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = scenes.get(i);
            if (scene != null && scene.getSceneId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
