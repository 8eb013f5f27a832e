/*
 * Keeps references to the photos screen's views: an included toolbar wrapped in its own
 * ToolbarBinding, a continue button and a RecyclerView. inflate builds R.layout.photos_activity
 * and passes its root to bind. bind resolves the three views by id in that order and throws on the
 * first one it cannot find. getRoot returns the screen's top ConstraintLayout.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ee.pelrirex.paygeeapp.R;

public final class PhotosActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding built from the toolbar's root view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  @NonNull
  public final MaterialButton photosContinueButton;

  @NonNull
  public final RecyclerView photosRecyclerView;

  private PhotosActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fendavelToolbar, @NonNull MaterialButton photosContinueButton,
      @NonNull RecyclerView photosRecyclerView) {
    this.rootView = rootView;
    this.fendavelToolbar = fendavelToolbar;
    this.photosContinueButton = photosContinueButton;
    this.photosRecyclerView = photosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToRoot is false; the optional
    // addView below is what attaches the view.
    View root = inflater.inflate(R.layout.photos_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fendavelToolbar;
      // The toolbar is looked up as a plain View because only its root is needed here; the typed
      // wrapping follows.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind always receives a found
      // view.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.photosContinueButton;
      MaterialButton photosContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (photosContinueButton == null) {
        break missingId;
      }

      id = R.id.photosRecyclerView;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      return new PhotosActivityBinding((ConstraintLayout) rootView, binding_fendavelToolbar,
          photosContinueButton, photosRecyclerView);
    }
    // The message names whichever lookup failed; e.g. with only the list absent, it ends in
    // id/photosRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
