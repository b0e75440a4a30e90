/*
 * Turns a null Color into Color.Unspecified, so callers always get a non-null tint.
 */
package no.mivarex.tetris.library.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun Color?.orDefaultTint(): Color = this ?: Color.Unspecified
