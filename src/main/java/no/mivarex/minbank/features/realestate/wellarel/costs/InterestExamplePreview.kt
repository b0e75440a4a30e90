/*
 * Previews InterestExample with fixed placeholder text, a three-line list and 16 dp padding, so
 * its layout can be checked without live data.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun InterestExamplePreview() {
    // The arguments are positional, so they must follow InterestExample's parameter order;
    // swapping two strings would put the text into the wrong slots.
    InterestExample(
        "Example 1:",
        "Here would be a text explaining user how an interest rates can change over a decade",
        listOf(
            "Loan Type: House",
            "Loan Duration: Quite a long time",
            "Loan Giver: Example Bank"
        ),
        "Monthly cost: Probably less than rent",
        Modifier
            .padding(16.dp)
    )
}
