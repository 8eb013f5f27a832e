/*
 * Gives typed access to the views of the customer_location_dialog resource: a close button, a
 * title, and four label and value text pairs for residential address, directions, immediate
 * locality and parent area. inflate creates the view tree and delegates to bind. bind resolves all
 * ten children by id in the order their fields are declared and only then builds the binding, so a
 * caller either gets every view or an exception. Nothing here sets text or listeners; the fields
 * are only references for the caller to fill and wire.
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
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * View binding for {@link R.layout#customer_location_dialog customer_location_dialog.xml}
 * file.
 */
public final class CustomerLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView directionsLabel;

  @NonNull
  public final MaterialTextView directionsTextView;

  @NonNull
  public final MaterialTextView immediateLocalityLabel;

  @NonNull
  public final MaterialTextView immediateLocalityTextView;

  @NonNull
  public final MaterialTextView parentAreaLabel;

  @NonNull
  public final MaterialTextView parentAreaTextView;

  @NonNull
  public final MaterialTextView residentialAddressLabel;

  @NonNull
  public final MaterialTextView residentialAddressTextView;

  /**
   * Typed as a plain TextView, unlike the MaterialTextView fields; the view with this id must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView titleTextView;

  private CustomerLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialTextView directionsLabel,
      @NonNull MaterialTextView directionsTextView,
      @NonNull MaterialTextView immediateLocalityLabel,
      @NonNull MaterialTextView immediateLocalityTextView,
      @NonNull MaterialTextView parentAreaLabel, @NonNull MaterialTextView parentAreaTextView,
      @NonNull MaterialTextView residentialAddressLabel,
      @NonNull MaterialTextView residentialAddressTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.directionsLabel = directionsLabel;
    this.directionsTextView = directionsTextView;
    this.immediateLocalityLabel = immediateLocalityLabel;
    this.immediateLocalityTextView = immediateLocalityTextView;
    this.parentAreaLabel = parentAreaLabel;
    this.parentAreaTextView = parentAreaTextView;
    this.residentialAddressLabel = residentialAddressLabel;
    this.residentialAddressTextView = residentialAddressTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView call instead, which
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.customer_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLocationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in sequence; the first null one breaks out of the block with id still
    // naming that view, which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById returns a generic type, so a view with this id that is of another class
      // fails with ClassCastException at this assignment rather than reaching the missing-view
      // path.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.directionsLabel;
      MaterialTextView directionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (directionsLabel == null) {
        break missingId;
      }

      id = R.id.directionsTextView;
      MaterialTextView directionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionsTextView == null) {
        break missingId;
      }

      id = R.id.immediateLocalityLabel;
      MaterialTextView immediateLocalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (immediateLocalityLabel == null) {
        break missingId;
      }

      id = R.id.immediateLocalityTextView;
      MaterialTextView immediateLocalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (immediateLocalityTextView == null) {
        break missingId;
      }

      id = R.id.parentAreaLabel;
      MaterialTextView parentAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentAreaLabel == null) {
        break missingId;
      }

      id = R.id.parentAreaTextView;
      MaterialTextView parentAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentAreaTextView == null) {
        break missingId;
      }

      id = R.id.residentialAddressLabel;
      MaterialTextView residentialAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddressLabel == null) {
        break missingId;
      }

      id = R.id.residentialAddressTextView;
      MaterialTextView residentialAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (residentialAddressTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CustomerLocationDialogBinding((ConstraintLayout) rootView, closeButton,
          directionsLabel, directionsTextView, immediateLocalityLabel, immediateLocalityTextView,
          parentAreaLabel, parentAreaTextView, residentialAddressLabel, residentialAddressTextView,
          titleTextView);
    }
    // Example: if parentAreaLabel is missing, the first five lookups succeed and the sixth breaks
    // out with id equal to R.id.parentAreaLabel, so the message is the prefix plus that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
