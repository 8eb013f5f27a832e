/*
 * Gives typed access to the views of the customer_numbers_dialog resource: a close button, a
 * RecyclerView and a title. inflate builds the tree, and bind resolves the three children by id,
 * returning a binding only when all exist. The RecyclerView is only referenced here; no adapter or
 * layout manager is set, so it shows no items until the caller supplies them.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ee.pelrirex.paygeeapp.R;

/**
 * View binding for {@link R.layout#customer_numbers_dialog customer_numbers_dialog.xml}
 * file.
 */
public final class CustomerNumbersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView followUpNumbersRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private CustomerNumbersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton,
      @NonNull RecyclerView followUpNumbersRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.followUpNumbersRecyclerView = followUpNumbersRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNumbersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNumbersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only when attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.customer_numbers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNumbersDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.followUpNumbersRecyclerView;
      RecyclerView followUpNumbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followUpNumbersRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here after all three lookups succeed.
      return new CustomerNumbersDialogBinding((ConstraintLayout) rootView, closeButton,
          followUpNumbersRecyclerView, titleTextView);
    }
    // id is the last one tried, so a missing followUpNumbersRecyclerView, for example, gives a
    // message with its resource name, and titleTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
