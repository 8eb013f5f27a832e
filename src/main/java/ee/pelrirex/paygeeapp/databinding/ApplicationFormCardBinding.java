/*
 * Binds a card layout made of an image, a continue button and two text views, and gives callers
 * typed, non-null references to them. inflate builds the view tree and passes it to bind, which
 * looks up all four children and only then wraps them together with the root.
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

/**
 * Holds only final view references, set once in the private constructor, and keeps no other state.
 */
public final class ApplicationFormCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applicationSurveyImage;

  @NonNull
  public final MaterialButton continueFormButton;

  @NonNull
  public final MaterialTextView formStateTextView;

  @NonNull
  public final MaterialTextView nextStepTextView;

  /**
   * Private, so only bind can create an instance, after its null checks.
   */
  private ApplicationFormCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applicationSurveyImage, @NonNull MaterialButton continueFormButton,
      @NonNull MaterialTextView formStateTextView, @NonNull MaterialTextView nextStepTextView) {
    this.rootView = rootView;
    this.applicationSurveyImage = applicationSurveyImage;
    this.continueFormButton = continueFormButton;
    this.formStateTextView = formStateTextView;
    this.nextStepTextView = nextStepTextView;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, which is the object the caller adds to
   * its parent or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationFormCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false so the card itself comes back for bind. parent only
   * provides LayoutParams, and it must be non-null when attachToParent is true because addView is
   * called on it.
   */
  @NonNull
  public static ApplicationFormCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.application_form_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing child raises NullPointerException naming it,
   * for example ee.pelrirex.paygeeapp:id/nextStepTextView. A root of another type gets past every
   * lookup and then fails the final cast with ClassCastException.
   */
  @NonNull
  public static ApplicationFormCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.applicationSurveyImage;
      // Returns null when no descendant of the root has this id; the root view itself is not
      // searched.
      ImageView applicationSurveyImage = ViewBindings.findChildViewById(rootView, id);
      if (applicationSurveyImage == null) {
        break missingId;
      }

      id = R.id.continueFormButton;
      MaterialButton continueFormButton = ViewBindings.findChildViewById(rootView, id);
      if (continueFormButton == null) {
        break missingId;
      }

      id = R.id.formStateTextView;
      MaterialTextView formStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (formStateTextView == null) {
        break missingId;
      }

      id = R.id.nextStepTextView;
      MaterialTextView nextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTextView == null) {
        break missingId;
      }

      return new ApplicationFormCardBinding((ConstraintLayout) rootView, applicationSurveyImage,
          continueFormButton, formStateTextView, nextStepTextView);
    }
    // Reached only through a break; id then holds the failed lookup, and getResourceName turns it
    // into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
