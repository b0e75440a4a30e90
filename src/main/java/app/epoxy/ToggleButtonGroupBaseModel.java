/*
 * Base Epoxy model that fills a MaterialButtonToggleGroup, from the toggle_layout layout, with one
 * button per entry of a label-to-checked map. bindHolder runs on every window attach. It removes
 * all buttons, sets the title and the group's selection mode and orientation, then
 * bindToggleButtons creates the buttons with ids equal to their positions. Each toggle flows
 * through onButtonToggled. That method keeps checkedButtonIds in step so a rebuilt group restores
 * earlier choices, and it calls onButtonClick in single-selection mode or onGroupSelectionChanged
 * in multi-selection mode.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.colors.SelectableButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import binding.ToggleLayoutBinding;
import kotlin.collections.MapsKt;
import app.flow.screens.LayoutIds;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.RevealAnimations;
import strings.StringLookup;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class ToggleButtonGroupBaseModel extends EpoxyModelWithHolder {
    private String title;

    /**
     * Maps each button label to its initial checked state. The map's iteration order sets button
     * order and ids, starting at 0.
     */
    private Map buttonMap = MapsKt.emptyMap();

    public final Map getButtonMap() {
        return this.buttonMap;
    }

    /**
     * Passed to setOrientation.
     */
    private int orientation = LinearLayout.VERTICAL;
    /**
     * Also sets selection-required in bindHolder, so in single mode the group does not let the
     * user uncheck its last checked button.
     */
    private boolean singleSelection = true;
    /**
     * Holds button positions, because button ids equal their index. A non-empty set overrides the
     * map's initial states on the next rebuild.
     */
    private Set checkedButtonIds = new LinkedHashSet();
    private Function1 onGroupSelectionChanged;
    private Function1 onButtonClick;

    public final Function1 getOnGroupSelectionChanged() {
        return this.onGroupSelectionChanged;
    }

    public final Function1 getOnButtonClick() {
        return this.onButtonClick;
    }

    private final void onButtonToggled(final boolean isChecked, final MaterialButton button, final MaterialButtonToggleGroup toggleGroup) {
        // Multi-selection replaces the set with the group's full checked list and reports that
        // list. Single-selection only adds or removes the toggled id. For example, checking button
        // 1 while 0 is checked adds 1 and calls onButtonClick(1), and the group's unchecking of 0
        // arrives as a separate call that removes 0.
        if (!this.singleSelection) {
            // Clearing first makes the set an exact copy of the group's current state rather than
            // a union with older ids.
            this.checkedButtonIds.clear();
            Set checkedIds = this.checkedButtonIds;
            List groupCheckedIds = toggleGroup.getCheckedButtonIds();
            String expression = StringLookup.get(2706);
            Intrinsics.checkNotNullExpressionValue(groupCheckedIds, expression);
            checkedIds.addAll((Collection) groupCheckedIds);
            Function1 selectionListener = this.onGroupSelectionChanged;
            if (selectionListener != null) {
                List currentCheckedIds = toggleGroup.getCheckedButtonIds();
                Intrinsics.checkNotNullExpressionValue(currentCheckedIds, expression);
                selectionListener.invoke(currentCheckedIds);
            }
        } else if (isChecked) {
            this.checkedButtonIds.add(button.getId());
            Function1 clickListener = this.onButtonClick;
            if (clickListener != null) {
                clickListener.invoke(button.getId());
            }
        } else {
            this.checkedButtonIds.remove(button.getId());
        }
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final boolean isSingleSelection() {
        return this.singleSelection;
    }

    public final String getTitle() {
        return this.title;
    }

    public void bindHolder(final ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        // Buttons from any earlier bind are dropped, so repeated attaches never stack duplicate
        // buttons.
        holder.getToggleButtonGroup().removeAllViews();
        RevealAnimations animations = RevealAnimations.INSTANCE;
        holder.getTitleView().setVisibility(animations.toVisibility(this.title));
        String title = this.title;
        if (title != null) {
            TextView titleView = holder.getTitleView();
            titleView.setText(title);
        }

        // With an empty map the group stays empty and its selection mode and orientation are left
        // as they were.
        if (!this.buttonMap.isEmpty()) {
            final MaterialButtonToggleGroup toggleGroup = holder.getToggleButtonGroup();
            toggleGroup.setSelectionRequired(this.singleSelection);
            toggleGroup.setOrientation(this.orientation);
            toggleGroup.setSingleSelection(this.singleSelection);
            this.bindToggleButtons(toggleGroup, holder);
        }

    }

    private final void bindToggleButtons(MaterialButtonToggleGroup toggleGroup, ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder) {
        // i is both the insertion index and the button id. For example, a map with entries "A" and
        // "B" gives ids 0 and 1.
        int i = 0;
        final Iterator entries = this.buttonMap.entrySet().iterator();

        while (entries.hasNext()) {
            Entry entry = (Entry) entries.next();
            String text = (String) entry.getKey();
            boolean checked = ((Boolean) entry.getValue()).booleanValue();
            SelectableButton button = new SelectableButton(toggleGroup.getContext());

            // Each button gets its own wrap-content layout params.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            button.setText(text);
            button.setId(i);
            holder.getToggleButtonGroup().addView(button, i, lp);

            // Previously checked buttons win over the initial state from the map
            if (this.checkedButtonIds.isEmpty()) {
                button.setChecked(checked);
            } else {
                button.setChecked(this.checkedButtonIds.contains(i));
            }

            // The listener is added after setChecked, so restoring the checked state does not call
            // back into onButtonToggled.
            final ToggleButtonGroupBaseModel model = this;

            button.addOnCheckedChangeListener(((checkedButton, isChecked) -> onToggleButtonChecked(model, toggleGroup, checkedButton, isChecked)));

            i++;
        }

    }

    private static final void onToggleButtonChecked(ToggleButtonGroupBaseModel this$0, MaterialButtonToggleGroup $toggleGroup, MaterialButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($toggleGroup, "$toggleGroup");
        // Throws if the group reports a null button, before the model state is touched.
        Intrinsics.checkNotNull(button);
        this$0.onButtonToggled(isChecked, button, $toggleGroup);
    }

    public final void setButtonMap(Map buttonMap) {
        // Rejects null. The default is an empty map, so getButtonMap never returns null.
        Intrinsics.checkNotNullParameter(buttonMap, "<set-?>");
        this.buttonMap = buttonMap;
    }

    public final void setOnButtonClick(Function1 onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public final void setOnGroupSelectionChanged(Function1 onGroupSelectionChanged) {
        this.onGroupSelectionChanged = onGroupSelectionChanged;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.toggle_layout;
    }

    @Override
    public void onViewAttachedToWindow(final Object object) {
        // Binding is done on window attach, so the group is rebuilt, and saved choices re-applied,
        // each time the view reattaches. Both overloads take this path.
        ToggleButtonGroupBaseModel.ToggleButtonGroupHolder holder = (ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) object;
        this.bindHolder(holder);
    }

    @Override
    public void onViewAttachedToWindow(EpoxyHolder holder) {
        this.bindHolder((ToggleButtonGroupBaseModel.ToggleButtonGroupHolder) holder);
    }

    /**
     * Views are looked up once in bindView. The getters below rely on bindView having run first.
     */
    public static final class ToggleButtonGroupHolder extends EpoxyHolder {
        private ToggleLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(13485));
            ToggleLayoutBinding viewBinding = ToggleLayoutBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
            this.binding = viewBinding;
        }

        public final MaterialButtonToggleGroup getToggleButtonGroup() {
            ToggleLayoutBinding toggleLayoutBinding = this.binding;
            if (toggleLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                toggleLayoutBinding = null;
            }

            // The group comes from the binding's toggleGroup view.
            MaterialButtonToggleGroup toggleGroup = toggleLayoutBinding.toggleGroup;
            Intrinsics.checkNotNullExpressionValue(toggleGroup, "toggleButtonGroupItem");
            return toggleGroup;
        }

        public final TextView getTitleView() {
            ToggleLayoutBinding toggleLayoutBinding = this.binding;
            if (toggleLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                toggleLayoutBinding = null;
            }

            // The title comes from the binding's textView.
            EufemiaTextView titleView = toggleLayoutBinding.textView;
            Intrinsics.checkNotNullExpressionValue(titleView, "toggleGroupTitle");
            return titleView;
        }
    }
}
