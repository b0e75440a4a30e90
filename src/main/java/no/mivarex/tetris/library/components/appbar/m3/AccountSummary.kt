package no.mivarex.tetris.library.components.appbar.m3

/**
 * The summary of the account that a screen's top app bar belongs to. The bars accept it; they do
 * not draw it yet.
 */
interface AccountSummary
