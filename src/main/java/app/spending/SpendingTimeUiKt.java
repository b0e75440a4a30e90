/*
 * Static UI helpers for a spending screen that turn time segments into tab titles and date ranges,
 * and that set view state from a LoadingState. The title and date lookups share one pattern: they
 * take the first segment whose time frame equals the selected one, then read its period list,
 * using the tab index directly as the period index. setupTabs colours the tab layout, builds or
 * rebuilds its tabs from buildTabTitles, then launches a coroutine that selects the chosen tab
 * again after a delay. The remaining methods set loading visibility, pull-to-refresh enabling,
 * chip selection and accessibility text, and keep no state between calls.
 */
package app.spending;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.CustomActionAccessibilityDelegate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringLookup;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.aws.SpendingTimeFrame;
import no.mivarex.minbank.models.aws.SpendingTimePeriodType;
import no.mivarex.minbank.models.dto.SpendingTimePeriodDto;
import no.mivarex.minbank.models.dto.SpendingTimeSegmentDto;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import theme2.ThemeUtils;

import no.mivarex.minbank.R;

public abstract class SpendingTimeUiKt {

    /**
     * Returns the (fromDate, toDate) pair of the period at selectedIndex in the first segment
     * matching selectedTimeFrame. A missing segment, a null period list or an out-of-range index
     * gives ("", "") instead of throwing, because getOrNull returns null for index -1 or past the
     * end. For example, index 3 on a two-period list yields two empty strings.
     */
    public static final Pair<String, String> buildSelectedPeriodText(int selectedIndex, List<SpendingTimeSegmentDto> timeSegments, SpendingTimeFrame selectedTimeFrame) {
        Intrinsics.checkNotNullParameter(timeSegments, StringLookup.get(7036));
        Intrinsics.checkNotNullParameter(selectedTimeFrame, "selectedTimeFrame");
        // first segment belonging to the selected time frame
        SpendingTimeSegmentDto spendingTimeSegmentDto = null;
        for (SpendingTimeSegmentDto segment : timeSegments) {
            if (segment.getTimeFrame() == selectedTimeFrame) {
                spendingTimeSegmentDto = segment;
                break;
            }
        }
        List<SpendingTimePeriodDto> timePeriods = spendingTimeSegmentDto != null ? (List<SpendingTimePeriodDto>) spendingTimeSegmentDto.getTimePeriods() : null;
        SpendingTimePeriodDto spendingTimePeriodDto = timePeriods != null ? CollectionsKt.getOrNull(timePeriods, selectedIndex) : null;
        String fromDate = spendingTimePeriodDto != null ? spendingTimePeriodDto.getFromDate() : null;
        // Each bound falls back to empty on its own, so a period with a fromDate but a null toDate
        // gives (fromDate, "").
        if (fromDate == null) {
            fromDate = "";
        }
        String toDate = spendingTimePeriodDto != null ? spendingTimePeriodDto.getToDate() : null;
        if (toDate == null) {
            toDate = "";
        }
        return new Pair<>(fromDate, toDate);
    }

    /**
     * Turns month-frame periods into tab labels: MONTH periods become formatted dates, while
     * LAST_30_DAYS and PAY_DAY use string resources. A period of any other type adds no title, so
     * the result can be shorter than the input and later titles shift to lower indexes.
     */
    private static final List<String> buildPeriodTitles(List<SpendingTimePeriodDto> timePeriods, Context context) {
        List<String> arrayList = new ArrayList<>();
        for (SpendingTimePeriodDto spendingTimePeriodDto : timePeriods) {
            SpendingTimePeriodType type = spendingTimePeriodDto.getType();
            switch (type) {
                case MONTH: {
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    // The year test compares the period's start with today, so a period starting
                    // in the previous year is labelled with month plus year and a period in the
                    // current year with the month name alone.
                    if (dateUtils.parseDate(spendingTimePeriodDto.getFromDate()).getYear() == dateUtils.todayDate().getYear()) {
                        arrayList.add(dateUtils.formatMonthName(dateUtils.parseDate(spendingTimePeriodDto.getFromDate())));
                    } else {
                        arrayList.add(dateUtils.formatMonthYear(dateUtils.parseDate(spendingTimePeriodDto.getFromDate())));
                    }
                    break;
                }
                case LAST_30_DAYS: {
                    String string = context.getString(R.string.time_30Days);
                    // Kotlin null check on the platform call: a null resource string throws here
                    // instead of being added to the list.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    arrayList.add(string);
                    break;
                }
                case PAY_DAY: {
                    String string2 = context.getString(R.string.time_sallary);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    arrayList.add(string2);
                    break;
                }
                default:
                    break;
            }
        }
        return arrayList;
    }

    /**
     * Picks the labelling rule by frame: MONTH sends the matching segment's periods through
     * buildPeriodTitles and YEAR sends them through buildYearTitles. Any other frame, or the lack
     * of a segment with that frame, returns an empty list, which leaves setupTabs with no tabs to
     * add.
     */
    public static final List<String> buildTabTitles(List<SpendingTimeSegmentDto> timeSegments, SpendingTimeFrame timeFrame, Context context) {
        Intrinsics.checkNotNullParameter(timeSegments, "timeSegments");
        Intrinsics.checkNotNullParameter(timeFrame, "timeFrame");
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        switch (timeFrame) {
            case MONTH: {
                SpendingTimeSegmentDto spendingTimeSegmentDto = null;
                for (SpendingTimeSegmentDto segment : timeSegments) {
                    if (segment.getTimeFrame() == timeFrame) {
                        spendingTimeSegmentDto = segment;
                        break;
                    }
                }
                List<SpendingTimePeriodDto> timePeriods = spendingTimeSegmentDto != null ? (List<SpendingTimePeriodDto>) spendingTimeSegmentDto.getTimePeriods() : null;
                // A matching segment whose period list is null adds nothing instead of failing.
                if (timePeriods != null) {
                    arrayList.addAll(buildPeriodTitles(timePeriods, context));
                }
                return arrayList;
            }
            case YEAR: {
                SpendingTimeSegmentDto spendingTimeSegmentDto = null;
                for (SpendingTimeSegmentDto segment : timeSegments) {
                    if (segment.getTimeFrame() == timeFrame) {
                        spendingTimeSegmentDto = segment;
                        break;
                    }
                }
                List<SpendingTimePeriodDto> timePeriods = spendingTimeSegmentDto != null ? (List<SpendingTimePeriodDto>) spendingTimeSegmentDto.getTimePeriods() : null;
                if (timePeriods != null) {
                    arrayList.addAll(buildYearTitles(timePeriods, context));
                }
                return arrayList;
            }
            default:
                return arrayList;
        }
    }

    /**
     * Labels year-frame periods: a YEAR period shows the year number of its fromDate as text,
     * LAST_12_MONTHS uses a string resource, and other types are dropped.
     */
    private static final List<String> buildYearTitles(List<SpendingTimePeriodDto> timePeriods, Context context) {
        List<String> arrayList = new ArrayList<>();
        for (SpendingTimePeriodDto spendingTimePeriodDto : timePeriods) {
            SpendingTimePeriodType type = spendingTimePeriodDto.getType();
            switch (type) {
                case YEAR:
                    // Only the start date is parsed, so a period that spans two years is labelled
                    // with the year it begins in.
                    arrayList.add(Integer.toString(DateUtils.INSTANCE.parseDate(spendingTimePeriodDto.getFromDate()).getYear()));
                    break;
                case LAST_12_MONTHS: {
                    String string = context.getString(R.string.time_12months);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    arrayList.add(string);
                    break;
                }
                default:
                    break;
            }
        }
        return arrayList;
    }

    /**
     * LOADING makes the total
     * INVISIBLE so it keeps its space, while the tabs become GONE. FAILED leaves the tab
     * visibility as it was. Any other state hides everything. A null tabLayout is skipped.
     */
    public static final void updateTotalAmountLoading(LoadingState loadingState, ShimmerLayout totalAmountShimmer, TextView totalAmountTextView, TabLayout tabLayout) {
        // tabLayout is the only nullable view; the shimmer and total views must be non-null or
        // these checks throw.
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        Intrinsics.checkNotNullParameter(totalAmountShimmer, "totalAmountShimmer");
        Intrinsics.checkNotNullParameter(totalAmountTextView, "totalAmountTextView");
        switch (loadingState) {
            // The shimmer is made visible before its animation starts, and the tabs are hidden for
            // as long as loading lasts.
            case LOADING:
                totalAmountShimmer.setVisibility(View.VISIBLE);
                totalAmountShimmer.startShimmerAnimation();
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.GONE);
                }
                totalAmountTextView.setVisibility(View.INVISIBLE);
                break;
            // IDLE reverses LOADING: the shimmer is hidden and stopped, and both the tabs and the
            // total are shown again.
            case IDLE:
                totalAmountShimmer.setVisibility(View.GONE);
                totalAmountShimmer.stopShimmerAnimation();
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                totalAmountTextView.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                totalAmountShimmer.setVisibility(View.GONE);
                totalAmountShimmer.stopShimmerAnimation();
                totalAmountTextView.setVisibility(View.INVISIBLE);
                break;
            default:
                totalAmountShimmer.setVisibility(View.GONE);
                totalAmountShimmer.stopShimmerAnimation();
                if (tabLayout != null) {
                    tabLayout.setVisibility(View.GONE);
                }
                totalAmountTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills a format resource with the category name and the view's current text, so it has to run
     * after the total text is set or the previous amount is spoken. Making the view focusable lets
     * accessibility services stop on it.
     */
    public static final void setTotalContentDescription(EufemiaTextView totalView, String categoryName) {
        Intrinsics.checkNotNullParameter(totalView, "totalView");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String string = totalView.getContext().getString(R.string.transactions_totalTransactionsAccessibility, categoryName, totalView.getText());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        totalView.setContentDescription(string);
        totalView.setFocusable(true);
    }

    /**
     * IDLE ties pull-to-refresh to the app bar position through an offset listener. FAILED enables
     * refresh directly, whatever the offset. Every other state, LOADING included, disables it.
     */
    public static final void updateRefreshOnAppBar(LoadingState loadingState, SwipeRefreshLayout swipeRefreshLayout, AppBarLayout appBar) {
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "swipeRefreshLayout");
        Intrinsics.checkNotNullParameter(appBar, "appBar");
        switch (loadingState) {
            case IDLE:
                // The lambda captures swipeRefreshLayout and runs on every later offset change of
                // this app bar, not just once.
                appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> setRefreshEnabledOnOffset(swipeRefreshLayout, appBarLayout, verticalOffset));
                break;
            case FAILED:
                swipeRefreshLayout.setEnabled(true);
                break;
            default:
                swipeRefreshLayout.setEnabled(false);
                break;
        }
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative offsets while collapsing, so an
     * offset of -40 turns refresh off and a return to 0 turns it back on.
     */
    private static final void setRefreshEnabledOnOffset(SwipeRefreshLayout swipeRefreshLayout, AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "$swipeRefreshLayout");
        // pull-to-refresh only while the app bar is fully expanded
        swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * Gives a tab a spoken description built from its title and installs a
     * CustomActionAccessibilityDelegate on the tab view. The delegate is built from a one-entry
     * map of action id to the tab-role string.
     */
    private static final void configureTab(TabLayout.Tab tab, String title, Context context) {
        tab.setContentDescription(context.getString(R.string.transactions_tabAccessibilityDescription, title));
        // 16 is the id of the click accessibility action
        ViewCompat.setAccessibilityDelegate(tab.view, new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair<>(16, context.getString(R.string.voiceover_accessibilityRoleTab)))));
    }

    /**
     * Checks the chip for the frame. Only MONTH and YEAR have chips, and any other frame throws
     * IllegalStateException before the group is touched.
     */
    public static final void selectChipForFrame(ChipGroup chipGroup, SpendingTimeFrame selectedTimeFrame) {
        Intrinsics.checkNotNullParameter(chipGroup, "<this>");
        Intrinsics.checkNotNullParameter(selectedTimeFrame, "selectedTimeFrame");
        int chipId;
        switch (selectedTimeFrame) {
            case MONTH:
                chipId = no.mivarex.minbank.R.id.chip_MonthIndex;
                break;
            case YEAR:
                chipId = no.mivarex.minbank.R.id.chip_YearIndex;
                break;
            default:
                throw new IllegalStateException();
        }
        chipGroup.check(chipId);
    }

    /**
     * The receiver tab layout is styled first and then filled with titles for the selected frame.
     * selectedIndex decides which tab is added as selected and which tab the delayed coroutine
     * selects again.
     */
    public static final void setupTabs(final TabLayout tabLayout, final SpendingTimeFrame selectedTimeFrame, final int selectedIndex, LifecycleCoroutineScope lifeCycleScope, List<SpendingTimeSegmentDto> timeSegments) {
        Intrinsics.checkNotNullParameter(tabLayout, "<this>");
        Intrinsics.checkNotNullParameter(selectedTimeFrame, "selectedTimeFrame");
        Intrinsics.checkNotNullParameter(lifeCycleScope, "lifeCycleScope");
        Intrinsics.checkNotNullParameter(timeSegments, "timeSegments");
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = tabLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        tabLayout.setBackgroundColor(themeUtils.getDefaultColor2(context, no.mivarex.minbank.R.color.colorTopBackground5));
        Context context2 = tabLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        tabLayout.setSelectedTabIndicatorColor(themeUtils.getDefaultColor2(context2, no.mivarex.minbank.R.color.colorDetailsForeground));
        Context context3 = tabLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int tabTextColor = themeUtils.getDefaultColor2(context3, no.mivarex.minbank.R.color.colorDetailsForeground);
        // Normal and selected text get the same colour, so only the indicator marks the selected
        // tab.
        tabLayout.setTabTextColors(tabTextColor, tabTextColor);
        Context context4 = tabLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        List<String> tabTitles = buildTabTitles(timeSegments, selectedTimeFrame, context4);
        // An empty layout gets fresh tabs with accessibility set up by configureTab. A layout that
        // already has tabs is first compared by title.
        if (tabLayout.getTabCount() == 0) {
            Iterator<String> it = tabTitles.iterator();
            int tabIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                int nextTabIndex = tabIndex + 1;
                // Kotlin's indexed-iteration guard throws if the int counter wraps past
                // Integer.MAX_VALUE to a negative value.
                if (tabIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String title = (String) next;
                TabLayout.Tab tabText = tabLayout.newTab().setText(title);
                Intrinsics.checkNotNullExpressionValue(tabText, "setText(...)");
                // Only the tab whose position equals selectedIndex is added as selected. For
                // example, with three titles and selectedIndex 1, only the second tab is.
                tabLayout.addTab(tabText, tabIndex == selectedIndex);
                Context context5 = tabLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                configureTab(tabText, title, context5);
                tabIndex = nextTabIndex;
            }
        } else {
            // Collects the current tab texts in order. String.valueOf turns a missing tab or a
            // null text into the four-letter string null for the comparison.
            List currentTitles = new ArrayList();
            int tabCount = tabLayout.getTabCount();
            for (int position = 0; position < tabCount; position++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                currentTitles.add(String.valueOf(tabAt != null ? tabAt.getText() : null));
            }
            // Identical titles in the same order return early. The tabs and their current
            // selection stay as they are, and the delayed reselect below is skipped.
            if (Intrinsics.areEqual(tabTitles, currentTitles)) {
                return;
            }
            // When the titles differ, all tabs are dropped and rebuilt in order, and selectedIndex
            // again decides which new tab is added as selected.
            tabLayout.removeAllTabs();
            int tabIndex = 0;
            for (Object title : tabTitles) {
                int nextTabIndex = tabIndex + 1;
                if (tabIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TabLayout.Tab tabText2 = tabLayout.newTab().setText((String) title);
                tabLayout.addTab(tabText2, tabIndex == selectedIndex);
                tabIndex = nextTabIndex;
            }
        }

        // selects the tab again after a short delay, once the tab layout is laid out
        final class SelectTabAfterDelay extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Coroutine state machine position: 0 before the delay and 1 after resuming from it.
             * Any other value is rejected below.
             */
            int label;

            SelectTabAfterDelay(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation<? super Unit>) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each create returns a fresh instance, so every run starts at label 0 whatever
                // state an earlier instance reached.
                return (Continuation) new SelectTabAfterDelay(completion);
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((SelectTabAfterDelay) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int currentLabel = this.label;
                if (currentLabel == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // If delay suspends, the suspension marker is returned and the method is
                    // entered again with label 1 when the 250 ms have passed. Otherwise execution
                    // falls straight through to the selection.
                    if (DelayKt.delay(250L, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    if (currentLabel != 1) {
                        // Reached only when the coroutine resumes with a label other than 0 or 1.
                        throw new IllegalStateException(StringLookup.get(2474));
                    }
                    ResultKt.throwOnFailure(result);
                }
                // The tab is looked up at resume time, so whatever sits at selectedIndex after the
                // delay is selected. An out-of-range index yields null and nothing happens.
                TabLayout.Tab tabAt2 = tabLayout.getTabAt(selectedIndex);
                if (tabAt2 != null) {
                    tabAt2.select();
                }
                return Unit.INSTANCE;
            }
        }
        // Runs in the lifecycle scope with default context and start, so the reselect is dropped
        // if that scope is cancelled during the delay.
        BuildersKt.launch(lifeCycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectTabAfterDelay(null));
    }

    /**
     * Works like buildSelectedPeriodText but takes a nullable index: a null num gives ("", "")
     * without scanning the segments. Otherwise the period at num in the first segment matching
     * selectedTimeFrame supplies the dates, with empty strings for anything missing. For example,
     * a num of -1 or past the end also gives ("", "").
     */
    public static final Pair<String, String> findPeriodForTab(SpendingTimeFrame selectedTimeFrame, List<SpendingTimeSegmentDto> timeSegments, Integer num) {
        SpendingTimePeriodDto spendingTimePeriodDto;
        Intrinsics.checkNotNullParameter(selectedTimeFrame, "<this>");
        Intrinsics.checkNotNullParameter(timeSegments, "timeSegments");
        if (num != null) {
            int index = num.intValue();
            SpendingTimeSegmentDto spendingTimeSegmentDto = null;
            for (SpendingTimeSegmentDto segment : timeSegments) {
                if (segment.getTimeFrame() == selectedTimeFrame) {
                    spendingTimeSegmentDto = segment;
                    break;
                }
            }
            List<SpendingTimePeriodDto> timePeriods = spendingTimeSegmentDto != null ? (List<SpendingTimePeriodDto>) spendingTimeSegmentDto.getTimePeriods() : null;
            spendingTimePeriodDto = timePeriods != null ? CollectionsKt.getOrNull(timePeriods, index) : null;
        } else {
            spendingTimePeriodDto = null;
        }
        String fromDate = spendingTimePeriodDto != null ? spendingTimePeriodDto.getFromDate() : null;
        if (fromDate == null) {
            fromDate = "";
        }
        String toDate = spendingTimePeriodDto != null ? spendingTimePeriodDto.getToDate() : null;
        if (toDate == null) {
            toDate = "";
        }
        return new Pair<>(fromDate, toDate);
    }
}
