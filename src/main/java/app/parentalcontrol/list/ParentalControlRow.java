/*
 * Immutable value for one list row: device key, icon, name, scheduler flag and optional
 * remaining-time text. equals and hashCode cover all five fields, which lets the adapter's diff
 * tell whether a row with an unchanged key needs rebinding.
 */
package app.parentalcontrol.list;

public class ParentalControlRow {
    public final String key;
    public final int    iconId;
    public final String name;
    public final boolean schedulerEnabled;
    /**
     * Null when no remaining time is known; the adapter then shows no description.
     */
    public final String  timeLeftText;

    public ParentalControlRow(final String key, final int iconId, final String name, boolean schedulerEnabled, final String timeLeftText) {
        this.key = key;
        this.iconId = iconId;
        this.name = name;
        this.schedulerEnabled = schedulerEnabled;
        this.timeLeftText = timeLeftText;
    }


    /**
     * Checked from the other side in equals, so a subclass that overrides it can refuse equality
     * with a plain row and keep equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof ParentalControlRow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ParentalControlRow)) return false;
        final ParentalControlRow other = (ParentalControlRow) o;
        if (!other.canEqual(this)) return false;
        final Object this$key = this.key;
        final Object other$key = other.key;
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        if (this.iconId != other.iconId) return false;
        final Object this$name = this.name;
        final Object other$name = other.name;
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        if (this.schedulerEnabled != other.schedulerEnabled) return false;
        final Object this$timeLeftText = this.timeLeftText;
        final Object other$timeLeftText = other.timeLeftText;
        if (this$timeLeftText == null ? other$timeLeftText != null : !this$timeLeftText.equals(other$timeLeftText))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + fieldHash. Null fields add 43, and the flag adds 79
        // for true or 97 for false, so rows that are equal under equals always get the same hash.
        final int PRIME = 59;
        int result = 1;
        final Object $key = this.key;
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        result = result * PRIME + this.iconId;
        final Object $name = this.name;
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        result = result * PRIME + (this.schedulerEnabled ? 79 : 97);
        final Object $timeLeftText = this.timeLeftText;
        result = result * PRIME + ($timeLeftText == null ? 43 : $timeLeftText.hashCode());
        return result;
    }
}
