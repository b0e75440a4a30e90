/*
 * Holds two Compose lambdas for the customer service links screen as properties of singleton
 * objects, so every access returns the same lambda instance. One draws a Divider and needs a
 * LazyItemScope receiver, so it can only run inside a lazy list item. The other wraps
 * CustomerServiceLinksScreen in a Box with a theme background and feeds it a fixed four-item state
 * built from SlotConstants and AttributeIds.
 */
package no.mivarex.minbank.features.customerservicelinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import phone.ValueHolder
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The outer object has no members of its own; it only groups the nested holder object.
 */
object ComposableSingletons {
  /**
   * Both properties are initialised once, when this object is first accessed, and neither takes
   * parameters, so a caller cannot change what they render.
   */
  object CustomerServiceLinksScreenKt {
    // region LAMBDAS
    val `dividerLambda$1`: @Composable LazyItemScope.() -> Unit = {
      Divider()
    }
    //endregion LAMBDAS

    // region DUMMIES
    val `boxLambda$2`: @Composable () -> Unit = {
      Box(
        modifier = Modifier.background(EufemiaTheme.colors.F()), contentAlignment = Alignment.a.o()
      ) {
        // Sample state with four links numbered 1 to 4 and an empty onLinkClicked, so the screen
        // renders without real data and ignores every event.
        CustomerServiceLinksScreen(
          uiState = CustomerServiceLinksUiState(
            headerSlotId = SlotConstants.linksHeader, serviceLinks = ValueHolder(
              value = listOf(
                CustomerServiceLinksState(
                  listPosition = 1,
                  slotId = SlotConstants.firstLink,
                  iconId = AttributeIds.firstLinkIcon,
                  isLastItem = false
                ), CustomerServiceLinksState(
                  listPosition = 2,
                  slotId = SlotConstants.secondLink,
                  iconId = AttributeIds.secondLinkIcon,
                  isLastItem = false
                ), CustomerServiceLinksState(
                  listPosition = 3,
                  slotId = SlotConstants.thirdLink,
                  iconId = AttributeIds.thirdLinkIcon,
                  isLastItem = false
                ), CustomerServiceLinksState(
                  listPosition = 4,
                  slotId = SlotConstants.fourthLink,
                  iconId = AttributeIds.fourthLinkIcon,
                  isLastItem = false
                )
              )
            )
          ), onLinkClicked = {}
        )
      }
    }
    //endregion DUMMIES
  }
}
