package no.mivarex.tetris.library.components.cell

/**
 * The cells that expandableCell adds under its parent cell, shown while the parent is expanded.
 */
data class SubCells(
    val subCells: List<Cell>,
)
