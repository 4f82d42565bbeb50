/*
 * Shows phone numbers in a RecyclerView, with one SimpleRowItemView row per Phone, and passes taps
 * on a number to the callback given at construction. setPhones replaces the backing list and
 * triggers a full rebind. onCreateViewHolder builds each row in code, and PhoneViewHolder.bind
 * fills it with the type label and the formatted number.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppAccessor
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.Phone
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class PhoneAdapter(private val onNumberClicked: (number: String) -> Unit) : RecyclerView.Adapter<PhoneAdapter.PhoneViewHolder>() {
  private val phones = mutableListOf<Phone>()

  override fun getItemCount() = phones.count()

  override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
    holder.bind(phones[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
    val layout = SimpleRowItemView(parent.context).apply {
      layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setStateTextColor(ContextCompat.getColor(context, R.color.water_blue))
    }
    return PhoneViewHolder(layout)
  }

  /**
   * The adapter keeps its own list, so later changes to the caller's list show only after another
   * setPhones call. An empty list clears all rows.
   */
  fun setPhones(phones: List<Phone>) {
    this.phones.clear()
    this.phones.addAll(phones)
    notifyDataSetChanged()
  }

  inner class PhoneViewHolder(itemView: SimpleRowItemView) : RecyclerView.ViewHolder(itemView) {
    fun bind(phone: Phone) {
      (itemView as SimpleRowItemView).apply {
        setTopLineVisible(false)
        setBottomLineVisible(false)
        setLabelText(AppAccessor.getSettingsStore().getPhoneTypeLabel(phone.type))
        setStateText(phone.formattedNumber)
        // The callback receives phone.number, not the formatted text shown in the row.
        setOnStateTextClickListener(View.OnClickListener { onNumberClicked(phone.number) })
      }
    }
  }

}
