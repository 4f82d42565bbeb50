/*
 * String list prefilled by its constructor with five fixed event names; as an ArrayList it stays
 * modifiable.
 */
package app.ui;

import java.util.ArrayList;

public final class ActionEventList extends ArrayList<String> {

    public ActionEventList() {
        super();
        this.add("SECURITY.INTRUSION.DETECTED");
        this.add("action_single");
        this.add("action_double");
        this.add("action_long");
        this.add("action_touch");
    }
}
