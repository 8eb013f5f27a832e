/*
 * Binds the snackbar_layout, a ConstraintLayout holding a button, an image, a progress bar and a
 * text view. inflate inflates it detached against the given parent and passes the root to bind.
 * bind resolves the four children by id and throws a NullPointerException naming the first one it
 * cannot find. The root is exposed twice, through getRoot and through the snackbarLayout field.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code snackbar_layout.xml}. */
public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton snackbarButton;

  @NonNull
  public final ImageView snackbarImageView;

  /**
   * Same object as the private rootView; both come from the cast of the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout snackbarLayout;

  @NonNull
  public final ProgressBar snackbarProgressBar;

  @NonNull
  public final MaterialTextView snackbarTextView;

  private SnackbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton snackbarButton, @NonNull ImageView snackbarImageView,
      @NonNull ConstraintLayout snackbarLayout, @NonNull ProgressBar snackbarProgressBar,
      @NonNull MaterialTextView snackbarTextView) {
    this.rootView = rootView;
    this.snackbarButton = snackbarButton;
    this.snackbarImageView = snackbarImageView;
    this.snackbarLayout = snackbarLayout;
    this.snackbarProgressBar = snackbarProgressBar;
    this.snackbarTextView = snackbarTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null. With snackbarImageView absent,
    // snackbarButton is found, id is left at R.id.snackbarImageView and the later views are never
    // searched.
    missingId: {
      id = R.id.snackbarButton;
      MaterialButton snackbarButton = ViewBindings.findChildViewById(rootView, id);
      if (snackbarButton == null) {
        break missingId;
      }

      id = R.id.snackbarImageView;
      ImageView snackbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarImageView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not test rootView itself. The
      // cast sits between lookups, so a wrong root type fails before the progress bar and text
      // view are checked.
      ConstraintLayout snackbarLayout = (ConstraintLayout) rootView;

      id = R.id.snackbarProgressBar;
      ProgressBar snackbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (snackbarProgressBar == null) {
        break missingId;
      }

      id = R.id.snackbarTextView;
      MaterialTextView snackbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTextView == null) {
        break missingId;
      }

      return new SnackbarLayoutBinding((ConstraintLayout) rootView, snackbarButton, snackbarImageView,
          snackbarLayout, snackbarProgressBar, snackbarTextView);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
