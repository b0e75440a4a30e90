/*
 * Adds a list header item that shows a section title, with medium space above it and small space
 * below it.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.payment.model.SectionHeaderDetails
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.text.ListHeader

internal fun LazyListScope.addSectionHeader(sectionHeaderDetails: SectionHeaderDetails) {
        item {
            // The test tag lets UI tests locate each header.
            ListHeader(
                text = sectionHeaderDetails.title,
                modifier =
                    Modifier
                        .testTag(tag = "overview_section_header")
                        .padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.small.dp)
                        .semantics(mergeDescendants = false) {
                            // Screen readers get the separate contentDescription from the details,
                            // which can differ from the visible title.
                            contentDescription = sectionHeaderDetails.contentDescription
                        }
            )
        }
    }
