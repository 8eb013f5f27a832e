/*
 * Gives typed access to the views of the customer_location_layout resource: two images and an
 * address label and value. inflate builds the tree and passes its root to bind, which looks up the
 * four children by id, casts the root and constructs the binding only when all are present. The
 * root appears twice: as private rootView_, which getRoot returns, and as public rootView, both
 * set from the same cast root.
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

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * View binding for {@link R.layout#customer_location_layout customer_location_layout.xml}
 * file.
 */
public final class CustomerLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final MaterialTextView addressLabel;

  @NonNull
  public final MaterialTextView addressTextView;

  @NonNull
  public final ImageView locationInformationImageView;

  @NonNull
  public final ConstraintLayout rootView;

  private CustomerLocationLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView addressImageView, @NonNull MaterialTextView addressLabel,
      @NonNull MaterialTextView addressTextView,
      @NonNull ImageView locationInformationImageView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.addressImageView = addressImageView;
    this.addressLabel = addressLabel;
    this.addressTextView = addressTextView;
    this.locationInformationImageView = locationInformationImageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomerLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params here; attaching is left to addView,
    // so it happens only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.customer_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLocationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to the missing view, so the later lookups, the root
    // cast and the constructor are skipped.
    missingId: {
      id = R.id.addressImageView;
      ImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      MaterialTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      MaterialTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.locationInformationImageView;
      ImageView locationInformationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationInformationImageView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type could throw ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new CustomerLocationLayoutBinding((ConstraintLayout) rootView, addressImageView,
          addressLabel, addressTextView, locationInformationImageView, rootView_);
    }
    // Example: with addressTextView absent, id is R.id.addressTextView,
    // locationInformationImageView is never looked up, and the exception message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
