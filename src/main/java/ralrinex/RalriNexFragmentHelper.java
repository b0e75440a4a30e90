/*
 * Drives the BALANCE_OVERVIEW slot of the overview list from a RalriNexViewModel that is resolved
 * lazily from the fragment's own store. Construction checks the balance prediction flag and the
 * hero preference. If either is off, the slot is emptied and nothing is observed. Otherwise it
 * subscribes to overview events and a saved-state force-update key, shows a loading carousel and
 * starts loading. Loading is a chain of two observed steps: first the accounts, filtered to
 * deposit and credit card, then the hero data for them. Each result becomes a setItems call for
 * that slot, and error results carry retry callbacks that re-enter the chain.
 */
package ralrinex;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.airbnb.epoxy.Carousel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.common.data.entity.type.account.AccountCategory;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.features.ralrinex.RalriNexViewModel;
import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewViewModel;
import no.mivarex.minbank.models.aws.HeroOptInStatus;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.HeroDto;

import app.ui2.ViewExtensions;

import app.flags.FlagSettingV2;

import app.constants2.AttributeIdsF;
import app.constants2.DimenIds;
import app.constants2.IconRes;
import app.constants2.SlotConstants;

import app.card.epoxy.SingleValueModel;
import app.card.epoxy.TopBarData;

import app.flow.screens.ResourceIds;

import app.payments.ui.RalriNexFragment;

import app.store.ItemStateStore;

import status.Resource;

import strings.StringLookup;

import theme2.ThemeUtils;

/**
 * Fills the balance overview item of the overview list with balance prediction content and states.
 */
public final class RalriNexFragmentHelper {
    /**
     * Host fragment. It supplies the context, strings, navigation and the view lifecycle owner
     * that every observer binds to.
     */
    private final Fragment fragment;
    private final AnalyticsLogger multilogger;
    private final OverviewViewModel overviewViewModel;
    /**
     * Holds the RalriNexViewModel. It resolves on the first getBalanceViewModel call. When the
     * flag is on, that call is the hero preference check in the constructor.
     */
    private final Lazy viewModelLazy;

    public RalriNexFragmentHelper(Fragment fragment, ItemStateStore featureTogglingService, AnalyticsLogger multilogger, OverviewViewModel overviewViewModel) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(13547));
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        Intrinsics.checkNotNullParameter(multilogger, "multilogger");
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        this.fragment = fragment;
        this.multilogger = multilogger;
        this.overviewViewModel = overviewViewModel;

        // The fragment serves as its own ViewModelStoreOwner. ownerLazy is shared by the store,
        // extras and factory providers, so all three see the same owner. Mode NONE means there is
        // no locking, so the first access must happen on a single thread.
        FragmentProvider fragmentProvider = new FragmentProvider(fragment);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(RalriNexViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(fragment, ownerLazy));
        // The loaded setting is unboxed as a Boolean, so a null or non-Boolean value throws.
        // Because of short-circuiting, the view model is not touched when the flag is off.
        Object loadedSetting = featureTogglingService.load(FlagSettingV2.BALANCE_PREDICTION);
        if (!((Boolean) loadedSetting).booleanValue() || !getBalanceViewModel().getHeroPreference()) {
            // This path sets only the empty state and returns. No observers exist afterwards, so
            // later overview events or force-update keys never refresh this slot.
            showEmptyOverview();
            return;
        }
        // Observers are registered before the first load. The loading carousel appears at once
        // rather than waiting for a LOADING result. The first load does not force hero values to
        // update; later reloads from events, the saved-state key or a retry pass true.
        observeBalanceUpdates();
        showBalanceCarousel();
        observeForceUpdate();
        loadAccounts(false);
    }

    // Accessors used by the lambda classes of this helper.
    public static final Fragment getFragment(RalriNexFragmentHelper helper) {
        return helper.fragment;
    }

    public static final AnalyticsLogger getMultilogger(RalriNexFragmentHelper helper) {
        return helper.multilogger;
    }

    public static final RalriNexViewModel getBalanceViewModel(RalriNexFragmentHelper helper) {
        return helper.getBalanceViewModel();
    }

    public static final void triggerLoad(RalriNexFragmentHelper helper, boolean forceUpdate) {
        helper.loadAccounts(forceUpdate);
    }

    /**
     * Jumps straight to the hero request, skipping the account fetch.
     */
    public static final void applyAccounts(RalriNexFragmentHelper helper, List accounts, boolean forceUpdate) {
        helper.loadHeroes(accounts, forceUpdate);
    }

    public static final void applyHero(RalriNexFragmentHelper helper, HeroDto heroDto, boolean partial) {
        helper.handleHeroState(heroDto, partial);
    }

    public static final void showError(RalriNexFragmentHelper helper, Function0 retryAction) {
        helper.showBalanceOverview(retryAction);
    }

    public static final void showEmptyState(RalriNexFragmentHelper helper) {
        helper.showEmptyOverview();
    }

    /**
     * Shows the loading carousel, but only while the hero preference is on.
     */
    public static final void showLoadingState(RalriNexFragmentHelper helper) {
        helper.showBalanceCarousel();
    }

    /**
     * Returns a function that computes padding each time it is called, reading dimensions from the
     * fragment's current resources. requireContext throws if the fragment is detached at that
     * moment.
     */
    private final Function0 createCarouselSpacingProvider() {
        final class SpacingProvider extends Lambda implements Function0 {
            SpacingProvider() {
                super(0);
            }

            @Override
            public final Carousel.Padding invoke() {
                Resources resources = RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).requireContext().getResources();
                // Casting to int truncates: a dimension of 16.7px becomes 16.
                int sidePadding = (int) resources.getDimension(DimenIds.carouselSidePadding);
                int topPadding = (int) resources.getDimension(DimenIds.carouselTopPadding);
                // Arguments are left, top, right, bottom and item spacing. With side 16 and top 8
                // this gives (16, 8, 16, 16, 0), so the bottom uses the side value.
                return new Carousel.Padding(sidePadding, topPadding, sidePadding, sidePadding, 0);
            }
        }
        return new SpacingProvider();
    }

    private final Function2<Integer, MoneyDto, String> createAmountTextProvider() {
        final class AmountTextProvider extends Lambda implements Function2 {
            AmountTextProvider() {
                super(2);
            }

            @Override
            public Object invoke(Object count, Object amount) {
                return format(((Number) count).intValue(), (MoneyDto) amount);
            }

            /**
             * A count of 1 uses the singular string and any count above 1 uses the plural string,
             * both filled with the count and the formatted amount. Zero or a negative count uses
             * the none string without the amount, though the amount must still be non-null. For
             * example, count 3 gives the plural string with "3".
             */
            public final String format(int count, MoneyDto amount) {
                Intrinsics.checkNotNullParameter(amount, StringLookup.get(11999));
                String string;
                if (count == 1) {
                    string = RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).requireContext()
                            .getString(SlotConstants.predictionCountSingle, String.valueOf(count), MoneyFormatting.format(amount, null, false, 6, null));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (count > 0) {
                    string = RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).requireContext()
                            .getString(SlotConstants.predictionCountMultiple, String.valueOf(count), MoneyFormatting.format(amount, null, false, 6, null));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else {
                    string = RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).requireContext().getString(SlotConstants.predictionCountNone);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                return string;
            }
        }
        return new AmountTextProvider();
    }

    private final Function1<Boolean, String> createSwitchTextProvider() {
        final class SwitchTextProvider extends Lambda implements Function1 {
            SwitchTextProvider() {
                super(1);
            }

            /**
             * Maps the switch state to the enabled or disabled label. A null Boolean passed to
             * invoke throws when it is unboxed.
             */
            public final String format(boolean enabled) {
                String string;
                if (enabled) {
                    string = RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).requireContext().getString(SlotConstants.switchEnabled);
                    Intrinsics.checkNotNull(string);
                } else {
                    string = RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).requireContext().getString(SlotConstants.switchDisabled);
                    Intrinsics.checkNotNull(string);
                }
                return string;
            }

            @Override
            public Object invoke(Object enabled) {
                return format((Boolean) enabled);
            }
        }
        return new SwitchTextProvider();
    }

    /**
     * The first call creates the view model in the fragment's store, or fetches it if it exists;
     * later calls return the same instance.
     */
    private final RalriNexViewModel getBalanceViewModel() {
        return (RalriNexViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Requests all accounts and loads the predictions of the deposit and credit card accounts.
     *
     * @param forceUpdate if hero values must be updated
     */
    private final void loadAccounts(boolean forceUpdate) {
        // Each call registers a fresh observer bound to the view lifecycle owner. LiveData removes
        // it only when that lifecycle is destroyed.
        LiveData internalAccounts = RalriNexViewModel.fetchInternalAccounts(getBalanceViewModel(), false, 1, null);
        Fragment fragment = this.fragment;
        internalAccounts.observe(fragment.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onResource((Resource) value);
            }

            public final void onResource(Resource resource) {
                Status status = resource.getStatus();
                // LOADING shows the loading carousel. SUCCESS with data moves on to the hero
                // request, while SUCCESS with null data changes nothing. Every other status shows
                // the error carousel with a full-refresh retry.
                switch (status) {
                    case LOADING:
                        showLoadingState(RalriNexFragmentHelper.this);
                        break;
                    case SUCCESS:
                        List<AccountDto> list = (List) resource.getData();
                        if (list != null) {
                            RalriNexFragmentHelper ralriNexFragmentHelper = RalriNexFragmentHelper.this;
                            boolean update = forceUpdate;
                            // The preference is checked again for each result because
                            // handleHeroState may have turned it off since construction. In that
                            // case the slot is emptied instead of heroes being loaded.
                            if (getBalanceViewModel(ralriNexFragmentHelper).getHeroPreference()) {
                                ArrayList<AccountDto> arrayList = new ArrayList<>();
                                for (Object account : list) {
                                    // Keeps only DEPOSIT and CREDITCARD accounts in their original
                                    // order. For example, [deposit, other, credit card] yields
                                    // [deposit, credit card]. An empty result is still passed on
                                    // to the hero request.
                                    List<AccountCategory> categories = CollectionsKt.listOf(AccountCategory.DEPOSIT, AccountCategory.CREDITCARD);
                                    if (categories.contains(((AccountDto) account).getCategory())) {
                                        arrayList.add((AccountDto) account);
                                    }
                                }
                                applyAccounts(ralriNexFragmentHelper, arrayList, update);
                                return;
                            }
                            showEmptyState(ralriNexFragmentHelper);
                            return;
                        }
                        break;
                    default:
                        RalriNexFragmentHelper retryHelper = RalriNexFragmentHelper.this;
                        // The retry reruns the account load with forceUpdate true, whatever flag
                        // this load used.
                        showError(retryHelper, new BalanceRefreshAction(retryHelper));
                        return;
                }
            }
        });
    }

    /**
     * Requests hero accounts for the provided list of accounts.
     *
     * @param list        account list for request
     * @param forceUpdate if hero values must be updated
     */
    private final void loadHeroes(final List list, boolean forceUpdate) {
        // Clears the view model's pending-update flag at the start of every hero request,
        // including retries.
        getBalanceViewModel().setPendingUpdate(false);
        LiveData fetchHeroAccounts = getBalanceViewModel().fetchHeroAccounts(list, forceUpdate);
        Fragment fragment = this.fragment;
        fetchHeroAccounts.observe(fragment.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onResource((Resource) value);
            }

            public final void onResource(Resource resource) {
                Status status = resource.getStatus();
                // SUCCESS shows the hero carousel as complete and PARTIAL_SUCCESS shows it marked
                // partial. Null data in either case leaves the slot as it is. Unlisted statuses
                // are ignored.
                switch (status) {
                    case LOADING:
                        showLoadingState(RalriNexFragmentHelper.this);
                        // Hero settings are flagged while loading. handleHeroState clears the flag
                        // once a hero overview is shown, but leaves it set when the slot goes
                        // empty.
                        getBalanceViewModel(RalriNexFragmentHelper.this).setShowHeroSettings(true);
                        return;
                    case SUCCESS:
                        HeroDto heroDto = (HeroDto) resource.getData();
                        if (heroDto != null) {
                            handleHeroState(heroDto, false);
                            return;
                        }
                        return;
                    case PARTIAL_SUCCESS:
                        HeroDto partialHeroDto = (HeroDto) resource.getData();
                        if (partialHeroDto != null) {
                            applyHero(RalriNexFragmentHelper.this, partialHeroDto, true);
                            return;
                        }
                        return;
                    case ERROR:
                        RalriNexFragmentHelper helper = RalriNexFragmentHelper.this;
                        // The retry keeps the same filtered list and flag, so it repeats only the
                        // hero step.
                        showError(helper, new BalanceRetryAction(helper, list, forceUpdate));
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Listens on the fragment's saved-state entry under this key. A true value forces a reload and
     * false is ignored. If the fragment has no such LiveData, nothing is observed.
     */
    private final void observeForceUpdate() {
        Observer observer = new Observer() {
            @Override
            public void onChanged(Object value) {
                onUpdate(((Boolean) value).booleanValue());
            }

            public final void onUpdate(boolean forceUpdate) {
                if (forceUpdate) {
                    triggerLoad(RalriNexFragmentHelper.this, true);
                }
            }
        };
        LiveData savedStateLiveData = ViewExtensions.getSavedStateLiveData(this.fragment, "balance_prediction_force_update_key");
        if (savedStateLiveData != null) {
            savedStateLiveData.observe(this.fragment.getViewLifecycleOwner(), observer);
        }
    }

    /**
     * Shows the hero overview, or the empty overview when the user opted out, has taken no action
     * without predictions, or has turned the hero preference off.
     *
     * @param heroDto hero data to show
     * @param partial if the hero data was only partly loaded
     */
    private final void handleHeroState(HeroDto heroDto, boolean partial) {
        // A null heroDto fails both status tests below, so the outcome then rests only on the hero
        // preference.
        boolean optedOut = false;
        // Statuses are compared with enum names as strings. NO_ACTION with null predictions counts
        // here, but NO_ACTION with predictions present still reaches the hero overview.
        boolean noActionWithoutPredictions = heroDto != null && heroDto.getPredictions() == null && Intrinsics.areEqual(heroDto.getOptInStatus(), HeroOptInStatus.NO_ACTION.name());
        if (heroDto != null && Intrinsics.areEqual(heroDto.getOptInStatus(), HeroOptInStatus.OPTED_OUT.name())) {
            optedOut = true;
        }
        // Any of the three conditions also stores the preference as false. Later account results
        // and showBalanceCarousel calls then leave the slot empty or unchanged.
        if (optedOut || noActionWithoutPredictions || !getBalanceViewModel().getHeroPreference()) {
            getBalanceViewModel().setHeroPreference(false);
            showEmptyOverview();
        } else {
            showHeroOverview(heroDto, partial);
            getBalanceViewModel().setShowHeroSettings(false);
        }
    }

    /**
     * Each TRUE from the overview events reloads accounts with a forced hero update; FALSE and
     * null are ignored.
     */
    private final void observeBalanceUpdates() {
        OverviewViewModel overviewViewModel = this.overviewViewModel;
        Fragment fragment = this.fragment;
        overviewViewModel.getEvents().observe(fragment.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                onUpdate((Boolean) value);
            }

            public final void onUpdate(Boolean bool) {
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    triggerLoad(RalriNexFragmentHelper.this, true);
                }
            }
        });
    }

    /**
     * Fills the slot with the error carousel, built from the error title, the error message, the
     * spacing and the retry action supplied by the caller.
     */
    private final void showBalanceOverview(Function0 retryAction) {
        OverviewViewModel overviewViewModel = this.overviewViewModel;
        OverviewListItemType overviewListItemType = OverviewListItemType.BALANCE_OVERVIEW;
        RalriNexViewModel balanceViewModel = getBalanceViewModel();
        Function0 createCarouselSpacingProvider = createCarouselSpacingProvider();
        String title = this.fragment.requireContext().getString(SlotConstants.errorTitle);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = this.fragment.requireContext().getString(SlotConstants.errorMessage);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        overviewViewModel.setItems(overviewListItemType, balanceViewModel.buildErrorCarousel(retryAction, createCarouselSpacingProvider, title, message));
    }

    /**
     * Collects the text providers, spacing, strings, partial flag and three click actions into
     * RalriNexCarouselItemAttrs. The view model builds rows from heroDto and those attributes, and
     * the rows replace the slot's items.
     */
    private final void showHeroOverview(final HeroDto heroDto, boolean partial) {
        Function1<Boolean, String> createSwitchTextProvider = createSwitchTextProvider();
        Function2<Integer, MoneyDto, String> createAmountTextProvider = createAmountTextProvider();
        Function0 createCarouselSpacingProvider = createCarouselSpacingProvider();
        final String heroTitle = this.fragment.requireContext().getString(SlotConstants.heroTitle);
        final String heroText = this.fragment.requireContext().getString(SlotConstants.heroText);
        // The hero and secondary actions log clicks under different names taken from the string
        // lookup. Both then navigate to the same destination.
        final class ShowHeroClickAction extends Lambda implements Function0 {
            ShowHeroClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runOpen();
                return Unit.INSTANCE;
            }

            public final void runOpen() {
                LoggerExtensionsKt.logAnalyticEvent(RalriNexFragmentHelper.getMultilogger(RalriNexFragmentHelper.this), LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, StringLookup.get(12036), "open", null, 16, null);
                FragmentKt.findNavController(RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this)).navigate(ResourceIds.ralriNexDestination);
            }
        }
        ShowHeroClickAction showHeroClickAction = new ShowHeroClickAction();
        final class ShowSecondaryClickAction extends Lambda implements Function0 {
            ShowSecondaryClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runOpen();
                return Unit.INSTANCE;
            }

            public final void runOpen() {
                LoggerExtensionsKt.logAnalyticEvent(RalriNexFragmentHelper.getMultilogger(RalriNexFragmentHelper.this), LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, StringLookup.get(12013), "open", null, 16, null);
                FragmentKt.findNavController(RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this)).navigate(ResourceIds.ralriNexDestination);
            }
        }
        ShowSecondaryClickAction showSecondaryClickAction = new ShowSecondaryClickAction();
        final class ShowSettingsClickAction extends Lambda implements Function0 {
            ShowSettingsClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runOpen();
                return Unit.INSTANCE;
            }

            public final void runOpen() {
                LoggerExtensionsKt.logAnalyticEvent(RalriNexFragmentHelper.getMultilogger(RalriNexFragmentHelper.this), LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON, StringLookup.get(12020), "open", null, 16, null);
                // Shows the instance from RalriNexFragment.Companion on the host's child fragment
                // manager, tagged with the host's tag.
                RalriNexFragment.Companion.getInstance().show(RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).getChildFragmentManager(), RalriNexFragmentHelper.getFragment(RalriNexFragmentHelper.this).getTag());
            }
        }
        ShowSettingsClickAction showSettingsClickAction = new ShowSettingsClickAction();
        Intrinsics.checkNotNull(heroTitle);
        Intrinsics.checkNotNull(heroText);
        RalriNexCarouselItemAttrs ralriNexCarouselItemAttrs = new RalriNexCarouselItemAttrs(createSwitchTextProvider, createAmountTextProvider, showHeroClickAction, showSecondaryClickAction, showSettingsClickAction, createCarouselSpacingProvider, heroTitle, heroText, partial);
        List rows = getBalanceViewModel().buildHeroCarousel(heroDto, ralriNexCarouselItemAttrs);
        this.overviewViewModel.setItems(OverviewListItemType.BALANCE_OVERVIEW, rows);
    }

    private final void showEmptyOverview() {
        OverviewViewModel overviewViewModel = this.overviewViewModel;
        OverviewListItemType overviewListItemType = OverviewListItemType.BALANCE_OVERVIEW;
        // Uses getContext so that a detached fragment does not throw. With a context the
        // background attribute is resolved through the theme; without one a fixed attribute id is
        // used.
        Context context = this.fragment.getContext();
        overviewViewModel.setItems(overviewListItemType, CollectionsKt.listOf(new TopBarData(null, new SingleValueModel(context != null ? ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.emptyStateBackground) : AttributeIdsF.emptyStateBackground), 1, null)));
    }

    /**
     * With the preference off, the slot keeps whatever it showed before.
     */
    private final void showBalanceCarousel() {
        if (getBalanceViewModel().getHeroPreference()) {
            this.overviewViewModel.setItems(OverviewListItemType.BALANCE_OVERVIEW, getBalanceViewModel().buildLoadingCarousel(createCarouselSpacingProvider()));
        }
    }
}
