/*
 * Holds typed references to the views of the technician_item layout. inflate builds the tree and
 * passes its root to bind. bind casts the root to ConstraintLayout, which serves both as the root
 * and as technicianItem, and requires a single child, technicianNameTextView, before constructing
 * the binding.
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

public final class TechnicianItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout technicianItem;

  @NonNull
  public final MaterialTextView technicianNameTextView;

  private TechnicianItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout technicianItem,
      @NonNull MaterialTextView technicianNameTextView) {
    this.rootView = rootView;
    this.technicianItem = technicianItem;
    this.technicianNameTextView = technicianNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching is done by hand, so root stays the
    // inflated layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.technician_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicianItemBinding bind(@NonNull View rootView) {
    // technicianItem is the root itself, so it is cast here rather than looked up; the cast throws
    // ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout technicianItem = (ConstraintLayout) rootView;

    // With only one child to find, a direct check is used instead of a labeled block, and the id
    // is written out in both the lookup and the message.
    View technicianNameTextView =
        ViewBindings.findChildViewById(rootView, R.id.technicianNameTextView);
    if (technicianNameTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.technicianNameTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The child comes back typed as View, so it is cast here; a view of another class under that
    // id throws ClassCastException.
    return new TechnicianItemBinding((ConstraintLayout) rootView, technicianItem,
        (MaterialTextView) technicianNameTextView);
  }
}
