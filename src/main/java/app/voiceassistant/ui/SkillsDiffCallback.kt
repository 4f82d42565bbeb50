/*
 * Orders and diffs voice skills for the SortedList inside VoiceSkillsAdapter. Items sort by a
 * fixed rank per type and count as the same item when their types match. They count as changed
 * only when isOn differs, and the new isOn is then sent as the change payload so the adapter can
 * refresh just the state text.
 */
package app.voiceassistant.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback

class SkillsDiffCallback(private val adapter: VoiceSkillsAdapter, callbackAdapter: RecyclerView.Adapter<*>) : SortedListAdapterCallback<VoiceAssistantSkill>(callbackAdapter) {
    // The new on/off state is handed to the adapter as the change payload
    override fun getChangePayload(item1: VoiceAssistantSkill, item2: VoiceAssistantSkill): Any? {
        return item2.isOn
    }

    /**
     * Rank difference: TV (0) against SPOTIFY (7) gives -7, so TV sorts first.
     */
    override fun compare(left: VoiceAssistantSkill, right: VoiceAssistantSkill): Int {
        return typeToPosition(left.type) - typeToPosition(right.type)
    }

    fun typeToPosition(voiceAssistantType: VoiceAssistantType) = when (voiceAssistantType) {
        VoiceAssistantType.TV -> 0
        VoiceAssistantType.SMART_HOME -> 1
        VoiceAssistantType.INTERNET_BOX -> 2
        VoiceAssistantType.TELEPHONY -> 3
        VoiceAssistantType.MY_CLOUD -> 4
        VoiceAssistantType.LOCAL_CH -> 5
        VoiceAssistantType.BLUEWIN -> 6
        VoiceAssistantType.SPOTIFY -> 7
    }

    override fun areItemsTheSame(oldItem: VoiceAssistantSkill, newItem: VoiceAssistantSkill): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: VoiceAssistantSkill, newItem: VoiceAssistantSkill): Boolean = oldItem.isOn == newItem.isOn
}
