/*
 * Wraps the inflated follow_ups_activity layout in an object with one typed, final field per
 * required child view. The inflate overloads build the view tree and then hand its root to bind.
 * bind looks up every child by id in a fixed order and wraps the two included toolbars in their
 * own bindings. It then passes all results to the private constructor, so a returned binding never
 * holds a null field. The first lookup that finds nothing ends bind with a NullPointerException
 * that names the missing resource. No state changes after construction, so fields are valid only
 * once inflate or bind has returned.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class FollowUpsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView badgeNumberTextView;

  @NonNull
  public final Group dataAvailableGroup;

  @NonNull
  public final ConstraintLayout emptyResultsLayout;

  @NonNull
  public final MaterialTextView emptyResultsTextview;

  @NonNull
  public final ConstraintLayout filterContainerLayout;

  @NonNull
  public final AppCompatImageView filtersIconImageView;

  @NonNull
  public final MaterialTextView filtersTextView;

  @NonNull
  public final RecyclerView followUpCustomersList;

  @NonNull
  public final MaterialTextView followUpNumberTextView;

  @NonNull
  public final ConstraintLayout followUpsFilterContainer;

  @NonNull
  public final CardView groupByLocationCard;

  @NonNull
  public final MaterialTextView noFollowUpsTextView;

  /**
   * Holds a ToolbarBinding rather than a View: bind finds the included layout's root by id and
   * binds that root separately, so the toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  /**
   * Kept as a plain View because bind only checks that it exists, not its type.
   */
  @NonNull
  public final View phColorBarView;

  @NonNull
  public final ProgressBar reloadFollowUpsProgressbar;

  /**
   * Same nesting as the main toolbar: the included layout's root is found here, then
   * SearchToolbarBinding.bind resolves its children.
   */
  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final MaterialTextView sortingFollowUpsTextView;

  private FollowUpsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView badgeNumberTextView, @NonNull Group dataAvailableGroup,
      @NonNull ConstraintLayout emptyResultsLayout, @NonNull MaterialTextView emptyResultsTextview,
      @NonNull ConstraintLayout filterContainerLayout,
      @NonNull AppCompatImageView filtersIconImageView, @NonNull MaterialTextView filtersTextView,
      @NonNull RecyclerView followUpCustomersList, @NonNull MaterialTextView followUpNumberTextView,
      @NonNull ConstraintLayout followUpsFilterContainer, @NonNull CardView groupByLocationCard,
      @NonNull MaterialTextView noFollowUpsTextView, @NonNull ToolbarBinding fendavelToolbar,
      @NonNull View phColorBarView, @NonNull ProgressBar reloadFollowUpsProgressbar,
      @NonNull SearchToolbarBinding searchToolbar,
      @NonNull MaterialTextView sortingFollowUpsTextView) {
    this.rootView = rootView;
    this.badgeNumberTextView = badgeNumberTextView;
    this.dataAvailableGroup = dataAvailableGroup;
    this.emptyResultsLayout = emptyResultsLayout;
    this.emptyResultsTextview = emptyResultsTextview;
    this.filterContainerLayout = filterContainerLayout;
    this.filtersIconImageView = filtersIconImageView;
    this.filtersTextView = filtersTextView;
    this.followUpCustomersList = followUpCustomersList;
    this.followUpNumberTextView = followUpNumberTextView;
    this.followUpsFilterContainer = followUpsFilterContainer;
    this.groupByLocationCard = groupByLocationCard;
    this.noFollowUpsTextView = noFollowUpsTextView;
    this.fendavelToolbar = fendavelToolbar;
    this.phColorBarView = phColorBarView;
    this.reloadFollowUpsProgressbar = reloadFollowUpsProgressbar;
    this.searchToolbar = searchToolbar;
    this.sortingFollowUpsTextView = sortingFollowUpsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUpsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUpsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: with attach true the inflater would return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.follow_ups_activity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUpsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the first missing view.
    int id;
    // A break inside this block skips the return and lands on the throw below, with id still
    // naming the view that was not found; for example, if only dataAvailableGroup is absent, the
    // message names that id.
    missingId: {
      id = R.id.badgeNumberTextView;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      MaterialTextView badgeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberTextView == null) {
        break missingId;
      }

      id = R.id.dataAvailableGroup;
      Group dataAvailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataAvailableGroup == null) {
        break missingId;
      }

      id = R.id.emptyResultsLayout;
      ConstraintLayout emptyResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsLayout == null) {
        break missingId;
      }

      id = R.id.emptyResultsTextview;
      MaterialTextView emptyResultsTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsTextview == null) {
        break missingId;
      }

      id = R.id.filterContainerLayout;
      ConstraintLayout filterContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerLayout == null) {
        break missingId;
      }

      id = R.id.filtersIconImageView;
      AppCompatImageView filtersIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (filtersIconImageView == null) {
        break missingId;
      }

      id = R.id.filtersTextView;
      MaterialTextView filtersTextView = ViewBindings.findChildViewById(rootView, id);
      if (filtersTextView == null) {
        break missingId;
      }

      id = R.id.followUpCustomersList;
      RecyclerView followUpCustomersList = ViewBindings.findChildViewById(rootView, id);
      if (followUpCustomersList == null) {
        break missingId;
      }

      id = R.id.followUpNumberTextView;
      MaterialTextView followUpNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (followUpNumberTextView == null) {
        break missingId;
      }

      id = R.id.followUpsFilterContainer;
      ConstraintLayout followUpsFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (followUpsFilterContainer == null) {
        break missingId;
      }

      id = R.id.groupByLocationCard;
      CardView groupByLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (groupByLocationCard == null) {
        break missingId;
      }

      id = R.id.noFollowUpsTextView;
      MaterialTextView noFollowUpsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFollowUpsTextView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // If a view inside the included toolbar is missing, this nested bind throws its own
      // exception, naming an id from the toolbar layout rather than this one.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.phColorBarView;
      View phColorBarView = ViewBindings.findChildViewById(rootView, id);
      if (phColorBarView == null) {
        break missingId;
      }

      // This resource id uses underscores while the field uses camel case, so renaming either side
      // means updating this line by hand.
      id = R.id.reload_follow_ups_progressbar;
      ProgressBar reloadFollowUpsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (reloadFollowUpsProgressbar == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      SearchToolbarBinding binding_searchToolbar = SearchToolbarBinding.bind(searchToolbar);

      id = R.id.sortingFollowUpsTextView;
      MaterialTextView sortingFollowUpsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortingFollowUpsTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a missing child is
      // reported before any wrong root type is.
      return new FollowUpsActivityBinding((ConstraintLayout) rootView, badgeNumberTextView,
          dataAvailableGroup, emptyResultsLayout, emptyResultsTextview, filterContainerLayout,
          filtersIconImageView, filtersTextView, followUpCustomersList, followUpNumberTextView,
          followUpsFilterContainer, groupByLocationCard, noFollowUpsTextView, binding_fendavelToolbar,
          phColorBarView, reloadFollowUpsProgressbar, binding_searchToolbar,
          sortingFollowUpsTextView);
    }
    // getResourceName gives the full package:type/entry name, which ties the message to one
    // resource even when several layouts share short names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
