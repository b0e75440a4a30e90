package no.mivarex.minbank.common.util

import android.view.View
import app.card.epoxy.TextModel

/** Adds the copy-on-long-press action of [CopyTextDecorator] to this text row. */
fun TextModel.withCopyAction(textToCopy: String, showToast: Boolean = true): TextModel =
    CopyTextDecorator.withCopyAction(this, textToCopy, showToast)

/** This row with [listener] as its long-press listener (the copy with defaults that Java callers can't make). */
fun TextModel.withLongClickListener(listener: View.OnLongClickListener): TextModel = copy(onLongClickListener = listener)
