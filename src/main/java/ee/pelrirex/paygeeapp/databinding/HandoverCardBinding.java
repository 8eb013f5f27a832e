/*
 * Binds the handover_card layout: a continue button, an image, and two text views for the handover
 * state and the next step. bind resolves every public field once, and both inflate overloads call
 * it after inflation, so the card's views are read from these fields rather than looked up again.
 * A layout without one of the four ids makes bind throw instead of returning a partly filled
 * binding.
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

public final class HandoverCardBinding implements ViewBinding {
  /**
   * The card's outer ConstraintLayout; it is also the view on which bind ran all child searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueHandoverButton;

  @NonNull
  public final ImageView handoverImage;

  @NonNull
  public final MaterialTextView handoverStateTextView;

  @NonNull
  public final MaterialTextView nextStepTextView;

  private HandoverCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueHandoverButton, @NonNull ImageView handoverImage,
      @NonNull MaterialTextView handoverStateTextView,
      @NonNull MaterialTextView nextStepTextView) {
    this.rootView = rootView;
    this.continueHandoverButton = continueHandoverButton;
    this.handoverImage = handoverImage;
    this.handoverStateTextView = handoverStateTextView;
    this.nextStepTextView = nextStepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handover_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The labeled block lets every null check share one exit. Breaking out skips the return and
    // falls through to the error path, with id set to the view that was not found.
    missingId: {
      id = R.id.continueHandoverButton;
      MaterialButton continueHandoverButton = ViewBindings.findChildViewById(rootView, id);
      if (continueHandoverButton == null) {
        break missingId;
      }

      id = R.id.handoverImage;
      ImageView handoverImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverImage == null) {
        break missingId;
      }

      id = R.id.handoverStateTextView;
      MaterialTextView handoverStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (handoverStateTextView == null) {
        break missingId;
      }

      id = R.id.nextStepTextView;
      MaterialTextView nextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTextView == null) {
        break missingId;
      }

      return new HandoverCardBinding((ConstraintLayout) rootView, continueHandoverButton,
          handoverImage, handoverStateTextView, nextStepTextView);
    }
    // getResourceName resolves through the root's Resources; for example, a missing next-step text
    // yields a message ending in id/nextStepTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
