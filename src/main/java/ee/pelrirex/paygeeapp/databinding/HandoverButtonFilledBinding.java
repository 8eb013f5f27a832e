/*
 * Holds the action button, title text and icon of the handover_button_filled layout as final typed
 * fields. inflate builds the view tree and hands its root to bind. bind checks the three children
 * in a fixed order and builds the object only if all are present.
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

public final class HandoverButtonFilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView articleTitleTextView;

  @NonNull
  public final ImageView productIcon;

  private HandoverButtonFilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView articleTitleTextView,
      @NonNull ImageView productIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.articleTitleTextView = articleTitleTextView;
    this.productIcon = productIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a new wrapper.
    return rootView;
  }

  @NonNull
  public static HandoverButtonFilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverButtonFilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout parameters here; whether the row joins the parent
    // is decided by attachToParent below.
    View root = inflater.inflate(R.layout.handover_button_filled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverButtonFilledBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      MaterialTextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new HandoverButtonFilledBinding((ConstraintLayout) rootView, actionButton,
          articleTitleTextView, productIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
