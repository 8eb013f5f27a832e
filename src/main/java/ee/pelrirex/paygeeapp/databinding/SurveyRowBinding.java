/*
 * Binds the survey_row layout, rooted at a ConstraintLayout, to references for its two ImageViews
 * and one text view. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up all three children and builds the binding only if each one is found.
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

public final class SurveyRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final MaterialTextView surveyName;

  /**
   * Private so that instances come only from bind, after all three lookups have succeeded.
   */
  private SurveyRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmarkImage,
      @NonNull ImageView rightArrow, @NonNull MaterialTextView surveyName) {
    this.rootView = rootView;
    this.checkmarkImage = checkmarkImage;
    this.rightArrow = rightArrow;
    this.surveyName = surveyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout parameters; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // On the first failed lookup, break leaves the block with id naming that view; for example, a
    // missing rightArrow leaves id at R.id.rightArrow for the message below.
    missingId: {
      id = R.id.checkmarkImage;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.surveyName;
      MaterialTextView surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SurveyRowBinding((ConstraintLayout) rootView, checkmarkImage, rightArrow,
          surveyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
