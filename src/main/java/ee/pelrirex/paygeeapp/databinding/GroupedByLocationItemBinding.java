/*
 * Binds one row of a location-grouped list, which has two text views under a ConstraintLayout
 * root. inflate produces the row, and bind checks for both text views before building the
 * instance. A missing one aborts with an exception naming its id.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class GroupedByLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView locationAreaTextView;

  @NonNull
  public final MaterialTextView numberOfCustomersTextView;

  private GroupedByLocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView locationAreaTextView,
      @NonNull MaterialTextView numberOfCustomersTextView) {
    this.rootView = rootView;
    this.locationAreaTextView = locationAreaTextView;
    this.numberOfCustomersTextView = numberOfCustomersTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the row's layout_ attributes are not resolved. A list adapter that needs
   * the row's own sizes would call the three-argument overload with the list as parent instead.
   */
  @NonNull
  public static GroupedByLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedByLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params. Adding the row is done
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.grouped_by_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedByLocationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both text views are missing, the error names
      // locationAreaTextView.
      id = R.id.locationAreaTextView;
      MaterialTextView locationAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAreaTextView == null) {
        break missingId;
      }

      id = R.id.numberOfCustomersTextView;
      MaterialTextView numberOfCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCustomersTextView == null) {
        break missingId;
      }

      // Built only after both text views are found, so neither field is ever null.
      return new GroupedByLocationItemBinding((ConstraintLayout) rootView, locationAreaTextView,
          numberOfCustomersTextView);
    }
    // Turns the stored id into its full resource name for the message. This happens only on the
    // failure path, after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
