/*
 * Feeds a RecyclerView with one code-built SimpleRowItemView per phone, taken from an internal
 * list that setPhones replaces as a whole. onCreateViewHolder sizes each row to full width and
 * colors its state text with the positive variant color. bind then hides the icon and arrow, shows
 * the contacts manager's label for the phone type and the formatted number, and routes a click on
 * the number to the constructor callback.
 */
package com.dorvovex.internetbox.adapters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.Phone
import app.ui.AppAccessor
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

/**
 * Lists phones with their type and formatted number; a click on a number passes it to [onNumberClicked].
 */
class MobilePhonesAdapter(
    private val onNumberClicked: (String) -> Unit
) : RecyclerView.Adapter<MobilePhonesAdapter.PhoneViewHolder>() {
    /**
     * The adapter's own list: setPhones copies the given elements into it, so later changes to the
     * caller's list are not shown until setPhones runs again.
     */
    private val phones : MutableList<Phone> = mutableListOf()

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.bind(phones[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val simpleRowView = SimpleRowItemView(parent.context)
        // Rows are created in code rather than inflated, so the RecyclerView layout params are set
        // here to fill the width and wrap the height.
        simpleRowView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        simpleRowView.setStateTextColor(
            ContextCompat.getColor(
                simpleRowView.context,
                R.color.positiveVariant
            )
        )
        return PhoneViewHolder(simpleRowView)
    }

    inner class PhoneViewHolder(
        private val rowView: SimpleRowItemView
    ) : RecyclerView.ViewHolder(rowView) {
        fun bind(phone: Phone) {
            with(rowView) {
                setIconVisible(false)
                itemArrow.visibility = android.view.View.GONE
                setLabelText(AppAccessor.getApp().getContactsManager().getPhoneTypeLabel(phone.type))
                setStateText(phone.formattedNumber)
                setOnStateTextClickListener {
                    // The callback gets the raw number, not the formatted text shown in the row.
                    onNumberClicked.invoke(phone.number)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return phones.size
    }

    /**
     * The whole list is swapped, so every row is rebound; an empty list clears the view.
     */
    fun setPhones(phones: List<Phone>) {
        this.phones.clear()
        this.phones.addAll(phones)
        notifyDataSetChanged()
    }
}
