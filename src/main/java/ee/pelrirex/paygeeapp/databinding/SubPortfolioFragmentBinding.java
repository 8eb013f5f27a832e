/*
 * Binds the sub_portfolio_fragment layout: a RecyclerView, a follow-up text, a progress bar with
 * its subtext, and an embedded error component. inflate builds the tree from
 * R.layout.sub_portfolio_fragment and passes the root to bind. bind looks up each view by id in
 * alphabetical order and wraps the error include through SubPortfolioErrorComponentBinding.bind.
 * It returns an instance holding all of them, or throws naming the first id it could not find.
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

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SubPortfolioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView progressBarSubText;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView subPortfolioCustomersList;

  /**
   * A nested binding rather than a View; the error icon, texts and retry button are reached
   * through its fields.
   */
  @NonNull
  public final SubPortfolioErrorComponentBinding subPortfolioErrorComponent;

  @NonNull
  public final MaterialTextView subPortfolioFollowUpNumberTextView;

  @NonNull
  public final ProgressBar subPortfolioProgressbar;

  private SubPortfolioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView progressBarSubText,
      @NonNull RecyclerView subPortfolioCustomersList,
      @NonNull SubPortfolioErrorComponentBinding subPortfolioErrorComponent,
      @NonNull MaterialTextView subPortfolioFollowUpNumberTextView,
      @NonNull ProgressBar subPortfolioProgressbar) {
    this.rootView = rootView;
    this.progressBarSubText = progressBarSubText;
    this.subPortfolioCustomersList = subPortfolioCustomersList;
    this.subPortfolioErrorComponent = subPortfolioErrorComponent;
    this.subPortfolioFollowUpNumberTextView = subPortfolioFollowUpNumberTextView;
    this.subPortfolioProgressbar = subPortfolioProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPortfolioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the container still supplies layout params while the view stays
   * unattached, the usual pairing for a fragment's view. parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static SubPortfolioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_portfolio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPortfolioFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rootView must be a ConstraintLayout whose descendants carry all five ids below, checked in
    // this order.
    missingId: {
      id = R.id.progressBarSubText;
      MaterialTextView progressBarSubText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubText == null) {
        break missingId;
      }

      id = R.id.subPortfolioCustomersList;
      RecyclerView subPortfolioCustomersList = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioCustomersList == null) {
        break missingId;
      }

      // The include's root comes back as a plain View and is wrapped by the error component's
      // bind. If that bind throws, the two ids after it are never checked.
      id = R.id.subPortfolioErrorComponent;
      View subPortfolioErrorComponent = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioErrorComponent == null) {
        break missingId;
      }
      SubPortfolioErrorComponentBinding binding_subPortfolioErrorComponent = SubPortfolioErrorComponentBinding.bind(subPortfolioErrorComponent);

      id = R.id.subPortfolioFollowUpNumberTextView;
      MaterialTextView subPortfolioFollowUpNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioFollowUpNumberTextView == null) {
        break missingId;
      }

      id = R.id.subPortfolioProgressbar;
      ProgressBar subPortfolioProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioProgressbar == null) {
        break missingId;
      }

      // Each earlier check passed, so all six arguments are non-null. The root cast throws if the
      // layout's top element is not a ConstraintLayout.
      return new SubPortfolioFragmentBinding((ConstraintLayout) rootView, progressBarSubText,
          subPortfolioCustomersList, binding_subPortfolioErrorComponent,
          subPortfolioFollowUpNumberTextView, subPortfolioProgressbar);
    }
    // id holds the last value assigned before the break; for a layout lacking only the progress
    // bar, the message ends in ee.pelrirex.paygeeapp:id/subPortfolioProgressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
