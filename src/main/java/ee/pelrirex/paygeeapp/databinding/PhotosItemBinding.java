/*
 * Holds typed references to one photo entry's views: an image, a caption text, and buttons
 * labelled by their ids for choosing and taking a photo. inflate builds R.layout.photos_item and
 * hands the root to bind. bind resolves the four views by id in a fixed order and throws on the
 * first absent one. getRoot returns the entry's top ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class PhotosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton photosChooseButton;

  @NonNull
  public final ImageView photosImageView;

  @NonNull
  public final MaterialButton photosTakeButton;

  @NonNull
  public final MaterialTextView photosText;

  private PhotosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton photosChooseButton, @NonNull ImageView photosImageView,
      @NonNull MaterialButton photosTakeButton, @NonNull MaterialTextView photosText) {
    this.rootView = rootView;
    this.photosChooseButton = photosChooseButton;
    this.photosImageView = photosImageView;
    this.photosTakeButton = photosTakeButton;
    this.photosText = photosText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the entry has no parent-derived layout params; callers placing it in a
    // container usually use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the entry receives the parent's layout params
    // without being added; a container that attaches children itself, as RecyclerView does, needs
    // exactly that.
    View root = inflater.inflate(R.layout.photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run choose button, image, take button, text, so with several views missing the
      // earliest in this order is the one named.
      id = R.id.photosChooseButton;
      MaterialButton photosChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (photosChooseButton == null) {
        break missingId;
      }

      id = R.id.photosImageView;
      ImageView photosImageView = ViewBindings.findChildViewById(rootView, id);
      if (photosImageView == null) {
        break missingId;
      }

      id = R.id.photosTakeButton;
      MaterialButton photosTakeButton = ViewBindings.findChildViewById(rootView, id);
      if (photosTakeButton == null) {
        break missingId;
      }

      id = R.id.photosText;
      MaterialTextView photosText = ViewBindings.findChildViewById(rootView, id);
      if (photosText == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      return new PhotosItemBinding((ConstraintLayout) rootView, photosChooseButton, photosImageView,
          photosTakeButton, photosText);
    }
    // The message carries the readable resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
