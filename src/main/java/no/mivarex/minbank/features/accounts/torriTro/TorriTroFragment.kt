/*
 * Shows a reorderable list of accounts whose visibility the user can switch on or off, then saves
 * the edited list. On view creation the fragment binds the layout and sets up the toolbar. It
 * attaches a drag helper and the adapter, clears the shared dataSet, then fills it from one or two
 * account fetches depending on a feature toggle. Toggling a row swaps that account in the adapter
 * for a copy carrying the new visibility, and dragging goes through the ItemTouchHelper. Saving
 * from the toolbar button or the menu sends the adapter's current accounts to TorriTroViewModel,
 * and on success refreshes its cache and pops the back stack.
 */
package no.mivarex.minbank.features.accounts.torriTro

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.viewholders.BaseViewHolder
import accountlist.AccountListAdapter
import accountlist.ViewStateCallbacks
import accountlist.ViewTypeContainer
import app.constants2.IntConstantsK
import app.constants2.SlotConstants
import app.constants2.ViewIds
import flags.FeatureToggles
import app.flow.screens.LayoutIds
import app.store.ItemStateStore
import loginscreen.fadeOnScroll
import app.reorder.ReorderItemTouchCallback
import java.util.Collections
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.features.overview.OverviewAccountsViewModel
import no.mivarex.minbank.models.dto.AccountDto
import ui.binding.CoordinatorRecyclerBinding
import ui.binding.ToolbarFormBinding

class TorriTroFragment :
    TorriTroFragmentBase(LayoutIds.torriTro, Flow.FORMS) {

    /**
     * Stays null until setupItemTouchHelper runs, and the safe call in onStateChanged ignores drag
     * requests that come before then.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private val toggleViewModel: TorriTroViewModel by viewModels()
    private val overviewViewModel: OverviewAccountsViewModel by viewModels()

    /**
     * Must be assigned before onViewCreated, which reads it to decide whether toggleable accounts
     * are loaded; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var featureTogglingService: ItemStateStore
    private val adapter = AccountListAdapter()
    /**
     * Both loaders append into this one list and then hand it to the adapter, so its contents are
     * the union of both fetches in the order their results arrive; the synchronized wrapper guards
     * each single add or clear call.
     */
    private val dataSet: MutableList<AccountDto> = Collections.synchronizedList(mutableListOf())

    /**
     * Assigned in onViewCreated, so every helper that reads it must run after that point.
     */
    private lateinit var binding: CoordinatorRecyclerBinding

    private fun setupRecyclerView() {
        adapter.setListener(object : ViewStateCallbacks {
            override fun onStateChanged(holder: BaseViewHolder) {
                // The adapter reports a holder when a drag should begin, and this starts the drag
                // by hand, so reordering only works once setupItemTouchHelper has run.
                itemTouchHelper?.startDrag(holder)
            }

            // animate doubles as the new visibility. For example, an account with sortOrder 3
            // toggled on keeps sortOrder 3 and is visible in the list and on the dashboard, while
            // toggled off it gets sortOrder null and is hidden in both.
            override fun onViewTypesChanged(animate: Boolean, viewTypeContainer: ViewTypeContainer.AccountItem) {
                val mutableList = adapter.accounts.toMutableList()
                // Matching is by id, so only the first account with that id is replaced; if none
                // matches, the adapter is left unchanged.
                val account = mutableList.firstOrNull { accountItem ->
                    accountItem.id == viewTypeContainer.account.id
                }

                // Replace the matching account with a copy that carries the toggled visibility
                account?.let {
                    mutableList[mutableList.indexOf(account)] = account.copy(
                        sortOrder = if (animate) account.sortOrder else null,
                        visible = animate,
                        visibleOnDashboard = animate
                    )
                    // The assignment is posted to the RecyclerView's queue, so the adapter updates
                    // after the current callback returns rather than during a bind or layout pass.
                    binding.recyclerView.post {
                        adapter.accounts = mutableList
                    }
                }
            }
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TorriTroFragment.context)
            adapter = this@TorriTroFragment.adapter
        }
    }

    /**
     * Runs only when TOGGLEABLE_ACCOUNTS is on, and keeps accounts whose category is in
     * getExternalCategoriesExceptLoan.
     */
    private fun loadToggleableAccounts() {
        overviewViewModel.fetchAccounts().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Only SUCCESS with non-null data changes the list; every other status leaves it
                // as it is.
                Status.SUCCESS -> {
                    resource.data?.let { accounts ->
                        dataSet.addAll(accounts.filter {
                            AccountCategory.getExternalCategoriesExceptLoan().contains(it.category)
                        })
                        adapter.accounts = dataSet
                    }
                }
                else -> return@observe
            }
        }
    }

    /**
     * Runs on every view creation and keeps only CREDITCARD and DEPOSIT accounts from the fetched
     * data.
     */
    private fun loadCreditAndDepositAccounts() {
        overviewViewModel.fetchCreditAndDepositAccounts().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { credit ->
                        val creditAccounts = credit.filter { accountItem ->
                            listOf(
                                AccountCategory.CREDITCARD,
                                AccountCategory.DEPOSIT
                            ).contains(accountItem.category)
                        }
                        dataSet.addAll(creditAccounts)
                        // Hands over the shared list itself, so the adapter also sees whatever the
                        // other loader appends.
                        adapter.accounts = dataSet
                    }
                }
                else -> return@observe
            }
        }
    }

    // Tells the previous screen to reload its account list
    private fun notifyAccountListUpdated() {
        val key = "FORCE_UPDATE_ACCOUNT_LIST_KEY"
        // The request key and the bundle key must match what the listening screen reads, and the
        // flag is always true.
        parentFragmentManager.setFragmentResult(
            "TOGGLE_ACCOUNT_UPDATE_KEY",
            bundleOf(key to true)
        )
    }

    private fun setupItemTouchHelper() {
        // The callback is given the adapter so that drag moves can be applied to it.
        val callback = ReorderItemTouchCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.recyclerView)
        }
    }

    private fun setupToolbar(toolbarBinding: ToolbarFormBinding) {
        toolbarBinding.run {
            frame.visibility = View.VISIBLE
            // Ties the toolbar title's fade to the appbar's scrolling.
            appbar.fadeOnScroll(tvToolBar)
        }

        toolbarBinding.run {
            closeButton.setOnClickListener {
                navigateBack(it)
            }

            tvToolBar.text = getString(SlotConstants.torriTroToolbarTitle)
            subtitleText.text = getString(SlotConstants.torriTroSubtitle)
            titleText.text = getString(SlotConstants.torriTroTitle)

            actionButton.setOnClickListener {
                saveToggles(toolbarBinding, it)
            }
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun saveToggles(toolbarBinding: ToolbarFormBinding, view: View) {
        // Hiding the button during the request blocks a second save tap; it only comes back on
        // SUCCESS or ERROR.
        toolbarBinding.actionButton.visibility = View.GONE

        with(toolbarBinding) {
            progressBar.show()
        }

        // Sends adapter.accounts, which holds the toggled copies and the dragged order, rather
        // than dataSet.
        toggleViewModel.saveAccountSettings(adapter.accounts).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    toolbarBinding.progressBar.hide()
                    toolbarBinding.actionButton.visibility = View.VISIBLE

                    Toast.makeText(requireContext(), getString(SlotConstants.saveAccountsSuccess), Toast.LENGTH_SHORT)
                        .show()

                    // The cache is cleared and then refreshed, so later reads of account settings
                    // come from fresh data.
                    toggleViewModel.clearCache()
                    toggleViewModel.refreshCache()
                    findNavController().popBackStack()

                    // Sent through parentFragmentManager after the back stack is popped, so the
                    // screen listening there receives the flag.
                    notifyAccountListUpdated()
                }

                Status.ERROR -> {
                    toolbarBinding.progressBar.hide()
                    toolbarBinding.actionButton.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), getString(SlotConstants.saveAccountsError), Toast.LENGTH_SHORT)
                        .show()
                    // On error the credit and deposit accounts are fetched again before the screen
                    // is left.
                    loadCreditAndDepositAccounts()
                    findNavController().popBackStack()
                }

                else -> return@observe
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(IntConstantsK.torriTro, menu)
    }

    /**
     * The menu save repeats the toolbar flow without the progress bar or the fragment result, and
     * it observes with the fragment as owner instead of viewLifecycleOwner.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.actionSave -> {
                toggleViewModel.saveAccountSettings(adapter.accounts)
                    .observe(this) { response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                Toast.makeText(
                                    context,
                                    getString(SlotConstants.saveAccountsSuccess),
                                    Toast.LENGTH_SHORT
                                ).show()
                                toggleViewModel.clearCache()
                                toggleViewModel.refreshCache()
                                findNavController().popBackStack()
                            }
                            Status.ERROR -> {
                                Toast.makeText(
                                    context,
                                    getString(SlotConstants.saveAccountsError),
                                    Toast.LENGTH_SHORT
                                ).show()
                                loadCreditAndDepositAccounts()
                                findNavController().popBackStack()
                            }
                            else -> return@observe
                        }
                    }
                // Returns true at once, and the save outcome is handled later in the observer.
                true
            }

            android.R.id.home -> {
                // The Boolean from popBackStack becomes this method's return value.
                findNavController().popBackStack()
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CoordinatorRecyclerBinding.bind(view)

        setupToolbar(binding.inclAppCollapsingToolbar)
        setupItemTouchHelper()
        setupRecyclerView()

        // Emptied before loading, so a recreated view does not keep accounts appended by earlier
        // loads.
        dataSet.clear()

        loadCreditAndDepositAccounts()

        // The toggle is read once per view creation, and changing it later has no effect until the
        // view is rebuilt.
        if (featureTogglingService.load(FeatureToggles.TOGGLEABLE_ACCOUNTS)) {
            loadToggleableAccounts()
        }
    }

    companion object
}
