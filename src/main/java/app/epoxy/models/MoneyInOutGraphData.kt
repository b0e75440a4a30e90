/*
 * Carries money in and money out amounts as decimals, plus an optional tips click listener.
 */
package app.epoxy.models

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import java.math.BigDecimal

data class MoneyInOutGraphData(
    val moneyIn: BigDecimal,
    val moneyOut: BigDecimal,
    val tipsClickListener: ((View) -> Unit)? = null
) : CarouselDefaults()
