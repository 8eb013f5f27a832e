/*
 * Binds a dialog layout's root ConstraintLayout, one MaterialButton and eleven TextViews to final
 * fields, so callers can reach those views without doing their own id lookups. Either inflate
 * overload inflates R.layout.portfolio_health_stats_dialog and hands the root to bind; bind can
 * also be called directly on a root that was inflated elsewhere. bind looks up each required id
 * under the root in a fixed order and builds the object only once every lookup has succeeded.
 * Otherwise it throws, naming the first id it could not find. The field references never change
 * after construction, so a binding stays tied to the one view tree it was built from.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ee.pelrirex.paygeeapp.R;

public final class PortfolioHealthStatsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts whatever
   * view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Every TextView field is non-null by construction, because bind returns only after it has found
   * each id, so code using these fields needs no null checks.
   */
  @NonNull
  public final TextView customerInactivityRateTextView;

  @NonNull
  public final TextView customerInactivityRateTitleTextView;

  @NonNull
  public final TextView portfolioQualityPercentageTextView;

  @NonNull
  public final TextView portfolioQualityPercentageTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalCustomersTextView;

  @NonNull
  public final TextView totalCustomersTitleTextView;

  @NonNull
  public final TextView totalNonQualityCustomerTitleTextView;

  @NonNull
  public final TextView totalNonQualityCustomersTextView;

  @NonNull
  public final TextView totalQualityCustomerTitleTextView;

  @NonNull
  public final TextView totalQualityCustomersTextView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument was found; the arguments are stored unchanged.
   */
  private PortfolioHealthStatsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull TextView customerInactivityRateTextView,
      @NonNull TextView customerInactivityRateTitleTextView,
      @NonNull TextView portfolioQualityPercentageTextView,
      @NonNull TextView portfolioQualityPercentageTitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView totalCustomersTextView, @NonNull TextView totalCustomersTitleTextView,
      @NonNull TextView totalNonQualityCustomerTitleTextView,
      @NonNull TextView totalNonQualityCustomersTextView,
      @NonNull TextView totalQualityCustomerTitleTextView,
      @NonNull TextView totalQualityCustomersTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customerInactivityRateTextView = customerInactivityRateTextView;
    this.customerInactivityRateTitleTextView = customerInactivityRateTitleTextView;
    this.portfolioQualityPercentageTextView = portfolioQualityPercentageTextView;
    this.portfolioQualityPercentageTitleTextView = portfolioQualityPercentageTitleTextView;
    this.titleTextView = titleTextView;
    this.totalCustomersTextView = totalCustomersTextView;
    this.totalCustomersTitleTextView = totalCustomersTitleTextView;
    this.totalNonQualityCustomerTitleTextView = totalNonQualityCustomerTitleTextView;
    this.totalNonQualityCustomersTextView = totalNonQualityCustomersTextView;
    this.totalQualityCustomerTitleTextView = totalQualityCustomerTitleTextView;
    this.totalQualityCustomersTextView = totalQualityCustomersTextView;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to attach to a window or
   * parent, since every bound field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching: the root's XML layout params are not
   * applied, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static PortfolioHealthStatsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from its XML attributes,
   * even when attachToParent is false; attachToParent set to true needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static PortfolioHealthStatsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because an attaching inflate returns the parent
    // instead of the inflated view, and bind needs the layout's own root; when attaching is
    // wanted, it is done by hand below.
    View root = inflater.inflate(R.layout.portfolio_health_stats_dialog, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and the local id is overwritten before each one, so at the
   * break it still holds the id that failed. ViewBindings.findChildViewById returns null when
   * nothing under rootView carries the id, which sends control to the throw at the end.
   */
  @NonNull
  public static PortfolioHealthStatsDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Example: if the root holds closeButton but lacks customerInactivityRateTextView, the
      // second lookup returns null and the break leaves id at R.id.customerInactivityRateTextView.
      // The message names that id, and any later missing views are never checked.
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customerInactivityRateTextView;
      TextView customerInactivityRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerInactivityRateTextView == null) {
        break missingId;
      }

      id = R.id.customerInactivityRateTitleTextView;
      TextView customerInactivityRateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerInactivityRateTitleTextView == null) {
        break missingId;
      }

      id = R.id.portfolioQualityPercentageTextView;
      TextView portfolioQualityPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioQualityPercentageTextView == null) {
        break missingId;
      }

      id = R.id.portfolioQualityPercentageTitleTextView;
      TextView portfolioQualityPercentageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioQualityPercentageTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalCustomersTextView;
      TextView totalCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCustomersTextView == null) {
        break missingId;
      }

      id = R.id.totalCustomersTitleTextView;
      TextView totalCustomersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCustomersTitleTextView == null) {
        break missingId;
      }

      id = R.id.totalNonQualityCustomerTitleTextView;
      TextView totalNonQualityCustomerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalNonQualityCustomerTitleTextView == null) {
        break missingId;
      }

      id = R.id.totalNonQualityCustomersTextView;
      TextView totalNonQualityCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalNonQualityCustomersTextView == null) {
        break missingId;
      }

      id = R.id.totalQualityCustomerTitleTextView;
      TextView totalQualityCustomerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalQualityCustomerTitleTextView == null) {
        break missingId;
      }

      id = R.id.totalQualityCustomersTextView;
      TextView totalQualityCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalQualityCustomersTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast assumes the root is a
      // ConstraintLayout.
      return new PortfolioHealthStatsDialogBinding((ConstraintLayout) rootView, closeButton,
          customerInactivityRateTextView, customerInactivityRateTitleTextView,
          portfolioQualityPercentageTextView, portfolioQualityPercentageTitleTextView,
          titleTextView, totalCustomersTextView, totalCustomersTitleTextView,
          totalNonQualityCustomerTitleTextView, totalNonQualityCustomersTextView,
          totalQualityCustomerTitleTextView, totalQualityCustomersTextView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/titleTextView, so the message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate always get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
