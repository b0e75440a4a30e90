package no.mivarex.minbank.common.util

import app.card.epoxy.TextModel

/** Adds the copy-on-long-press action of [CopyTextDecorator] to this text row. */
fun TextModel.withCopyAction(textToCopy: String, showToast: Boolean = true): TextModel =
    CopyTextDecorator.withCopyAction(this, textToCopy, showToast)
