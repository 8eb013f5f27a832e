/*
 * Binds the my_team_fragment layout, a ConstraintLayout root with eighteen required child views,
 * to public final fields. inflate turns the layout resource into a view tree and passes its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * one is found. The first absent id stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class MyTeamFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the eighteen children, it is not looked up by id but cast from the
   * view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip activeChip;

  @NonNull
  public final ConstraintLayout chartLayout;

  /**
   * Found under the id container_view, the only field here whose name differs from its id, so
   * renaming either side must keep that pairing.
   */
  @NonNull
  public final View containerView;

  @NonNull
  public final MaterialTextView emptyListTextView;

  @NonNull
  public final ChipGroup filterChipGroup;

  /**
   * This and the other two health views are typed as plain View, so bind accepts any widget class
   * for them.
   */
  @NonNull
  public final View goodPortfolioHealthView;

  @NonNull
  public final MaterialTextView goodTextView;

  @NonNull
  public final Chip inactiveChip;

  @NonNull
  public final View poorPortfolioHealthView;

  @NonNull
  public final MaterialTextView poorTextView;

  @NonNull
  public final TextView portfolioHealthUpdateDateTextView;

  @NonNull
  public final MaterialTextView teamPerformanceLabel;

  @NonNull
  public final ConstraintLayout teamPortfolioHealthLevelLayout;

  @NonNull
  public final TextView teamPortfolioHealthLevelTextView;

  @NonNull
  public final ProgressBar teamProgressBar;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final View veryPoorPortfolioHealthView;

  @NonNull
  public final MaterialTextView veryPoorTextView;

  /**
   * Private, so instances come only from bind, which reaches this call only after all eighteen
   * lookups returned non-null views.
   */
  private MyTeamFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Chip activeChip,
      @NonNull ConstraintLayout chartLayout, @NonNull View containerView,
      @NonNull MaterialTextView emptyListTextView, @NonNull ChipGroup filterChipGroup,
      @NonNull View goodPortfolioHealthView, @NonNull MaterialTextView goodTextView,
      @NonNull Chip inactiveChip, @NonNull View poorPortfolioHealthView,
      @NonNull MaterialTextView poorTextView, @NonNull TextView portfolioHealthUpdateDateTextView,
      @NonNull MaterialTextView teamPerformanceLabel,
      @NonNull ConstraintLayout teamPortfolioHealthLevelLayout,
      @NonNull TextView teamPortfolioHealthLevelTextView, @NonNull ProgressBar teamProgressBar,
      @NonNull RecyclerView teamRecyclerView, @NonNull View veryPoorPortfolioHealthView,
      @NonNull MaterialTextView veryPoorTextView) {
    this.rootView = rootView;
    this.activeChip = activeChip;
    this.chartLayout = chartLayout;
    this.containerView = containerView;
    this.emptyListTextView = emptyListTextView;
    this.filterChipGroup = filterChipGroup;
    this.goodPortfolioHealthView = goodPortfolioHealthView;
    this.goodTextView = goodTextView;
    this.inactiveChip = inactiveChip;
    this.poorPortfolioHealthView = poorPortfolioHealthView;
    this.poorTextView = poorTextView;
    this.portfolioHealthUpdateDateTextView = portfolioHealthUpdateDateTextView;
    this.teamPerformanceLabel = teamPerformanceLabel;
    this.teamPortfolioHealthLevelLayout = teamPortfolioHealthLevelLayout;
    this.teamPortfolioHealthLevelTextView = teamPortfolioHealthLevelTextView;
    this.teamProgressBar = teamProgressBar;
    this.teamRecyclerView = teamRecyclerView;
    this.veryPoorPortfolioHealthView = veryPoorPortfolioHealthView;
    this.veryPoorTextView = veryPoorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not turned into layout
    // params until a caller adds the view to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for it;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.my_team_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag needs a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow the field order, alphabetical by id name. If both poorTextView and
    // teamRecyclerView were absent, the block is left at poorTextView with id still holding
    // R.id.poorTextView, and teamRecyclerView is never checked.
    missingId: {
      id = R.id.activeChip;
      // findChildViewById has a generic return, so a view with this id but another class fails
      // here with ClassCastException rather than yielding null.
      Chip activeChip = ViewBindings.findChildViewById(rootView, id);
      if (activeChip == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.container_view;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.emptyListTextView;
      MaterialTextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.filterChipGroup;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.goodPortfolioHealthView;
      View goodPortfolioHealthView = ViewBindings.findChildViewById(rootView, id);
      if (goodPortfolioHealthView == null) {
        break missingId;
      }

      id = R.id.goodTextView;
      MaterialTextView goodTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodTextView == null) {
        break missingId;
      }

      id = R.id.inactiveChip;
      Chip inactiveChip = ViewBindings.findChildViewById(rootView, id);
      if (inactiveChip == null) {
        break missingId;
      }

      id = R.id.poorPortfolioHealthView;
      View poorPortfolioHealthView = ViewBindings.findChildViewById(rootView, id);
      if (poorPortfolioHealthView == null) {
        break missingId;
      }

      id = R.id.poorTextView;
      MaterialTextView poorTextView = ViewBindings.findChildViewById(rootView, id);
      if (poorTextView == null) {
        break missingId;
      }

      id = R.id.portfolioHealthUpdateDateTextView;
      TextView portfolioHealthUpdateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioHealthUpdateDateTextView == null) {
        break missingId;
      }

      id = R.id.teamPerformanceLabel;
      MaterialTextView teamPerformanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamPerformanceLabel == null) {
        break missingId;
      }

      id = R.id.teamPortfolioHealthLevelLayout;
      ConstraintLayout teamPortfolioHealthLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamPortfolioHealthLevelLayout == null) {
        break missingId;
      }

      id = R.id.teamPortfolioHealthLevelTextView;
      TextView teamPortfolioHealthLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamPortfolioHealthLevelTextView == null) {
        break missingId;
      }

      id = R.id.teamProgressBar;
      ProgressBar teamProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (teamProgressBar == null) {
        break missingId;
      }

      id = R.id.teamRecyclerView;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.veryPoorPortfolioHealthView;
      View veryPoorPortfolioHealthView = ViewBindings.findChildViewById(rootView, id);
      if (veryPoorPortfolioHealthView == null) {
        break missingId;
      }

      id = R.id.veryPoorTextView;
      MaterialTextView veryPoorTextView = ViewBindings.findChildViewById(rootView, id);
      if (veryPoorTextView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout surfaces here as ClassCastException, not as a missing-view error.
      return new MyTeamFragmentBinding((ConstraintLayout) rootView, activeChip, chartLayout,
          containerView, emptyListTextView, filterChipGroup, goodPortfolioHealthView, goodTextView,
          inactiveChip, poorPortfolioHealthView, poorTextView, portfolioHealthUpdateDateTextView,
          teamPerformanceLabel, teamPortfolioHealthLevelLayout, teamPortfolioHealthLevelTextView,
          teamProgressBar, teamRecyclerView, veryPoorPortfolioHealthView, veryPoorTextView);
    }
    // Reached only through a break. The local String may share the label's name because Java keeps
    // labels in their own namespace. getResourceName turns the saved int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing and the failure surfaces at the
    // call that builds the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
