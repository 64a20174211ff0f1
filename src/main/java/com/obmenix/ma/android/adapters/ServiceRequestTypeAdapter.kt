/*
 * Flattens a map of organization names to their categories into one list of rows and shows it in a
 * RecyclerView. Each organization gets a header row, followed by one row per category.
 * setServiceRequestTypes replaces the rows and remembers the selected category id and whether
 * details are present. onBindViewHolder reads both of these to bold the selected row and to tell
 * the listener on a click whether confirmation is needed. After dispose clears the listener,
 * clicks still fire but reach no one.
 */
package com.obmenix.ma.android.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.R

/**
 * Categories grouped under their organization. Picking another category than the selected one
 * needs confirmation while details are entered.
 */
class ServiceRequestTypeAdapter(
        private val items: ArrayList<TypedAdapterItem>,
        private var listener: OnItemClickListener?
) : RecyclerView.Adapter<ServiceRequestTypeAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onServiceRequestTypeItemClicked(requestType: ServiceRequestType, confirmationRequired: Boolean)
    }

    class ViewHolder(val textView: TextView, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Compared by id with each category row while binding. A null id marks no row as selected.
     */
    private var selectedId: String? = null
    private var detailsPresent = false

    fun setServiceRequestTypes(map: Map<String, List<ServiceRequestType>>, selectedId: String?, detailsPresent: Boolean) {
        this.selectedId = selectedId
        this.detailsPresent = detailsPresent
        items.clear()
        // Rows follow the map's iteration order, so a LinkedHashMap keeps organizations in
        // insertion order. For example, {A: [x, y], B: [z]} gives the rows header A, x, y, header
        // B, z. An organization with no categories still gets its header.
        map.forEach { (organization, requestTypes) ->
            items.add(TypedAdapterItem(TypedAdapterItem.HEADER, organization))
            requestTypes.forEach { items.add(TypedAdapterItem(TypedAdapterItem.REQUEST_TYPE, it.title, it)) }
        }
        notifyDataSetChanged()
    }

    /**
     * Row of the given category, or the first row.
     */
    fun getPosition(requestType: DetailedServiceRequestType?): Int =
            items.indexOfFirst { requestType != null && it.requestType?.id == requestType.id }.coerceAtLeast(0)

    /**
     * Clicks are no longer passed on.
     */
    fun dispose() {
        listener = null
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TypedAdapterItem.HEADER) {
            val view = inflater.inflate(R.layout.row_service_request_type_header, parent, false)
            ViewHolder(view as TextView, view)
        } else {
            val view = inflater.inflate(R.layout.generic_padded_list_row, parent, false)
            ViewHolder(view.findViewById(R.id.text_view), view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.title
        // Header rows carry no category, so binding stops here with only the title set and no
        // click listener.
        val requestType = item.requestType ?: return
        val selected = requestType.id == selectedId
        holder.textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.isSelected = selected
        // The listener is read when the row is clicked, not when it is bound. A dispose between
        // the two therefore drops the click. Confirmation is asked only when details exist and the
        // clicked row is not the selected one.
        holder.itemView.setOnClickListener {
            listener?.onServiceRequestTypeItemClicked(requestType, detailsPresent && !selected)
        }
    }
}
