/*
 * Holds fixed composable pieces for the left-over screen: an error poster, a small spacer, the
 * payments heading, and two lambdas that render the whole LeftOverScreen with a sample Success
 * state. Each private lambda is stored once and exposed through a numbered public property, so
 * callers reuse one instance. The two screen lambdas pass no-op callbacks, so navigation, account
 * clicks and refresh do nothing when they run. The top state is fixed, and the pending part is
 * always the empty state.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import resources.HeaderBinding
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.poster.ErrorPoster
import syreto.PaymentsLeftOverTopState
import syreto.PaymentsUiState
import syreto.PendingSyreTo
import java.math.BigDecimal

/**
 * Compose lambda singletons used by the left-over screen and its previews.
 */
object `ComposableSingletons$LeftOverScreenKt` {
    /**
     * Title and message come from string resources, so they follow the device locale; tests find
     * this poster by the "ERROR" tag.
     */
    private val errorPosterLambda: @Composable() LazyItemScope.() -> Unit = {
        ErrorPoster(title = stringResource(HeaderBinding.leftOverErrorTitle), message = stringResource(HeaderBinding.errorDescription), modifier = Modifier.testTag("ERROR"))
    }

    val `lambda-1`: @Composable() LazyItemScope.() -> Unit = errorPosterLambda
    /**
     * Adds a vertical gap of the small dimension between list items.
     */
    private val spacerLambda: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
    }

    val `lambda-2`: @Composable() LazyItemScope.() -> Unit = spacerLambda
    /**
     * stringResource is composable, so the heading text is looked up inside the lambda on each
     * composition.
     */
    private val titleTextLambda: @Composable() LazyItemScope.() -> Unit = {
        val title: String = stringResource(HeaderBinding.paymentsHeading)
        Text(
            text = title,
            style = EufemiaTheme.typography.heading,
            modifier = Modifier.padding(
                vertical = Dimens.INSTANCE.xsmall.dp
            ),
            color = EufemiaTheme.colors.textPrimary
        )
    }

    val `lambda-3`: @Composable() LazyItemScope.() -> Unit = titleTextLambda
    /**
     * The sample state holds 100 NOK, an account label, three empty strings, the
     * remaining-payments text, two amount texts with a label between them, and false for the final
     * flag. It is rebuilt each time this lambda composes. The account callback takes three
     * arguments and ignores all of them.
     */
    private val leftOverScreenLambda: @Composable() () -> Unit = {
        val uiState: PaymentsUiState = PaymentsUiState.Success(PaymentsLeftOverTopState.LeftOverTopInformation(MoneyDto("NOK", BigDecimal.valueOf(100)), "Brukskonto (1234.55.66172)", "", "", "", "5 planlagte trekk gjenstår", "15 827 kr", "Til overs frem til lønn", "3 242,00 kr", false), PendingSyreTo.PendingEmptyState.INSTANCE)
        LeftOverScreen(uiState, onPrimaryNavigation = {  }, onAccountClicked = { value, _, _ -> }, onRefresh = {  }, onSecondaryNavigation = {  })
    }

    val `lambda-4`: @Composable() () -> Unit = leftOverScreenLambda
    /**
     * Renders the same sample state and the same no-op callbacks as the lambda above.
     */
    private val leftOverScreenAltLambda: @Composable() () -> Unit = {
        val uiState: PaymentsUiState = PaymentsUiState.Success(PaymentsLeftOverTopState.LeftOverTopInformation(MoneyDto("NOK", BigDecimal.valueOf(100)), "Brukskonto (1234.55.66172)", "", "", "", "5 planlagte trekk gjenstår", "15 827 kr", "Til overs frem til lønn", "3 242,00 kr", false), PendingSyreTo.PendingEmptyState.INSTANCE)
        LeftOverScreen(uiState, onPrimaryNavigation = {  }, onAccountClicked = { value, _, _ -> }, onRefresh = {  }, onSecondaryNavigation = {  })
    }

    val `lambda-5`: @Composable() () -> Unit = leftOverScreenAltLambda
}
