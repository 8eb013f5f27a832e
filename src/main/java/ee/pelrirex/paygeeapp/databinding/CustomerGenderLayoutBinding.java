/*
 * Gives typed access to the views of the customer_gender_layout resource. Both inflate variants
 * inflate the layout and pass its root to bind. bind looks up three child views by id, casts the
 * root to ConstraintLayout and stores them all in final fields, or throws when a child is missing.
 * The root is kept twice: as private rootView_, which getRoot returns, and as public rootView,
 * both set from the same cast.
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
 * View binding for {@link R.layout#customer_gender_layout customer_gender_layout.xml}
 * file.
 */
public final class CustomerGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView genderImageView;

  @NonNull
  public final MaterialTextView genderLabelTextView;

  @NonNull
  public final MaterialTextView genderTextView;

  @NonNull
  public final ConstraintLayout rootView;

  private CustomerGenderLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView genderImageView, @NonNull MaterialTextView genderLabelTextView,
      @NonNull MaterialTextView genderTextView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.genderImageView = genderImageView;
    this.genderLabelTextView = genderLabelTextView;
    this.genderTextView = genderTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomerGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always done here by addView; attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.customer_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerGenderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it wanted, so the
    // code after the block names the first missing view and later views are not checked.
    missingId: {
      id = R.id.genderImageView;
      ImageView genderImageView = ViewBindings.findChildViewById(rootView, id);
      if (genderImageView == null) {
        break missingId;
      }

      id = R.id.genderLabelTextView;
      MaterialTextView genderLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderLabelTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      MaterialTextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new CustomerGenderLayoutBinding((ConstraintLayout) rootView, genderImageView,
          genderLabelTextView, genderTextView, rootView_);
    }
    // For example, if genderLabelTextView is absent, id holds R.id.genderLabelTextView and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
