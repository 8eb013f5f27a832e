/*
 * Binds the sync_activity layout, rooted at a ConstraintLayout, to nine typed child views: an
 * image, five text views, two buttons and a progress bar. Inflation goes through the inflate
 * overloads into bind, and bind can also be called on a root that already exists. Both routes
 * reach the private constructor only when every child was found. The binding keeps just these
 * final references, so callers read or change the views through its fields and reach the whole
 * screen through getRoot.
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

public final class SyncActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView companyLogoImageView;

  @NonNull
  public final MaterialTextView errorMessageTextView;

  @NonNull
  public final MaterialTextView percentageTextView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final MaterialTextView syncDoneTextView;

  @NonNull
  public final MaterialTextView syncMessageTextView;

  /**
   * A plain ProgressBar, unlike the Material widgets around it; bind assigns the lookup result to
   * this type, so the view with this ID must be a ProgressBar or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar syncProgressBar;

  @NonNull
  public final MaterialTextView welcomeMessageTextView;

  /**
   * Private, and its only caller is bind, which passes the views in parameter order; several
   * parameters share the MaterialTextView type, so an argument in the wrong position would still
   * compile and would set the wrong field.
   */
  private SyncActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView companyLogoImageView, @NonNull MaterialTextView errorMessageTextView,
      @NonNull MaterialTextView percentageTextView, @NonNull MaterialButton retryButton,
      @NonNull MaterialButton signOutButton, @NonNull MaterialTextView syncDoneTextView,
      @NonNull MaterialTextView syncMessageTextView, @NonNull ProgressBar syncProgressBar,
      @NonNull MaterialTextView welcomeMessageTextView) {
    this.rootView = rootView;
    this.companyLogoImageView = companyLogoImageView;
    this.errorMessageTextView = errorMessageTextView;
    this.percentageTextView = percentageTextView;
    this.retryButton = retryButton;
    this.signOutButton = signOutButton;
    this.syncDoneTextView = syncDoneTextView;
    this.syncMessageTextView = syncMessageTextView;
    this.syncProgressBar = syncProgressBar;
    this.welcomeMessageTextView = welcomeMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters from
    // parent without adding it; the addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sync_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, companyLogoImageView first and welcomeMessageTextView last, so
    // when two IDs are missing only the earlier one is reported.
    missingId: {
      id = R.id.companyLogoImageView;
      ImageView companyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      MaterialTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.percentageTextView;
      MaterialTextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.syncDoneTextView;
      MaterialTextView syncDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (syncDoneTextView == null) {
        break missingId;
      }

      id = R.id.syncMessageTextView;
      MaterialTextView syncMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (syncMessageTextView == null) {
        break missingId;
      }

      id = R.id.syncProgressBar;
      ProgressBar syncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      id = R.id.welcomeMessageTextView;
      MaterialTextView welcomeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; all nine
      // children are non-null by this point.
      return new SyncActivityBinding((ConstraintLayout) rootView, companyLogoImageView,
          errorMessageTextView, percentageTextView, retryButton, signOutButton, syncDoneTextView,
          syncMessageTextView, syncProgressBar, welcomeMessageTextView);
    }
    // id still holds the last attempted ID, for example R.id.retryButton if that lookup failed,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
