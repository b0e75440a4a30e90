/*
 * Shows every boolean config constant except SSO_PAYMENT_TRANSFER as a row with a label and a
 * switch, and reads and writes each row's override state through the ItemStateStore. The adapter
 * keeps the full list and a filtered copy of it. getFilter narrows the copy by key and then
 * rebinds the rows. Each label marks features that are overridden, and pressing a switch stores
 * the new value and refreshes that label.
 */
package app.debugger

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.IntConstants
import app.constants2.AttributeIdsJ
import app.core.ConfigConstant
import app.store.ItemStateStore
import app.theme3.AllConfigConstants
import app.ui.binding.SwitchTextBinding
import theme2.ThemeUtils

/**
 * Lists the boolean feature toggles and lets each one be overridden with a switch.
 */
class FeatureToggleAdapter(
  private val sharedPreferences: SharedPreferences,
  private val featureTogglingService: ItemStateStore
) : RecyclerView.Adapter<FeatureToggleAdapter.FeatureViewHolder>() {

  /**
   * These are the rows currently shown. publishResults replaces them as a whole, and getItemCount
   * and bindItem read them.
   */
  private val filteredItems = mutableListOf<ConfigConstant<*>>()

  private val allItems = AllConfigConstants.getConstants()
    .filter { it.type == Boolean::class.javaPrimitiveType && it.key != "SSO_PAYMENT_TRANSFER" }

  /**
   * This block must stay below allItems, because Kotlin runs property initializers and init blocks
   * in declaration order.
   */
  init {
    filteredItems.addAll(allItems)
  }

  fun getFeatureTogglingService() = featureTogglingService

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
    val layoutRes = AttributeIdsJ.FEATURE_TOGGLE_ITEM
    val binding = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    return FeatureViewHolder(binding)
  }

  /**
   * Provides a filter for filtering the adapter
   */
  fun getFilter() = featureFilter

  private val featureFilter = object : Filter() {
    override fun performFiltering(charSequence: CharSequence?): FilterResults {
      // A null or empty query restores the full list. Any other query is trimmed and matched
      // case-insensitively anywhere in the key, so "dark" matches FEATURE_DARK_MODE.
      val filteredList: List<ConfigConstant<*>> =
        if (charSequence.isNullOrEmpty()) allItems
        else {
          val filterPattern = charSequence.toString().trim()
          allItems.filter {
            it.key.contains(filterPattern, true)
          }
        }

      val filterResults = FilterResults()
      filterResults.values = filteredList
      return filterResults
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
      // If the values are not an ArrayList, the results are ignored and the current rows stay as
      // they are.
      if (filterResults != null && filterResults.values is ArrayList<*>) {
        filteredItems.clear()
        filteredItems.addAll(filterResults.values as ArrayList<ConfigConstant<*>>)
        notifyDataSetChanged()
      }
    }
  }

  override fun getItemCount() = filteredItems.size

  fun bindItem(holder: FeatureViewHolder, position: Int) {
    val context = filteredItems[position]
    holder.bindFeature(context)
  }

  override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
    bindItem(holder, position)
  }

  inner class FeatureViewHolder(ui: View) : RecyclerView.ViewHolder(ui) {
    private val view = SwitchTextBinding.bind(ui)
    private val nameView: TextView = view.label
    private val toggle: Switch = view.toggle

    private fun bind(feature: ConfigConstant<*>) {
      val state = featureTogglingService.isChecked(feature)
      // For example, FEATURE_DARK_MODE loses its first underscore to become FEATUREDARK_MODE, then
      // drops FEATURE to become DARK_MODE, and is shown as DARK MODE.
      val text = feature.key.replaceFirst("_", "")
        .replace("FEATURE", "")
        .replace("_", " ")
      if (state) {
        nameView.text = "$text (Override)"
        nameView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(nameView.context, IntConstants.OVERRIDE_TEXT_COLOR))
      } else {
        nameView.text = text
        nameView.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(nameView.context, IntConstants.DEFAULT_TEXT_COLOR))
      }

    }

    fun bindFeature(feature: ConfigConstant<*>) {
      bind(feature)

      toggle.isChecked = featureTogglingService.load(feature) as Boolean
      toggle.setOnCheckedChangeListener { button, state ->
        if (button.isPressed) {
          featureTogglingService.setChecked(feature, state)
          bind(feature)
        }
      }
    }
  }
}
