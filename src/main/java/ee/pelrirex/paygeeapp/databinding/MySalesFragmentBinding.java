/*
 * Binds the my_sales_fragment layout, exposing a card view, a list with its progress bar, a
 * floating action button, and two included layouts wrapped in their own bindings. bind looks up
 * each required view in turn. For the dashboard and snackbar includes, it finds the include's root
 * by ID and passes it to PortfolioHealthDashboardLayoutBinding.bind or SnackbarLayoutBinding.bind
 * to build the nested bindings. The first missing view stops binding with an exception.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ee.pelrirex.paygeeapp.R;

/**
 * MySalesFragmentBinding class is the ViewBinding class for the {@link R.layout#my_sales_fragment} layout file.
 */
public final class MySalesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptySalesCasesCardView;

  /**
   * Nested binding built from the view with ID portfolioHealthDashboardLayout; the views inside
   * that include are reached through this object.
   */
  @NonNull
  public final PortfolioHealthDashboardLayoutBinding portfolioHealthDashboardLayout;

  @NonNull
  public final RecyclerView salesCaseRecyclerview;

  @NonNull
  public final ProgressBar salesListProgressbar;

  /**
   * Nested binding built from the view with ID snackbarLayout, which exposes the included layout's
   * own views.
   */
  @NonNull
  public final SnackbarLayoutBinding snackbarLayout;

  @NonNull
  public final FloatingActionButton startSaleButton;

  private MySalesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptySalesCasesCardView,
      @NonNull PortfolioHealthDashboardLayoutBinding portfolioHealthDashboardLayout,
      @NonNull RecyclerView salesCaseRecyclerview, @NonNull ProgressBar salesListProgressbar,
      @NonNull SnackbarLayoutBinding snackbarLayout,
      @NonNull FloatingActionButton startSaleButton) {
    this.rootView = rootView;
    this.emptySalesCasesCardView = emptySalesCasesCardView;
    this.portfolioHealthDashboardLayout = portfolioHealthDashboardLayout;
    this.salesCaseRecyclerview = salesCaseRecyclerview;
    this.salesListProgressbar = salesListProgressbar;
    this.snackbarLayout = snackbarLayout;
    this.startSaleButton = startSaleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySalesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySalesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. The parent only supplies
    // LayoutParams and is attached to below when requested.
    View root = inflater.inflate(R.layout.my_sales_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySalesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptySalesCasesCardView;
      MaterialCardView emptySalesCasesCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptySalesCasesCardView == null) {
        break missingId;
      }

      id = R.id.portfolioHealthDashboardLayout;
      // Found as a plain View because only the include's root is needed here; its typed children
      // are bound by the nested bind call below.
      View portfolioHealthDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (portfolioHealthDashboardLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind happens even if a later view turns
      // out to be missing.
      PortfolioHealthDashboardLayoutBinding bindingPortfolioHealthDashboardLayout = PortfolioHealthDashboardLayoutBinding.bind(portfolioHealthDashboardLayout);

      id = R.id.salesCaseRecyclerview;
      RecyclerView salesCaseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (salesCaseRecyclerview == null) {
        break missingId;
      }

      id = R.id.salesListProgressbar;
      ProgressBar salesListProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (salesListProgressbar == null) {
        break missingId;
      }

      id = R.id.snackbarLayout;
      View snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }
      // Same pattern as the dashboard: after the null check, the include's root is wrapped in its
      // own binding type.
      SnackbarLayoutBinding bindingSnackbarLayout = SnackbarLayoutBinding.bind(snackbarLayout);

      id = R.id.startSaleButton;
      FloatingActionButton startSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (startSaleButton == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The nested bindings are passed in place of the
      // raw include views found above.
      return new MySalesFragmentBinding((ConstraintLayout) rootView, emptySalesCasesCardView,
          bindingPortfolioHealthDashboardLayout, salesCaseRecyclerview, salesListProgressbar,
          bindingSnackbarLayout, startSaleButton);
    }
    // Reports, by resource name, the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
