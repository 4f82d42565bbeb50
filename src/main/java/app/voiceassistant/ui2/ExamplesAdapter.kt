/*
 * RecyclerView adapter that shows a list of example strings, one VoiceAssistantMessageView per
 * row. setExamples replaces the whole backing list and then calls notifyDataSetChanged, so every
 * visible row rebinds. onBindViewHolder reads the string at the row position and hands it to the
 * holder, which sets it as the view's text.
 */
package app.voiceassistant.ui2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.views.VoiceAssistantMessageView

internal class ExamplesAdapter : RecyclerView.Adapter<ExamplesAdapter.ExampleViewHolder>() {
    /**
     * The adapter's own list: setExamples copies the items into it, so later changes to the
     * caller's list are not seen until setExamples is called again.
     */
    private val examples = mutableListOf<String>()

    fun setExamples(examples: List<String>) {
        this.examples.clear()
        this.examples.addAll(examples)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return examples.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val context = parent.context
        val view = VoiceAssistantMessageView(context)
        return ExampleViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        holder.showMessage(examples[position])
    }

    inner class ExampleViewHolder constructor(val messageView: VoiceAssistantMessageView) : RecyclerView.ViewHolder(messageView) {
        fun showMessage(message: String) {
            message.length // value unused
            messageView.setText(message)
        }
    }
}
