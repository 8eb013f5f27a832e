/*
 * Gives typed access to the views of the customer_header resource: a call button, an avatar image,
 * two text views and the root itself. inflate builds the view tree and hands its root to bind,
 * which resolves each child by id in a fixed order and returns a binding only when all are found.
 * The root is exposed both through getRoot and as customerHeaderLayout, which hold the same
 * ConstraintLayout.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * View binding for {@link R.layout#customer_header customer_header.xml}
 * file.
 */
public final class CustomerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton callImageButton;

  @NonNull
  public final ImageView customerAvatarImage;

  @NonNull
  public final ConstraintLayout customerHeaderLayout;

  @NonNull
  public final MaterialTextView customerIdTextView;

  @NonNull
  public final MaterialTextView customerNameTextView;

  private CustomerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton callImageButton, @NonNull ImageView customerAvatarImage,
      @NonNull ConstraintLayout customerHeaderLayout,
      @NonNull MaterialTextView customerIdTextView,
      @NonNull MaterialTextView customerNameTextView) {
    this.rootView = rootView;
    this.callImageButton = callImageButton;
    this.customerAvatarImage = customerAvatarImage;
    this.customerHeaderLayout = customerHeaderLayout;
    this.customerIdTextView = customerIdTextView;
    this.customerNameTextView = customerNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attaching is done by addView below only when asked; a
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.callImageButton;
      ImageButton callImageButton = ViewBindings.findChildViewById(rootView, id);
      if (callImageButton == null) {
        break missingId;
      }

      id = R.id.customerAvatarImage;
      ImageView customerAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (customerAvatarImage == null) {
        break missingId;
      }

      // The header layout is the root itself, so it comes from a cast rather than a lookup and id
      // is left unchanged; a root that is not a ConstraintLayout throws ClassCastException here,
      // not the missing-view exception.
      ConstraintLayout customerHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.customerIdTextView;
      MaterialTextView customerIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerIdTextView == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      MaterialTextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextView == null) {
        break missingId;
      }

      return new CustomerHeaderBinding((ConstraintLayout) rootView, callImageButton,
          customerAvatarImage, customerHeaderLayout, customerIdTextView, customerNameTextView);
    }
    // id holds the last id tried, so the message names the first view not found; with no
    // customerIdTextView, for example, the lookup of customerNameTextView never runs and the
    // message carries the customerIdTextView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
