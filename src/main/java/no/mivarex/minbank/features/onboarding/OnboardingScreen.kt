/*
 * Shows caller-supplied onboarding content beneath a modal bottom sheet that offers two options.
 * OnboardingScreen owns the sheet state, which starts hidden and skips the half-expanded stop, and
 * a coroutine scope for the suspending show and hide calls. BottomSheet wraps
 * ModalBottomSheetLayout, passes the content its continue and open-sheet callbacks, and fills the
 * sheet with OnboardingSheetContent.
 */
package no.mivarex.minbank.features.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
private fun BottomSheet(
    content: @Composable (Modifier, () -> Unit, () -> Unit) -> Unit,
    state: ModalBottomSheetState,
    onContinueButton: () -> Unit,
    onShowSheet: () -> Unit,
    onWithBankIdButton: () -> Unit,
    onWithoutBankIdButton: () -> Unit,
) {
    // Applied to the whole layout, this keeps both the sheet and the content clear of the
    // navigation bar.
    val widthModifier = Modifier.navigationBarsPadding()

    // Only the top corners of the sheet stay rounded
    val sheetShape = EufemiaTheme.shape.large.copy(
        bottomEnd = CornerSize(0),
        bottomStart = CornerSize(0),
    )

    val scrimColor = Color.Black.copy(alpha = 0.32f)

    ModalBottomSheetLayout(
        sheetContent = {
            OnboardingSheetContent(
                onFirstOptionButton = { onWithBankIdButton() },
                onWithoutBankIdButton = { onWithoutBankIdButton() },
            )
        },
        modifier = widthModifier,
        sheetState = state,
        sheetShape = sheetShape,
        scrimColor = scrimColor,
        content = {
            content(Modifier, onContinueButton, onShowSheet)
        },
    )
}

@Composable
fun OnboardingScreen(
    content: @Composable (Modifier, () -> Unit, () -> Unit) -> Unit,
    onContinueButton: () -> Unit,
    onWithBankIdButton: () -> Unit,
    onWithoutBankIdButton: () -> Unit,
) {
    val state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val scope = rememberCoroutineScope()

    // This is enabled only while the sheet is visible, so Back first closes the sheet and
    // otherwise falls through to normal back handling.
    BackHandler(enabled = state.isVisible) {
        scope.launch { state.hide() }
    }

    BottomSheet(
        content = content,
        state = state,
        onContinueButton = onContinueButton,
        onShowSheet = { scope.launch { state.show() } },
        onWithBankIdButton = onWithBankIdButton,
        onWithoutBankIdButton = onWithoutBankIdButton,
    )

}

@Composable
@Preview
private fun OnboardingSheetPreview() {
    // Renders only the sheet content with no-op callbacks, under the standard overlay theme.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        content = {
            OnboardingSheetContent(
                onFirstOptionButton = { },
                onWithoutBankIdButton = { },
            )
        }
    )
}
