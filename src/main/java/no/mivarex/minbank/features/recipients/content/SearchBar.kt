/*
 * Renders the recipient search field on the top-bar background and passes typed text to
 * onSearchTextChanged only after a pause. The field keeps its own text state, seeded from
 * searchText, and a LaunchedEffect keyed on that text delivers each value once typing stops.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.TintedIcon
import kotlinx.coroutines.delay
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.recipients.getTopBarBackground
import no.mivarex.minbank.R

@Composable
internal fun SearchBar(
    modifier: Modifier = Modifier,
    darkTheme: Boolean,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    debounceMillis: Long = 100L,
) {
    Box(
        modifier = modifier
            .background(getTopBarBackground(darkTheme))
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Because remember has no key, searchText only sets the starting value on first
        // composition. After that, typing updates this state rather than the caller's value.
        var text by remember { mutableStateOf(searchText) }

        // Reports the text only once it has stayed unchanged for debounceMillis
        LaunchedEffect(text) {
            // Each change of text cancels this coroutine mid-delay and starts a new one. Typing a
            // and then b 60 ms apart, with a 100 ms debounce, reports only "ab", 100 ms after b.
            // The effect also runs on first composition and reports the seed text once.
            delay(debounceMillis)
            onSearchTextChanged(text)
        }

        EufemiaTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth(),
            isError = false,
            label = stringResource(R.string.present_recipients_search),
            leadingIcon = TintedIcon(
                R.drawable.finna,
                null,
                EufemiaTheme.colors.iconColor,
            ),
        )
    }
}
