/*
 * A vertical LinearLayout that inflates a layout with a graph and feeds it category items. At
 * creation the graph gets three placeholder items (spending, fixed and savings), each with zero
 * values and a loading state, and it gets them again for the LOADING and FAILED states.
 * `setBubbles` replaces them with real data sorted by name, along with a click listener, and
 * `clearBubbles` removes the listener.
 */
package no.mivarex.minbank.features.spending

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.categories.CategoryItem
import app.constants2.SlotConstants
import ui.binding.RalneZoViewBinding
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.MetaCategoryCode
import app.flow.screens.LayoutIds
import java.math.BigDecimal

class RalneZoContainer(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Each placeholder has a value of 0f, an amount of 0 NOK and the LOADING state, with a title
     * taken from resources.
     */
    private val bubbles = listOf(
        CategoryItem(
            MetaCategoryCode.SPENDING,
            context.resources.getString(SlotConstants.spendingTitle),
            0f,
            MoneyDto("NOK", BigDecimal.valueOf(0)),
            LoadingState.LOADING
        ),
        CategoryItem(
            MetaCategoryCode.FIXED,
            context.resources.getString(SlotConstants.fixedTitle),
            0f,
            MoneyDto("NOK", BigDecimal.valueOf(0)),
            LoadingState.LOADING
        ),
        CategoryItem(
            MetaCategoryCode.SAVINGS,
            context.resources.getString(SlotConstants.savingsTitle),
            0f,
            MoneyDto("NOK", BigDecimal.valueOf(0)),
            LoadingState.LOADING
        )
    )

    /**
     * Kotlin runs property initializers and init blocks in textual order, so `bubbles` is built
     * before this call uses it.
     */
    init {
        inflateLayout()
    }

    /**
     * Any other state leaves the graph as it is, so data already given to `setBubbles` stays on
     * screen.
     */
    private fun applyLoadingState(loadingState: LoadingState) {
        when (loadingState) {
            LoadingState.LOADING -> {
                binding.graph.setData(bubbles)
            }
            LoadingState.FAILED -> {
                binding.graph.setData(bubbles)
            }
            else -> {
                //skip
            }
        }
    }

    private lateinit var binding: RalneZoViewBinding

    private fun inflateLayout() {
        // Passing `this` as the root attaches the inflated layout as children of this container.
        val view = View.inflate(context, LayoutIds.ralneZoContainer, this)
        binding = RalneZoViewBinding.bind(view)
        orientation = VERTICAL
        isFocusable = true
        binding.graph.setData(bubbles)
    }

    fun clearBubbles() {
        binding.graph.clearListener()
    }

    /**
     * Sorts a copy by name, so names "B" and "A" are shown as "A", "B". The caller's list order
     * does not matter.
     */
    fun setBubbles(bubbleDataList: List<CategoryItem>, listener: ((CategoryItem) -> Unit)?) {
        binding.graph.setData(
            bubbleDataList.sortedWith { bubbleData1, bubbleData2 ->
                compareValues(bubbleData1.name, bubbleData2.name)
            },
            listener
        )
    }

    fun setLoadingData(loadingState: LoadingState) {
        applyLoadingState(loadingState)
    }
}
