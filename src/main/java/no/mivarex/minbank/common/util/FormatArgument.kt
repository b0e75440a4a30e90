package no.mivarex.minbank.common.util

/** The format argument of the widget's message strings; those strings hold no placeholder, so it adds no text. */
fun formatArgument(): String = ""
