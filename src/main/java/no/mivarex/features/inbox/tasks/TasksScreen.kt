/*
 * Renders a pull-to-refresh tasks screen in Compose. TasksScreen builds a scaffold with a top bar
 * and a LazyColumn, then hands the list scope to unsignedTasksContent. That function adds a header
 * item and one card item whose contents depend on the TasksState variant: task cells on success,
 * shimmer rows while loading, an error poster on error, and nothing while idle. Tapping a task's
 * button sends that task's url up through onReadAndSignClick, and a pull gesture calls onRefresh.
 */
package no.mivarex.features.inbox.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot.TitleWithLabel
import no.mivarex.tetris.library.components.cell.left.CellSlot.IconSlot
import no.mivarex.tetris.library.components.cell.right.CellItem.TextButton
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import icons.CellIcons
import common.CommonStrings
import app.constants2.AttributeIds
import app.inbox.model.TaskItem

@Composable
fun MyTasksPreview() {
    // Sample data: the second item is a copy of the first that differs only in title, so the
    // preview shows two rows with the same due date.
    val taskItem30 = TaskItem("30.01.2023", TaskStatus.NEW, "", "", "Consent management for electronic marketing")
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        val taskItem31 = taskItem30.copy(title ="Consent management for Example Bank")
        TasksScreen(
            TasksState.TasksSuccessState(
                listOf(taskItem30, taskItem31),
                TasksStrings.unsignedTasksHeader,
                TasksStrings.readAndSignButton),
            onRefresh = {},
            onToolbarPrimaryIconClick = {},
            onReadAndSignClick = {}
        )
    }
}

/**
 * A single task row. The button's click sends the task's url, not its title, to
 * onReadAndSignClick, even though the lambda parameter is named title.
 */
@Composable
fun Task(
    title: String,
    dueDateLabel: String,
    url: String,
    readAndSignButtonTitle: String,
    onReadAndSignClick: (title: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Cell(
        left = IconSlot(
            IconSpec(
                CellIcons.taskIcon,
                null,
                EufemiaTheme.colors.primary
            )
        ),
        center = TitleWithLabel(title, dueDateLabel),
        right = TextButton(
            text = readAndSignButtonTitle,
            onClick = { onReadAndSignClick(url) }
        ),
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TasksScreen(
    unsignedTasksUiState: TasksState,
    onToolbarPrimaryIconClick: () -> Unit,
    onRefresh: () -> Unit,
    onReadAndSignClick: (title: String) -> Unit,
    modifier : Modifier = Modifier,
) {
    // The refreshing flag is fixed at false, so the indicator only follows the drag and retracts
    // after release, whether or not a reload is running.
    val pullRefreshState = rememberPullRefreshState(false, onRefresh)

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(TasksStrings.toolbarTitle),
                modifier = Modifier.statusBarsPadding(),
                primaryNavIcon = painterResource(id = AttributeIds.navIcon),
                primaryNavContentDescription = stringResource(CommonStrings.toolbarIconDescription),
                onPrimaryNavClick = onToolbarPrimaryIconClick,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            // These strings are resolved here because unsignedTasksContent is a plain builder
            // function and cannot call stringResource itself.
            val listHeader = stringResource(TasksStrings.unsignedTasksHeader)
            val readAndSignButtonTitle = stringResource(TasksStrings.readAndSignButton)
            // The caller's modifier goes to the LazyColumn rather than the Scaffold. The
            // scaffold's paddingValues become content padding, which keeps the first item clear of
            // the top bar.
            LazyColumn(modifier = modifier, contentPadding = paddingValues) {
                unsignedTasksContent(
                    this,
                    unsignedTasksUiState,
                    listHeader,
                    readAndSignButtonTitle,
                    onReadAndSignClick = onReadAndSignClick
                )
            }

            // It is placed after the LazyColumn inside the Box, so it is drawn over the list at
            // the top center.
            PullRefreshIndicator(false, pullRefreshState,
                Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun UnsignedTaskList(
    list: List<TaskItem>,
    readAndSignButtonTitle: String,
    onReadAndSignClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every task is emitted inside one lazy item, so all rows compose together rather than lazily.
    // The same modifier is applied to each row. The due date is formatted into the dueDateLabel
    // resource; for example, "30.01.2023" fills its placeholder.
    list.forEach {
        Task(
            title = it.title,
            dueDateLabel = stringResource(TasksStrings.dueDateLabel, it.dueDate),
            url= it.url,
            readAndSignButtonTitle = readAndSignButtonTitle,
            onReadAndSignClick = onReadAndSignClick,
            modifier = modifier
        )
    }
}

@Composable
fun UnsignedTasksListHeader(title: String, modifier: Modifier = Modifier) {
    // The test tag lets UI tests locate the header text.
    Text(
        text = title,
        modifier = modifier.testTag("tasks_unsigned_agreements_header_text"),
        color = EufemiaTheme.colors.primaryText,
        style = EufemiaTheme.typography.body
    )
}

/**
 * It receives the LazyListScope as an explicit parameter and always adds exactly two items: the
 * header, then one card holding the state-specific content.
 */
private fun unsignedTasksContent(
    scope: LazyListScope,
    unsignedTasksUiState: TasksState,
    listHeader: String,
    readAndSignButtonTitle: String,
    onReadAndSignClick: (url: String) -> Unit,
) {
    scope.item {
        UnsignedTasksListHeader(
            listHeader,
            Modifier.padding(
                start = Dimens.INSTANCE.small.dp,
                top = Dimens.INSTANCE.small.dp,
                end = Dimens.INSTANCE.small.dp,
                bottom = Dimens.INSTANCE.medium.dp
            )
        )
    }
    scope.item {
        CardFrame(modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp)) {
            // The singleton states are matched by equality with INSTANCE, while the success and
            // error states are matched by type. In the error case the code is appended in
            // parentheses; for example, code 500 produces "<message> (500)".
            when (unsignedTasksUiState) {
                TasksState.TasksLoadingState.INSTANCE -> TasksLoadingContent()

                is TasksState.TasksSuccessState ->
                    UnsignedTaskList(
                        unsignedTasksUiState.unsignedTasks as List<TaskItem>,
                        readAndSignButtonTitle,
                        onReadAndSignClick
                    )

                is TasksState.TasksErrorState ->
                    TasksErrorContent(
                        title = stringResource(unsignedTasksUiState.title),
                        message = stringResource(unsignedTasksUiState.message) + " (${unsignedTasksUiState.code})",
                    )

                // In the idle state the card frame is still drawn, but it stays empty.
                TasksState.TasksIdleState.INSTANCE -> { /* no-op */ }
            }
        }
    }
}

@Composable
fun TasksLoadingContent() {
    // Always three placeholder rows, whatever number of tasks eventually loads.
    repeat(3) {
        CellShimmer(Modifier.testTag("tasks_unsigned_agreements_loading_shimmer"))
    }
}

@Composable
fun TasksErrorContent(
    title: String,
    message: String
) {
    // A padded, tagged container, so tests can find the error poster.
    Column(
        modifier = Modifier
            .padding(Dimens.INSTANCE.small.dp)
            .testTag("tasks_error_poster_container"),
        verticalArrangement = Arrangement.Center,
    ) {
        ErrorPoster(
            title = title,
            message = message
        )
    }
}
