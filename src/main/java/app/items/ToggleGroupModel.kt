/*
 * Read-only settings for a toggle-button group, where every field has a default and both
 * Int-taking callbacks are optional.
 */
package app.items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class ToggleGroupModel constructor(
    val title: String? = null,
    val attributes: Map<String, Boolean> = mapOf(),
    val columns: Int = 1,
    val enabled: Boolean = true,
    val checkedButtonIds: List<Int> = listOf(),
    val onChangeListener: ((Int) -> Unit)? = null,
    val onClickListener: ((Int) -> Unit)? = null
) : CarouselDefaults()
