/*
 * Shows each PDF page in a RecyclerView, where an ItemId's value is the page index. Each holder
 * first shows a shimmer placeholder. Once the view has been measured, it starts a coroutine in the
 * given scope. That coroutine renders the page on the given dispatcher at the image view's width
 * while holding the shared mutex, then swaps the bitmap in. Items are diffed with the callback
 * from PdfPageRenderer.
 */
package app.pages

import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwitcherShimmerBinding
import androidx.recyclerview.widget.DiffUtil
import io.supercharge.shimmerlayout.ShimmerLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import no.mivarex.minbank.R

/**
 * Suppresses the warning from casting PdfPageRenderer's item callback to an ItemId callback.
 */
@Suppress("UNCHECKED_CAST")
class PdfPagesAdapter(
    private val renderer: PdfRenderer,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val mutex: Mutex
) : ListAdapter<ItemId, PdfPagesAdapter.PageViewHolder>(PdfPageRenderer.getItemCallback() as DiffUtil.ItemCallback<ItemId>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.switcher_shimmer, parent, false)
        )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = SwitcherShimmerBinding.bind(itemView)
        lateinit var imageView: ImageView
        lateinit var viewSwitcher: ViewSwitcher
        lateinit var shimmerLayout: ShimmerLayout

        lateinit var item: ItemId

        // Views are looked up again on every bind, so setLoading must not run before the first
        // bind or the lateinit fields throw.
        fun bind(item: ItemId) {
            this.item = item

            viewSwitcher = binding.imageSwitcher
            imageView = binding.imageView
            shimmerLayout = binding.shimmerLayout
            setLoading(true)
            // Gives the views a measured size now, and the post defers loading until after the
            // queued layout, so measuredWidth is set when the page is rendered.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            imageView.post { launchLoad(item) }
        }

        private fun setLoading(isLoading: Boolean) {
            if (isLoading) {
                shimmerLayout.startShimmerAnimation()
                viewSwitcher.displayedChild = SHIMMER_CHILD_INDEX
            } else {
                viewSwitcher.displayedChild = IMAGE_CHILD_INDEX
                shimmerLayout.stopShimmerAnimation()
            }
        }

        private fun launchLoad(item: ItemId) {
            coroutineScope.launch {
                // Only the rendering itself is serialized through the shared lock
                val bitmap = mutex.withLock {
                    withContext(dispatcher) {
                        // item.value is passed as the page index, so it must be within the
                        // renderer's page count.
                        renderer.openPage(item.value)
                            .let { page ->
                                PdfPageRenderer.renderPage(
                                    page,
                                    imageView.context,
                                    imageView.measuredWidth
                                )
                            }
                    }
                }
                // Runs back in the scope's context after withContext returns, where the views are
                // updated.
                imageView.setImageBitmap(bitmap)
                setLoading(false)
            }
        }
    }

    companion object {
        /**
         * Match the child order in the switcher_shimmer layout: shimmer first, image second.
         */
        private const val IMAGE_CHILD_INDEX = 1
        private const val SHIMMER_CHILD_INDEX = 0
    }
}
