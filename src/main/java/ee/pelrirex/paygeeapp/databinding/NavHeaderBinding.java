/*
 * Binds the nav_header layout, a ConstraintLayout root holding four MaterialTextViews and two
 * ImageViews, to public final fields. inflate builds the tree from the layout resource and passes
 * the root to bind. bind finds all six children by id in field order and stops at the first absent
 * one, throwing with its resource name; otherwise it wraps them with the root.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView balanceTextView;

  @NonNull
  public final MaterialTextView balanceUpdateTextView;

  @NonNull
  public final ImageView brandingImageView;

  @NonNull
  public final MaterialTextView userNameIdView;

  @NonNull
  public final MaterialTextView userNameTextView;

  @NonNull
  public final ImageView walletImageView;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private NavHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView balanceTextView, @NonNull MaterialTextView balanceUpdateTextView,
      @NonNull ImageView brandingImageView, @NonNull MaterialTextView userNameIdView,
      @NonNull MaterialTextView userNameTextView, @NonNull ImageView walletImageView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.balanceUpdateTextView = balanceUpdateTextView;
    this.brandingImageView = brandingImageView;
    this.userNameIdView = userNameIdView;
    this.userNameTextView = userNameTextView;
    this.walletImageView = walletImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params until a
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's params for it, even though attaching is
    // left to the next lines.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.balanceTextView;
      // A view with this id but another class throws ClassCastException here, since the generic
      // return is cast to the declared type.
      MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.balanceUpdateTextView;
      MaterialTextView balanceUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceUpdateTextView == null) {
        break missingId;
      }

      id = R.id.brandingImageView;
      ImageView brandingImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandingImageView == null) {
        break missingId;
      }

      id = R.id.userNameIdView;
      MaterialTextView userNameIdView = ViewBindings.findChildViewById(rootView, id);
      if (userNameIdView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      MaterialTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.walletImageView;
      ImageView walletImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletImageView == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout fails after the six
      // lookups succeed.
      return new NavHeaderBinding((ConstraintLayout) rootView, balanceTextView,
          balanceUpdateTextView, brandingImageView, userNameIdView, userNameTextView,
          walletImageView);
    }
    // For example, if walletImageView alone is absent, id still holds R.id.walletImageView and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
