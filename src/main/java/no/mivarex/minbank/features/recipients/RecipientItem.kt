package no.mivarex.minbank.features.recipients

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import theme2.ThemeUtils

/**
 * Case-insensitive. The separator-stripped comparison is made against name, not identifier.
 */
fun RecipientItem.matchesSearch(searchString: String): Boolean {
    val matchesAccountNumber = this.identifier.contains(searchString, ignoreCase = true)
    val matchesName = this.name.contains(searchString, ignoreCase = true)
    val matchesSearchIdNoHyphens = ThemeUtils.stripSeparators(this.name).contains(
        ThemeUtils.stripSeparators(searchString), ignoreCase = true
    )
    return matchesAccountNumber || matchesName || matchesSearchIdNoHyphens
}

@Composable
fun RecipientItem.getTitle(): String {
    // Title is the trimmed identifier, or a localized placeholder when it is blank.
    return if (!identifier.isBlank()) identifier.trim()
        .toString() else stringResource(SlotConstants.recipientNameMissing)
}
