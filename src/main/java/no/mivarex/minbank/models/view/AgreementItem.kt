/*
 * Display data for an agreement row, with a required click handler and an optional hint, info text
 * and close callback.
 */
package no.mivarex.minbank.models.view

import android.view.View

data class AgreementItem(
    val title: String,
    val subTitle: String,
    val icon: Int,
    val onClickListener: View.OnClickListener,
    val accessibilityActionHint: String? = null,
    val infoText: String? = null,
    val closeButtonListener: (() -> Unit)? = null
)
