/*
 * Adapts a list of currency and divider items to a spinner. The collapsed view shows only a
 * currency's code in a reused holder row. Each dropdown row is inflated anew and shows the name
 * with the code, and dividers are disabled so they cannot be picked.
 */
package app.currency4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import no.mivarex.minbank.R
import app.ui.binding.RowCurrencySelectorDropdownBinding
import app.ui.binding.SingleTextBinding

class CurrencySpinnerAdapter(
	private val items: List<MiriZoSpinnerItemType>
) : BaseAdapter() {

	override fun getItem(position: Int): MiriZoSpinnerItemType = items[position]

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getCount(): Int = items.size

	/**
	 * Only divider rows are disabled; every currency row stays selectable.
	 */
	override fun isEnabled(position: Int): Boolean =
		items[position] !is MiriZoSpinnerItemType.Divider

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val item = items[position]
		return when (item) {
			is MiriZoSpinnerItemType.Currency -> {
				val view = LayoutInflater.from(parent?.context).inflate(
					R.layout.row_currency_selector_dropdown,
					null
				)
				val binding = RowCurrencySelectorDropdownBinding.bind(view)
				// A currency named N with code C reads "N (C)".
				binding.currencyView.text = "${item.currencyWithRate.currencyName} (${item.currencyWithRate.currency})"
				view
			}

			is MiriZoSpinnerItemType.Divider -> {
				LayoutInflater.from(parent?.context).inflate(
					R.layout.row_currency_selector_divider,
					null
				)
			}
		}
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val view: View
		val holder: ViewHolder
		if (convertView == null) {
			view = View.inflate(parent?.context, R.layout.single_text_holder, null)
			holder = ViewHolder(
				SingleTextBinding.bind(view)
			)
			view.tag = holder
		} else {
			view = convertView
			// The holder was stored in the tag on first inflation, so a recycled view must come
			// from this adapter for the cast to succeed.
			holder = convertView.tag as ViewHolder
		}
		val item = items[position]
		// Divider items leave the text untouched.
		if (item is MiriZoSpinnerItemType.Currency)
			holder.currencyView.text = item.currencyWithRate.currency
		return view
	}

	inner class ViewHolder(binding: SingleTextBinding) {
		val currencyView: TextView = binding.tvCurrency
	}
}
