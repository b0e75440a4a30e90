package no.mivarex.feature.widget.balance

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A size that BalanceWidgetSizes holds packed in a long (width's float bits high, height's low),
 * as the DpSize that Glance and the compose callers compare against.
 */
fun Long.toDpSize(): DpSize =
    DpSize(Float.fromBits((this ushr 32).toInt()).dp, Float.fromBits(this.toInt()).dp)
