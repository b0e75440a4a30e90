/*
 * Defines the loading placeholder as a composable lambda with a LazyItemScope receiver, so it can
 * be passed wherever a lazy list item body is expected.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.tetris.library.components.cell.CellWithRightIconShimmer

// Loading placeholder: a column of six shimmering cells
internal val shimmerLambda: @Composable (LazyItemScope.() -> Unit) =
    {
        Column(
            modifier =
                Modifier.testTag(tag = "overview_shimmer"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The count is fixed and does not depend on how many payments will later load.
            repeat(6) {
                // Each shimmer cell spans the full width, matching the width of the real payment
                // rows.
                CellWithRightIconShimmer(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
