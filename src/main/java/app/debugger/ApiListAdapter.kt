/*
 * Shows a searchable list of API entries, grouped under headers, for a debug screen. Each entry
 * lets the user pick an HTTP code and a delay, and the choice is written back through
 * DebugApiStore into the shared preferences. The items are built once at construction from the
 * prefs and the registry's debug data. visibleItems holds the currently filtered subset, and all
 * counting, binding and listener lookups read from it. Each row's spinner listeners ignore their
 * first selection, which comes from binding. On later picks they find the merged record by
 * endpoint name, store the new value and clear the spending config in the cache.
 */
package app.debugger

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.accounts2.ApiDebugRegistry
import app.constants2.AttributeIdsJ
import app.constants2.ColorTokens
import no.mivarex.common.data.entity.response.debugger.ApiListItem
import no.mivarex.common.data.entity.response.debugger.ApiSharedPrefsData
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.cache.CacheService
import app.ui.binding.FormSpinnersBinding
import app.ui.binding.HeadingTextBinding
import app.constants.ColorAttrs
import theme2.ThemeUtils

class ApiListAdapter(
    private val prefs: SharedPreferences,
    private val debugJsonHelper: DebugApiStore,
    private val cacheService: CacheService
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The full list is computed once here, and every filter pass starts from it rather than from
     * the items currently shown.
     */
    private val apiItems: List<ApiListItem> = debugJsonHelper.buildListItems(
        prefs,
        ApiDebugRegistry.instance.getDebugData()
    )

    /**
     * This is the subset currently shown. Every position passed to getItemViewType,
     * onBindViewHolder and the spinner listeners indexes into this list, not into apiItems.
     */
    private val visibleItems = mutableListOf<ApiListItem>()

    private companion object {}

    init {
        visibleItems.addAll(apiItems)
    }

    val filter = object: android.widget.Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            // An empty or null query restores every item, headers included. Any other query drops
            // all headers and keeps the API entries whose name contains the trimmed term, ignoring
            // case; for example, "acc" keeps "getAccounts".
            val filtered = if (constraint.isNullOrEmpty()) {
                apiItems
            } else {
                val searchTerm = constraint.toString().trim()
                apiItems.filter {
                    when (it) {
                        is ApiListItem.ApiItems -> {
                            it.apiName.contains(searchTerm, ignoreCase = true)
                        }
                        is ApiListItem.HeaderItem -> { false }
                    }
                }
            }
            val results = android.widget.Filter.FilterResults()
            results.values = filtered
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: android.widget.Filter.FilterResults?) {
            // The visible list is replaced only when the result values are an ArrayList. Otherwise
            // the items shown stay as they were and no change is announced.
            if (results?.values is ArrayList<*>) {
                visibleItems.clear()
                visibleItems.addAll(results.values as ArrayList<ApiListItem>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * View type 1 marks an API entry and 0 marks a header. onCreateViewHolder must use the same
     * numbers, and it throws for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (visibleItems[position]) {
            is ApiListItem.ApiItems -> 1
            is ApiListItem.HeaderItem -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // These casts hold because the holder type was chosen from the view type of the
                // same position.
                val headerItem = visibleItems[position] as ApiListItem.HeaderItem
                holder.setHeader(headerItem.header)
            }
            is ApiItemViewHolder -> {
                val apiItem = visibleItems[position] as ApiListItem.ApiItems
                holder.bindItem(apiItem, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(AttributeIdsJ.apiItemLayout, parent, false)
                ApiItemViewHolder(view)
            }
            0 -> {
                val view = LayoutInflater
                    .from(parent.context).inflate(
                        AttributeIdsJ.headerItemLayout, parent, false)

                HeaderViewHolder(view)
            }
            else -> throw RuntimeException(
                "There is no view type that matches $viewType" +
                        " make sure your using the correct type"
            )
        }
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val header: TextView = HeadingTextBinding.bind(view).text

        fun setHeader(header: String) {
            this.header.setText(header)
        }
    }

    inner class ApiItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = FormSpinnersBinding.bind(view)

        private val optionsCard: CardView = binding.cardView
        private val apiNameView: TextView = binding.labelOne
        private val codeView: TextView = binding.labelTwo
        private val delayView: TextView = binding.labelFour
        private val optionsContainer: ConstraintLayout = binding.contentLayout
        private val httpCodeSpinner: Spinner = binding.secondSpinner
        private val delaySpinner: Spinner = binding.firstSpinner

        /**
         * Spinner positions index these lists, so their order maps a selected position to the
         * value that gets stored. A stored value missing from a list gives indexOf a result of -1.
         */
        private val httpCodes = listOf("200", "204", "206", "400", "401", "403", "404", "415", "500", "503", "504")
        private val delays = listOf("0", "1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000")


        /**
         * New adapters and new listeners are created on every bind. A recycled holder therefore
         * drops the listeners, and their first-selection flags, that belonged to its previous
         * item.
         */
        private fun setupSpinners(itemPosition: Int) {

            val codesAdapter = ApiCodeAdapter(httpCodes)
            val delaysAdapter = ApiCodeAdapter(delays)

            httpCodeSpinner.adapter = codesAdapter
            httpCodeSpinner.onItemSelectedListener = httpCodeListener(itemPosition)

            delaySpinner.adapter = delaysAdapter
            delaySpinner.onItemSelectedListener = delayListener(itemPosition)
        }

        fun bindItem(apiItem: ApiListItem.ApiItems, position: Int) {
            apiNameView.text = apiItem.apiName
            setupSpinners(position)

            // Tapping the card shows or hides the spinner options.
            optionsCard.setOnClickListener {
                optionsContainer.visibility =
                    if (optionsContainer.visibility == View.GONE) View.VISIBLE else View.GONE
            }

            // The stored values are matched by their text form. For example, an httpCode of 404
            // finds position 6 in httpCodes, and an apiDelay of 3000 finds position 3 in delays.
            val codePosition = httpCodes.indexOf(apiItem.httpCode.toString())
            val delayPosition = delays.indexOf(apiItem.apiDelay.toString())

            // Setting these selections triggers each listener's first callback. That callback only
            // refreshes the labels and colors and is not written back.
            httpCodeSpinner.setSelection(codePosition)
            codeView.text = httpCodes[codePosition]
            delaySpinner.setSelection(delayPosition)

            // If the stored delay is not in the list, getOrNull yields null and the label falls
            // back to the raw stored value; for example, 1500 is shown as "1500".
            val resolvedStatusCode = delays.getOrNull(delayPosition)

            val statusCode = resolvedStatusCode ?: apiItem.apiDelay.toString()
            delayView.text = statusCode

            applyStatusColors(codePosition)
        }

        /**
         * Codes 200, 204 and 206 get the theme's success colors, and every other listed code gets
         * the error colors.
         */
        private fun applyStatusColors(selectedIndex: Int) {
            val selectedValue = httpCodes[selectedIndex]
            val isError = when(selectedValue) {
                "200", "204", "206" -> { false }
                else -> { true }
            }

            if(isError) {
                codeView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, ColorTokens.errorBackground)
                )
                codeView.setTextColor(
                    ContextCompat.getColor(itemView.context, ColorTokens.errorText)
                )
            } else {
                codeView.setBackgroundColor(
                    ThemeUtils.INSTANCE.getDefaultColor2(itemView.context, ColorAttrs.success_lighter)
                )
                codeView.setTextColor(
                    ThemeUtils.INSTANCE.getDefaultColor2(itemView.context, ColorAttrs.success_default)
                )
            }
        }

        private fun delayListener(itemPosition: Int) = object : AdapterView.OnItemSelectedListener {
            // The first callback comes from the selection made in bindItem, so it is skipped to
            // avoid rewriting the value that was just loaded.
            private var isInitialized = false

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The label follows every selection, including the skipped first one.
                delayView.text = delays[position]

                if (!isInitialized) {
                    isInitialized = true  // Mark as initialized after first selection
                    return
                }


                // itemPosition was captured when the row was bound, and it indexes visibleItems as
                // they stand when the user picks.
                val currentItem = visibleItems[itemPosition] as ApiListItem.ApiItems
                // The record is found by matching its endpoint against the item's apiName in the
                // data merged from prefs and the registry. If nothing matches, nothing is saved
                // and the cache is left alone.
                val apiData = debugJsonHelper
                    .mergeApiData(prefs, ApiDebugRegistry.instance.getDebugData())
                    .find { it.apiEndpoint == currentItem.apiName }

                if (apiData != null) {
                    // Only the delay changes here: the category, endpoint and HTTP code are copied
                    // from the found record, and the chosen text is parsed as a Long. After each
                    // save, the cache's spending config is cleared.
                    debugJsonHelper.updateApiData(
                        prefs,
                        ApiSharedPrefsData(
                            apiData.apiCategory,
                            apiData.apiEndpoint,
                            apiData.httpCode,
                            delays[position].toLong()
                        ),
                        ApiDebugRegistry.instance.getDebugData()
                    )
                    cacheService.clearSpendingConfig()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        private fun httpCodeListener(
            itemPosition: Int
        ) = object : AdapterView.OnItemSelectedListener {

            private var isInitialized = false // Track initialization

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
               // The label and colors follow every callback, while saving happens only from the
               // second callback onward.
               codeView.text = httpCodes[position]

                if (!isInitialized) {
                    isInitialized = true  // Mark as initialized after first selection
                }
                else {
                    val currentItem = visibleItems[itemPosition] as ApiListItem.ApiItems
                    // When no record matches, the early return also skips applyStatusColors, so
                    // the label shows the new code while keeping the previous colors.
                    val apiData = debugJsonHelper
                        .mergeApiData(prefs, ApiDebugRegistry.instance.getDebugData())
                        .find { it.apiEndpoint == currentItem.apiName } ?: return

                    // Only the HTTP code changes, parsed from the chosen text as an Int. The
                    // category, endpoint and delay are kept from the stored record.
                    debugJsonHelper.updateApiData(
                        prefs,
                        ApiSharedPrefsData(
                            apiData.apiCategory,
                            apiData.apiEndpoint,
                            httpCodes[position].toInt(),
                            apiData.apiDelay
                        ),
                        ApiDebugRegistry.instance.getDebugData()
                    )
                    cacheService.clearSpendingConfig()
                }
                applyStatusColors(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
