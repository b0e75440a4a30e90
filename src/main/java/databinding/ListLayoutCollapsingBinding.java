/*
 * Gathers the views of a coordinator-rooted layout into final fields so callers reach them without
 * their own lookups. The constructor is private, so a binding comes from bind, which looks each
 * required view up by id under the root in a fixed order. The text and two image buttons are
 * grouped into a Header holder, and the three floating buttons into a FabLayout holder. The first
 * view not found ends the lookup, and bind throws naming that view's resource, so a returned
 * binding never holds null.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import no.mivarex.minbank.R;

/**
 * The view binding of layout fragment_account_details (AccountDetailsFragment), written from its caller
 * as view binding generates it: one field per view the screen uses, looked up by its id; the header and
 * the payment menu's buttons are the bindings of their own groups.
 */
public final class ListLayoutCollapsingBinding implements ViewBinding {
  /**
   * The view bind was given, cast to a coordinator; getRoot hands out this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Assigned the same object as rootView, so either name reaches the one root coordinator.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not a view of its own: a holder that bind builds from the three views it found separately.
   */
  @NonNull
  public final Header header;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView accountDetailsList;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Likewise a holder, made of the extended button and the two small floating buttons found by
   * their own ids.
   */
  @NonNull
  public final FabLayout fabLayout;

  private ListLayoutCollapsingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Header header, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView accountDetailsList, @NonNull RecyclerView transactionList,
      @NonNull FabLayout fabLayout) {
    this.rootView = rootView;
    this.coordinator = rootView;
    this.appBar = appBar;
    this.header = header;
    this.swipeRefresh = swipeRefresh;
    this.accountDetailsList = accountDetailsList;
    this.transactionList = transactionList;
    this.fabLayout = fabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutCollapsingBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labelled block, which skips the return, so the code
    // after the block runs only on failure. id still holds the last id tried. If sub_fab_1 is
    // absent, for example, id equals R.id.sub_fab_1 at the break, and the message names that view.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's children and returns null when the root is not a
      // ViewGroup, so such a root fails at this first lookup.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) break missingId;
      id = R.id.last_updated_text;
      TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) break missingId;
      id = R.id.first_action;
      ImageButton firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) break missingId;
      id = R.id.second_action;
      ImageButton secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) break missingId;
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) break missingId;
      id = R.id.account_details_list;
      RecyclerView accountDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsList == null) break missingId;
      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) break missingId;
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) break missingId;
      id = R.id.sub_fab_1;
      FloatingActionButton subFab1 = ViewBindings.findChildViewById(rootView, id);
      if (subFab1 == null) break missingId;
      id = R.id.sub_fab_2;
      FloatingActionButton subFab2 = ViewBindings.findChildViewById(rootView, id);
      if (subFab2 == null) break missingId;
      // Reached only after all ten lookups succeed. The cast assumes the given root is a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new ListLayoutCollapsingBinding((CoordinatorLayout) rootView, appBar,
          new Header(lastUpdatedText, firstAction, secondAction), swipeRefresh, accountDetailsList,
          transactionList, new FabLayout(fab, subFab1, subFab2));
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The header: the line under the title and its two actions. */
  public static final class Header {
    @NonNull
    public final TextView lastUpdatedText;

    @NonNull
    public final ImageButton firstAction;

    @NonNull
    public final ImageButton secondAction;

    /**
     * bind calls this only after all three of its views were found, so the fields hold the checked
     * views.
     */
    Header(@NonNull TextView lastUpdatedText, @NonNull ImageButton firstAction,
        @NonNull ImageButton secondAction) {
      this.lastUpdatedText = lastUpdatedText;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
    }
  }

  /** The payment menu: its button and the two buttons its actions reveal from. */
  public static final class FabLayout {
    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final FloatingActionButton subFab1;

    @NonNull
    public final FloatingActionButton subFab2;

    FabLayout(@NonNull ExtendedFloatingActionButton fab, @NonNull FloatingActionButton subFab1,
        @NonNull FloatingActionButton subFab2) {
      this.fab = fab;
      this.subFab1 = subFab1;
      this.subFab2 = subFab2;
    }
  }
}
