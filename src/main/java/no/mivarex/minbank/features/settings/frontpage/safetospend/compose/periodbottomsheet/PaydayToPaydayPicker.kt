/*
 * Draws a seven-column grid of payday choices, one cell per value from DayOfMonth.daysOfMonth(),
 * and reports each tap through onItemSelected. The picker keeps no selection state of its own. It
 * reads selectedDays.value while composing to mark chosen cells, and the caller decides how a tap
 * changes that list. Each cell is drawn by PaydayItem, which matches the three-cell span of the
 * last-day option with a wider shape.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose.periodbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import payday.schedule.DayOfMonth
import phone.ValueHolder
import no.mivarex.minbank.R

@Composable
fun PaydayToPaydayPicker(
    selectedDays: ValueHolder<List<DayOfMonth>>,
    onItemSelected: (DayOfMonth) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The nested-scroll interop connection lets the grid's scrolling work with a View-based
    // scrolling parent, such as the hosting bottom sheet, instead of competing with it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(7),
        modifier =
            modifier
                .fillMaxWidth()
                .padding(Dimens.INSTANCE.small.dp)
                .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
    ) {
        // A cell is marked selected only when selectedDays.value contains that exact DayOfMonth,
        // so a duplicate in the list makes no difference.
        items(
            items = DayOfMonth.daysOfMonth(),
            // The last-day option takes three cells, every other day one.
            span = { day -> if (day == DayOfMonth.LastDay) GridItemSpan(3) else GridItemSpan(1) },
        ) { day ->
            PaydayItem(
                day = day,
                selected = selectedDays.value.contains(day),
                onItemSelected = onItemSelected,
            )
        }
    }
}

/**
 * Draws one day cell, with a filled circle or pill behind it when selected.
 */
@Composable
private fun PaydayItem(
    day: DayOfMonth,
    selected: Boolean,
    onItemSelected: (DayOfMonth) -> Unit,
) {
    // The 3f ratio pairs with GridItemSpan(3): the cell is about three columns wide, so this keeps
    // it roughly as tall as a one-day cell.
    val aspectRatio =
        if (day is DayOfMonth.LastDay) {
            3f
        } else {
            1f
        }
    // Clipping comes before background and clickable, so both the highlight and the tap ripple
    // take the round shape.
    Box(
        modifier =
            Modifier
                .aspectRatio(aspectRatio)
                .clip(CircleShape)
                .background(if (selected) EufemiaTheme.colors.pageIndicatorInactive else Color.Transparent)
                .clickable { onItemSelected(day) }
                .semantics { this.selected = selected },
    ) {
        // The text colour changes together with the background so the label stays readable on the
        // highlight.
        Text(
            text =
                if (day is DayOfMonth.LastDay) {
                    stringResource(id = R.string.payday_last_day)
                } else {
                    day.day.toString()
                },
            modifier = Modifier.align(Alignment.Center),
            color = if (selected) EufemiaTheme.colors.highlightSurface else EufemiaTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.subhead,
        )
    }
}

/**
 * The preview selects only LastDay, showing the wide pill highlight next to unselected single
 * days.
 */
@Preview
@Composable
private fun PickerPreview() {
    EufemiaTheme(
        OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        PaydayToPaydayPicker(
            selectedDays = ValueHolder(listOf(DayOfMonth.LastDay)),
            onItemSelected = {},
        )
    }
}
