/*
 * Builds the top bar of the tag screen: the state's title, a back navigation icon wired to
 * backClicked, and two action buttons, delete then edit, each pairing an icon and content
 * description with its callback. The callbacks are passed straight through, so the caller decides
 * what each click does.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import phone.ValueHolder
import app.ui.model.IconSpec
import no.mivarex.tetris.library.components.appbar.ToolbarActionButton
import no.mivarex.tetris.library.components.appbar.TopAppBarWithActionButtons
import app.constants2.AttributeIdsF
import resources.Id
import shared.SharedStrings

/**
 * Reads only title from the state, so any TagState variant can be passed, including one that is
 * still loading.
 */
@Composable
fun TagTopAppBar(
    state: TagState,
    deleteClicked: () -> Unit,
    editClicked: () -> Unit,
    backClicked: () -> Unit,
) {
    // statusBarsPadding keeps the bar out from under the system status bar, and elevation 0.dp
    // draws it with no shadow. The "topAppBar" tag is the handle UI tests use to find it.
    TopAppBarWithActionButtons(
        title = state.title,
        actions = ValueHolder(
            listOf(
                ToolbarActionButton(
                    IconSpec(
                        iconRes = AttributeIdsF.ic_delete,
                        contentDescription = stringResource(id = Id.mb_shared_delete)
                    ),
                    deleteClicked
                ),
                ToolbarActionButton(
                    IconSpec(
                        iconRes = AttributeIdsF.ic_edit,
                        contentDescription = stringResource(id = Id.mb_tagged_iconEditCDesc)
                    ),
                    editClicked
                ),
            )
        ),
        modifier = Modifier
            .statusBarsPadding()
            .testTag("topAppBar"),
        painter = painterResource(id = AttributeIdsF.ic_back),
        navigationIconDescription = stringResource(id = SharedStrings.mb_shared_back),
        onNavigationClick = backClicked,
        elevation = 0.dp,
    )
}
