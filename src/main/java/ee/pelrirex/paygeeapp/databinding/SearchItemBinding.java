/*
 * Holds typed references to the six child views of the search_item layout under its
 * ConstraintLayout root, so callers reach them without their own findViewById calls. An instance
 * comes from inflate, which inflates the layout and passes the new root to bind, or from bind on a
 * view that is already inflated. bind looks up each child in turn and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code search_item.xml}. */
public final class SearchItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind takes it by casting the view it was given, not
   * by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView assignedToTextView;

  @NonNull
  public final MaterialTextView customerNameTextView;

  @NonNull
  public final Chip customerStateChip;

  @NonNull
  public final MaterialTextView paymentNumbersTextView;

  @NonNull
  public final MaterialTextView phoneNumberTextView;

  @NonNull
  public final ImageView remoteIcon;

  /**
   * Private, so instances are built only in bind, after every argument has passed its null check.
   */
  private SearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView assignedToTextView,
      @NonNull MaterialTextView customerNameTextView, @NonNull Chip customerStateChip,
      @NonNull MaterialTextView paymentNumbersTextView,
      @NonNull MaterialTextView phoneNumberTextView, @NonNull ImageView remoteIcon) {
    this.rootView = rootView;
    this.assignedToTextView = assignedToTextView;
    this.customerNameTextView = customerNameTextView;
    this.customerStateChip = customerStateChip;
    this.paymentNumbersTextView = paymentNumbersTextView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.remoteIcon = remoteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so layout params fit the parent
    // type while the view stays detached. The branch below attaches it, and that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed. For example, if customerStateChip is absent, the first two lookups
    // pass and id stays R.id.customerStateChip.
    int id;
    missingId: {
      id = R.id.assignedToTextView;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
      MaterialTextView assignedToTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedToTextView == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      MaterialTextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextView == null) {
        break missingId;
      }

      id = R.id.customerStateChip;
      Chip customerStateChip = ViewBindings.findChildViewById(rootView, id);
      if (customerStateChip == null) {
        break missingId;
      }

      id = R.id.paymentNumbersTextView;
      MaterialTextView paymentNumbersTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumbersTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      MaterialTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.remoteIcon;
      ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SearchItemBinding((ConstraintLayout) rootView, assignedToTextView,
          customerNameTextView, customerStateChip, paymentNumbersTextView, phoneNumberTextView,
          remoteIcon);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
