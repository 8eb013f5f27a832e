/*
 * Binds the portfolio health dashboard card to a typed object holding its eleven child views: a
 * barrier, a nested customers ConstraintLayout, five text views, two buttons, a divider and a
 * progress bar. inflate builds R.layout.portfolio_health_dashboard_layout and passes its root to
 * bind. bind looks up each view by id in a fixed order, stops at the first missing one and throws
 * with its resource name. The constructor only stores what bind found. Unlike the other bindings
 * alongside it, this root is a MaterialCardView rather than a ConstraintLayout.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class PortfolioHealthDashboardLayoutBinding implements ViewBinding {
  /**
   * A MaterialCardView, not a ConstraintLayout; bind casts the root to this type, so a layout
   * whose top view is anything else throws ClassCastException there.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier, a helper that positions views relative to a group; it is held like
   * any other view but is not meant to show content.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ConstraintLayout customersLayout;

  @NonNull
  public final MaterialTextView customersToCallTextView;

  @NonNull
  public final MaterialTextView customersToNextLevelTextView;

  @NonNull
  public final MaterialTextView errorTextView;

  @NonNull
  public final MaterialButton followUpsButton;

  /**
   * Typed only as View because the layout declares it without a more specific class; nothing
   * beyond View methods is available on it.
   */
  @NonNull
  public final View horizontalDivider;

  /**
   * The one platform ProgressBar among mostly Material widgets; bind requires it to exist in the
   * layout like every other field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView statusTextView;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final MaterialTextView updatedDateTextView;

  private PortfolioHealthDashboardLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier buttonBarrier, @NonNull ConstraintLayout customersLayout,
      @NonNull MaterialTextView customersToCallTextView,
      @NonNull MaterialTextView customersToNextLevelTextView,
      @NonNull MaterialTextView errorTextView, @NonNull MaterialButton followUpsButton,
      @NonNull View horizontalDivider, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView statusTextView, @NonNull MaterialButton updateButton,
      @NonNull MaterialTextView updatedDateTextView) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.customersLayout = customersLayout;
    this.customersToCallTextView = customersToCallTextView;
    this.customersToNextLevelTextView = customersToNextLevelTextView;
    this.errorTextView = errorTextView;
    this.followUpsButton = followUpsButton;
    this.horizontalDivider = horizontalDivider;
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
    this.updateButton = updateButton;
    this.updatedDateTextView = updatedDateTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioHealthDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioHealthDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the card itself; the addView below attaches it
    // only when the caller asks.
    View root = inflater.inflate(R.layout.portfolio_health_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioHealthDashboardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The resource id is button_barrier while the field is buttonBarrier; the field name is a
      // camel-case form of the id, so searching the layout for the field name will not find it.
      id = R.id.button_barrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      // customersLayout is itself a ConstraintLayout inside the card; the lookup is made from the
      // card root like the others.
      id = R.id.customersLayout;
      ConstraintLayout customersLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersLayout == null) {
        break missingId;
      }

      id = R.id.customersToCallTextView;
      MaterialTextView customersToCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (customersToCallTextView == null) {
        break missingId;
      }

      id = R.id.customersToNextLevelTextView;
      MaterialTextView customersToNextLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (customersToNextLevelTextView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      MaterialTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.followUpsButton;
      MaterialButton followUpsButton = ViewBindings.findChildViewById(rootView, id);
      if (followUpsButton == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      // Looked up as a plain View, matching the field's type, so no cast to a narrower class
      // happens here.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updatedDateTextView;
      MaterialTextView updatedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedDateTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the order of arguments must match the
      // constructor's parameters, which are grouped the same way as the fields.
      return new PortfolioHealthDashboardLayoutBinding((MaterialCardView) rootView, buttonBarrier,
          customersLayout, customersToCallTextView, customersToNextLevelTextView, errorTextView,
          followUpsButton, horizontalDivider, progressBar, statusTextView, updateButton,
          updatedDateTextView);
    }
    // The message names the first missing view in check order; e.g. with both the error text and
    // the progress bar absent, it ends in id/errorTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
