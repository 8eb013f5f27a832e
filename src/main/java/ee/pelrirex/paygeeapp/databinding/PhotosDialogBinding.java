/*
 * Binds the photos dialog layout, which holds an image view and a try-again button, to a typed
 * object. inflate builds R.layout.photos_dialog and calls bind. bind looks up the image first and
 * the button second and throws naming the first one missing, so a returned binding always has both
 * views.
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

import ee.pelrirex.paygeeapp.R;

public final class PhotosDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDialogView;

  @NonNull
  public final MaterialButton photosTryAgainButton;

  private PhotosDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDialogView, @NonNull MaterialButton photosTryAgainButton) {
    this.rootView = rootView;
    this.imageDialogView = imageDialogView;
    this.photosTryAgainButton = photosTryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the caller's flag alone decides whether addView attaches it.
    View root = inflater.inflate(R.layout.photos_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // If both views are missing, only imageDialogView is reported, because its check runs first.
      id = R.id.imageDialogView;
      ImageView imageDialogView = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogView == null) {
        break missingId;
      }

      id = R.id.photosTryAgainButton;
      MaterialButton photosTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (photosTryAgainButton == null) {
        break missingId;
      }

      // Reached only after both lookups returned views; the root must be a ConstraintLayout or the
      // cast throws.
      return new PhotosDialogBinding((ConstraintLayout) rootView, imageDialogView,
          photosTryAgainButton);
    }
    // The message carries the resource name of the missing id, e.g. ending in
    // id/photosTryAgainButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
