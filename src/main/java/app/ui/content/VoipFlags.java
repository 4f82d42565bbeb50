/*
 * Both checks ignore their argument and return false.
 */
package app.ui.content;

public final class VoipFlags {
    public static boolean isHistoryEnabled(VoipManager.VoipContactsProvider provider) {
        return false;
    }

    public static boolean isContactsEnabled(VoipManager.VoipContactsProvider provider) {
        return false;
    }
}
