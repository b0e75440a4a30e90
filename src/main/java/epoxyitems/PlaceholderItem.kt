package epoxyitems

import androidx.annotation.LayoutRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/** A placeholder row of a list: a layout to show, or a text while the content loads. */
class PlaceholderItem(val count: Int, @LayoutRes val layout: Int? = null, val text: String? = null) : CarouselDefaults()

/** Placeholder rows shown together. */
class PlaceholderGroupItem(val items: List<PlaceholderItem>) : CarouselDefaults()
