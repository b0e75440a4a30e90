/*
 * Shows a list of third-party items read from a JSON asset file in a RecyclerView. When the view
 * is created, the fragment binds the layout, sets the toolbar, reads the asset as text and passes
 * it to the view model. The view model parses and filters that text into its `items` list, and the
 * adapter wraps that same list. The view binding exists only between `onViewCreated` and
 * `onDestroyView`.
 */
package no.mivarex.minbank.features.settings.thirdparty

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import ui.binding.RecyclerBinding
import log.Logger
import no.mivarex.eufemia.library.Flow
import app.ui.divider.DividerDecoration
import app.ui.divider.ThirdPartyAdapter
import app.flow.screens.LayoutIds
import java.io.FileNotFoundException

class ThirdPartyFragment : ThirdPartyBaseFragment(
    LayoutIds.fragmentThirdParty,
    Flow.STANDARD
) {
    // The fragment itself owns the view model store
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }

    /**
     * Scoped to this fragment's own store, so the instance outlives view recreation but not the
     * fragment. If the owner gives no default factory or extras, the fragment's default factory
     * and empty extras are used.
     */
    private val viewModel: ThirdPartyViewModel by createViewModelLazy(
        viewModelClass = ThirdPartyViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    private lateinit var thirdPartyAdapter: ThirdPartyAdapter

    private var binding: RecyclerBinding? = null

    /**
     * Sizes the buffer from `available()`, reads it with a single `read` and decodes the bytes as
     * UTF-8. If the asset is missing, it logs the file name and returns an empty string; no other
     * exception is caught here.
     */
    private fun loadThirdPartyJson(): String {
        return try {
            val input = requireActivity().assets.open(getString(SlotConstants.thirdPartyFileName))
            val buffer = ByteArray(input.available())
            input.read(buffer)
            input.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: FileNotFoundException) {
            Logger.d("${getString(SlotConstants.thirdPartyFileName)} file not found in assets folder")
            ""
        }
    }

    /**
     * Dropping the binding here means the fragment holds no views after its view is gone, so
     * `binding!!` is only valid between `onViewCreated` and this call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerBinding.bind(view)

        setupToolbar(getString(SlotConstants.thirdPartyTitle), AttributeIdsF.toolbarIcon)

        // Items are loaded before the adapter is built. The adapter takes `viewModel.items`
        // itself, the same list `loadItems` fills, so it already holds the filtered entries when
        // it is attached.
        viewModel.loadItems(loadThirdPartyJson())
        thirdPartyAdapter = ThirdPartyAdapter(viewModel.items)
        with(binding!!.recyclerView) {
            // Tells the RecyclerView that adapter changes never alter its own size, which lets it
            // skip relayout of the list's bounds.
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration(context))
            adapter = thirdPartyAdapter
        }
    }
}
