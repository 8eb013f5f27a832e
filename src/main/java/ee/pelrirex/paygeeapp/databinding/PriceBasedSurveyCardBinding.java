/*
 * Binds a survey card layout's root ConstraintLayout and nine child views to public final fields:
 * three ConstraintLayout Groups, three MaterialTextViews, a MaterialButton, an ImageView and a
 * RecyclerView. Both inflate overloads inflate R.layout.price_based_survey_card and pass the root
 * to bind, which resolves every id in order and only then calls the private constructor. If any id
 * is absent, bind throws a NullPointerException naming the first missing one, so a returned
 * binding always has every field set.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class PriceBasedSurveyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Group fields are views with ids in the tree like the others, so a layout that drops one of
   * them fails in bind exactly as a missing text view would.
   */
  @NonNull
  public final Group completeGroup;

  @NonNull
  public final MaterialTextView completeTextView;

  @NonNull
  public final MaterialButton fillOutSingleSurveyButton;

  @NonNull
  public final Group multipleSurveysGroup;

  @NonNull
  public final MaterialTextView nextStepTextView;

  @NonNull
  public final Group singleSurveyGroup;

  @NonNull
  public final MaterialTextView singleSurveyText;

  @NonNull
  public final ImageView surveyImage;

  /**
   * Bound as a plain RecyclerView; bind sets no adapter or layout manager, so both are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView surveysRecyclerView;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views.
   */
  private PriceBasedSurveyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group completeGroup, @NonNull MaterialTextView completeTextView,
      @NonNull MaterialButton fillOutSingleSurveyButton, @NonNull Group multipleSurveysGroup,
      @NonNull MaterialTextView nextStepTextView, @NonNull Group singleSurveyGroup,
      @NonNull MaterialTextView singleSurveyText, @NonNull ImageView surveyImage,
      @NonNull RecyclerView surveysRecyclerView) {
    this.rootView = rootView;
    this.completeGroup = completeGroup;
    this.completeTextView = completeTextView;
    this.fillOutSingleSurveyButton = fillOutSingleSurveyButton;
    this.multipleSurveysGroup = multipleSurveysGroup;
    this.nextStepTextView = nextStepTextView;
    this.singleSurveyGroup = singleSurveyGroup;
    this.singleSurveyText = singleSurveyText;
    this.surveyImage = surveyImage;
    this.surveysRecyclerView = surveysRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static PriceBasedSurveyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBasedSurveyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because attaching there would make it return
    // the parent, while bind must receive the card's own root; passing parent still lets layout
    // params be generated.
    View root = inflater.inflate(R.layout.price_based_survey_card, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so at the break it holds the first id that came back
   * null. For example, if multipleSurveysGroup is absent, the first three lookups succeed, the
   * fourth breaks, and the remaining ids are never checked.
   */
  @NonNull
  public static PriceBasedSurveyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.completeGroup;
      Group completeGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeGroup == null) {
        break missingId;
      }

      id = R.id.completeTextView;
      MaterialTextView completeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeTextView == null) {
        break missingId;
      }

      id = R.id.fillOutSingleSurveyButton;
      MaterialButton fillOutSingleSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (fillOutSingleSurveyButton == null) {
        break missingId;
      }

      id = R.id.multipleSurveysGroup;
      Group multipleSurveysGroup = ViewBindings.findChildViewById(rootView, id);
      if (multipleSurveysGroup == null) {
        break missingId;
      }

      id = R.id.nextStepTextView;
      MaterialTextView nextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTextView == null) {
        break missingId;
      }

      id = R.id.singleSurveyGroup;
      Group singleSurveyGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleSurveyGroup == null) {
        break missingId;
      }

      id = R.id.singleSurveyText;
      MaterialTextView singleSurveyText = ViewBindings.findChildViewById(rootView, id);
      if (singleSurveyText == null) {
        break missingId;
      }

      id = R.id.surveyImage;
      ImageView surveyImage = ViewBindings.findChildViewById(rootView, id);
      if (surveyImage == null) {
        break missingId;
      }

      id = R.id.surveysRecyclerView;
      RecyclerView surveysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (surveysRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PriceBasedSurveyCardBinding((ConstraintLayout) rootView, completeGroup,
          completeTextView, fillOutSingleSurveyButton, multipleSurveysGroup, nextStepTextView,
          singleSurveyGroup, singleSurveyText, surveyImage, surveysRecyclerView);
    }
    // Turns the failed numeric id into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
