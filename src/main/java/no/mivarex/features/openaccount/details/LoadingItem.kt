/*
 * Wraps the shared Loading composable so a lazy list item can emit it.
 */
package no.mivarex.features.openaccount.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.mivarex.features.openaccount.Loading

@Composable
fun LazyItemScope.LoadingItem() = Loading()
