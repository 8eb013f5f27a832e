/*
 * Gives typed access to the views of the photos card layout: a header text, a next-step text, a
 * placeholder image, and continue and skip buttons. Instances come either from inflate, which
 * builds R.layout.photos_card and delegates to bind, or from bind called directly on an existing
 * tree. bind resolves the five views by id in a fixed order and stops at the first one missing,
 * reporting its resource name in a NullPointerException. A constructed binding therefore never
 * holds a null field.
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

public final class PhotosCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id name with the button in PhotosActivityBinding; each binding searches only under
   * its own root, so the two do not clash.
   */
  @NonNull
  public final MaterialButton photosContinueButton;

  @NonNull
  public final MaterialTextView photosHeaderText;

  @NonNull
  public final MaterialTextView photosNextStepText;

  @NonNull
  public final ImageView photosPlaceholderImage;

  @NonNull
  public final MaterialButton photosSkipButton;

  private PhotosCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton photosContinueButton,
      @NonNull MaterialTextView photosHeaderText, @NonNull MaterialTextView photosNextStepText,
      @NonNull ImageView photosPlaceholderImage, @NonNull MaterialButton photosSkipButton) {
    this.rootView = rootView;
    this.photosContinueButton = photosContinueButton;
    this.photosHeaderText = photosHeaderText;
    this.photosNextStepText = photosNextStepText;
    this.photosPlaceholderImage = photosPlaceholderImage;
    this.photosSkipButton = photosSkipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.photos_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing:
      // with both buttons absent, only photosContinueButton is named.
      id = R.id.photosContinueButton;
      MaterialButton photosContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (photosContinueButton == null) {
        break missingId;
      }

      id = R.id.photosHeaderText;
      MaterialTextView photosHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (photosHeaderText == null) {
        break missingId;
      }

      id = R.id.photosNextStepText;
      MaterialTextView photosNextStepText = ViewBindings.findChildViewById(rootView, id);
      if (photosNextStepText == null) {
        break missingId;
      }

      id = R.id.photosPlaceholderImage;
      ImageView photosPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (photosPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.photosSkipButton;
      MaterialButton photosSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (photosSkipButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new PhotosCardBinding((ConstraintLayout) rootView, photosContinueButton,
          photosHeaderText, photosNextStepText, photosPlaceholderImage, photosSkipButton);
    }
    // Converts the failing id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
