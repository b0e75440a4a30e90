/*
 * Renders the financing certificate terms as one scrolling list under a top bar whose back icon
 * calls navigateBack. Every text comes from a string resource id held in the state, so the screen
 * does no formatting of its own. The certificate block always comes first, followed by the term
 * sections in the order the local list gives.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import icons.IconResources
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * The terms of the financing certificate: a top bar with a back button, the certificate's texts,
 * then the four term sections, each a title over its description.
 */
@Composable
fun WellaRelTermsScreen(
    state: WellaRelTermsUIState,
    navigateBack: () -> Unit,
) {
    // The Scaffold's padding values become the list's content padding, so the first items are not
    // drawn under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(state.toolbarTitleRes),
                modifier = Modifier.statusBarsPadding(),
                primaryNavIcon = painterResource(IconResources.back),
                onPrimaryNavClick = navigateBack,
            )
        }
    ) { paddingValues ->
        val certificate = state.financingCertificateSectionUIState
        // The order of this list is the order on screen. Each entry only needs title and
        // description resource ids to be rendered below.
        val sections = listOf(
            state.maximumLoanAmountSectionUIState,
            state.bridgeLoanSection,
            state.guaranteeSection,
            state.withdrawalTermsSection,
        )
        LazyColumn(
            modifier = Modifier.testTag("wellarel_terms_list"),
            contentPadding = paddingValues,
        ) {
            // The certificate texts share one lazy item, so they scroll as a single block, shown
            // top to bottom.
            item {
                Column(modifier = Modifier.padding(Dimens.INSTANCE.small.dp)) {
                    Text(text = stringResource(certificate.startPadding))
                    Text(text = stringResource(certificate.firstItem))
                    Text(text = stringResource(certificate.secondItem))
                    Text(text = stringResource(certificate.thirdItem))
                }
            }
            // Each section gets its own lazy item with no key, so items are identified by their
            // position.
            sections.forEach { section ->
                item {
                    Column(modifier = Modifier.padding(Dimens.INSTANCE.small.dp)) {
                        Text(text = stringResource(section.title))
                        Text(text = stringResource(section.description))
                    }
                }
            }
        }
    }
}
