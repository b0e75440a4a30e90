package app.items

import androidx.compose.runtime.Composable

/** A compose row with no keys (the account details' saving agreements and promotion card). */
fun EpoxyCompose(id: String, content: @Composable () -> Unit): EpoxyCompose = EpoxyCompose(id, null, null, content)
