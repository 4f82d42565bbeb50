/*
 * Lists main navigation tabs, each fixed to a section, a position within that section and a
 * sub-position; fromName resolves a tab from its constant name.
 */
package app.navigation;

import util.EnumUtils;

public enum MainTab {

    /**
     * The three numbers form an address: PHONE_RECENTS_ALL and PHONE_RECENTS_MISSED share section
     * 3 and position 0 and differ only in subPosition, 0 versus 1.
     */
    LIVE(0,0,0),

    HOME_DEVICES(1,0,0),

    HOME_SCENES(1,1,0),

    HOME_RULES(1,2,0),

    INTERNET_INTERNETBOX(2,0,0),

    INTERNET_MYFILES(2,1,0),

    PHONE_RECENTS_ALL(3,0,0),
    PHONE_RECENTS_MISSED(3,0,1),

    PHONE_CONTACTS_INTERNETBOX(3,1,0),

    PHONE_CONTACTS_SMARTPHONE(3,1,1),

    PHONE_KEYPAD(3,2,0),
    PHONE_SETTINGS(3,3,0),

    SUPPORT(4,0,0);

    public int section;
    public int position;
    public int subPosition;

    /**
     * The getters return these constructor values unchanged.
     */
    MainTab(int section, int position, int subPosition) {
        this.section = section;
        this.position = position;
        this.subPosition = subPosition;
    }

    public int getSection() {
        return section;
    }

    public int getPosition() {
        return position;
    }

    public int getSubPosition() {
        return subPosition;
    }

    /**
     * Delegates to EnumUtils.valueOfOrNull with this enum's class and the given string.
     */
    public static MainTab fromName(String name){
        return EnumUtils.valueOfOrNull(MainTab.class,name);
    }
}
