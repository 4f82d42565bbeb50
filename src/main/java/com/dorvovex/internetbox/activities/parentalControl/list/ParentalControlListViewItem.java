/*
 * Immutable row model for a parental-control list, holding display texts, a position and an
 * enabled flag; Lombok generates equals and hashCode over all five fields, so rows compare by
 * value.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
class ParentalControlListViewItem {

    public final String title;
    public final int index;
    public final String subtitle;
    public final boolean enabled;
    public final String detail;

    public ParentalControlListViewItem(String title, int index, String subtitle, boolean enabled, String detail) {
        this.title = title;
        this.index = index;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.detail = detail;
    }
}
