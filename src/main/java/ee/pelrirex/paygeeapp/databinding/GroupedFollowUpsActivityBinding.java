/*
 * Binds a layout with a RecyclerView of followup customers, two text views, an included toolbar
 * and a progress bar. Both inflate overloads delegate to bind. bind checks each required id in the
 * order of the constructor arguments, except that it wraps the toolbar in its own binding as soon
 * as the toolbar is found. If any view is absent it throws before an instance exists, so every
 * field of a returned instance is set.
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

public final class GroupedFollowUpsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followUpCustomersList;

  @NonNull
  public final MaterialTextView followUpNumberTextView;

  @NonNull
  public final MaterialTextView locationAreaTextView;

  /**
   * Holds the toolbar's own binding; the views inside the toolbar layout are reached through it,
   * not through this class.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  @NonNull
  public final ProgressBar reloadLoanWorkOutCasesProgressbar;

  private GroupedFollowUpsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followUpCustomersList,
      @NonNull MaterialTextView followUpNumberTextView,
      @NonNull MaterialTextView locationAreaTextView, @NonNull ToolbarBinding fendavelToolbar,
      @NonNull ProgressBar reloadLoanWorkOutCasesProgressbar) {
    this.rootView = rootView;
    this.followUpCustomersList = followUpCustomersList;
    this.followUpNumberTextView = followUpNumberTextView;
    this.locationAreaTextView = locationAreaTextView;
    this.fendavelToolbar = fendavelToolbar;
    this.reloadLoanWorkOutCasesProgressbar = reloadLoanWorkOutCasesProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedFollowUpsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. This suits a layout set straight as an activity's
    // content, where the root's layout_ attributes are not needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedFollowUpsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params, since attach is always false here. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.grouped_follow_ups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedFollowUpsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before the lookup, so after any break it identifies the first view that
      // was not found.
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

      id = R.id.locationAreaTextView;
      MaterialTextView locationAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAreaTextView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here, before the progress bar lookup, means a failure inside the
      // toolbar layout is reported ahead of a missing progress bar.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      // The last lookup; if it succeeds, all five views are present.
      id = R.id.reloadLoanWorkOutCasesProgressbar;
      ProgressBar reloadLoanWorkOutCasesProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (reloadLoanWorkOutCasesProgressbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      // This check is separate from the missing-id check.
      return new GroupedFollowUpsActivityBinding((ConstraintLayout) rootView, followUpCustomersList,
          followUpNumberTextView, locationAreaTextView, binding_fendavelToolbar,
          reloadLoanWorkOutCasesProgressbar);
    }
    // For example, when only followUpNumberTextView is missing, the block breaks with id set to
    // R.id.followUpNumberTextView. The message then ends with that id's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
