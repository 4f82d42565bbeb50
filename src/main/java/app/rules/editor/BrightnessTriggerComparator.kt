/*
 * Orders brightness level entries by durationMs, smallest first; both arguments must be
 * LevelDuration or the casts throw ClassCastException.
 */
package app.rules.editor

import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity

class BrightnessTriggerComparator<T>: Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AutomationBrightnessTriggerActivity.LevelDuration).durationMs, (o2 as AutomationBrightnessTriggerActivity.LevelDuration).durationMs)
    }
}
