// Stand-in for the shipped build's hidden-string store (the voice-assistant client's header names and client credentials, which the tree does not hold): plain, nothing built in; an entry is read from the system property "hidden.text.store.<index>", empty when unset.
package hidden.text.store;

public final class StringStore {

    private StringStore() {
    }

    public static String get(int index) {
        return System.getProperty("hidden.text.store." + index, "");
    }
}
