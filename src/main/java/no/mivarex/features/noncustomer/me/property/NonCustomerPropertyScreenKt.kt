/*
 * Renders the non-customer property screen in the IDE preview with empty callbacks, so clicks do
 * nothing.
 */
package no.mivarex.features.noncustomer.me.property

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun showPreview() {
    NonCustomerPropertyScreen(
        onButtonClicked = {},
        onNavigateBackClicked = {},
        onLinkClicked = {}
    )
}
