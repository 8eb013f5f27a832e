/*
 * Binds the assessment data upload card, exposing its title and status texts, the upload and skip
 * buttons, a progress bar with its text, an error icon and text, and the ConstraintLayout Group
 * and Barrier helpers. bind looks up all twelve IDs under the root in a fixed order. The first
 * missing one ends the search with a NullPointerException carrying its resource name, and only a
 * full set reaches the private constructor. Both inflate overloads create the view tree and then
 * delegate to bind.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class UploadAssessmentDataCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView assessmentDataCompleteText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call shows or hides them all.
   */
  @NonNull
  public final Group buttonsGroup;

  @NonNull
  public final MaterialTextView cardTitleText;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the views it references;
   * it is looked up here like any other view.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * A separate Group from progressGroup, so showing one does not hide the other unless the caller
   * does so.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final MaterialButton skipUploadAssessmentDataButton;

  @NonNull
  public final MaterialButton uploadAssessmentDataButton;

  @NonNull
  public final ImageView uploadErrorIcon;

  @NonNull
  public final MaterialTextView uploadErrorText;

  /**
   * There are thirteen parameters, several of the same type: four MaterialTextView, three Group
   * and two MaterialButton. The call in bind must keep this exact order, since a swap would
   * compile and bind the wrong views.
   */
  private UploadAssessmentDataCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView assessmentDataCompleteText, @NonNull Group buttonsGroup,
      @NonNull MaterialTextView cardTitleText, @NonNull Barrier contentBarrier,
      @NonNull Group errorGroup, @NonNull ProgressBar progressBar,
      @NonNull Group progressGroup, @NonNull MaterialTextView progressText,
      @NonNull MaterialButton skipUploadAssessmentDataButton,
      @NonNull MaterialButton uploadAssessmentDataButton, @NonNull ImageView uploadErrorIcon,
      @NonNull MaterialTextView uploadErrorText) {
    this.rootView = rootView;
    this.assessmentDataCompleteText = assessmentDataCompleteText;
    this.buttonsGroup = buttonsGroup;
    this.cardTitleText = cardTitleText;
    this.contentBarrier = contentBarrier;
    this.errorGroup = errorGroup;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.progressText = progressText;
    this.skipUploadAssessmentDataButton = skipUploadAssessmentDataButton;
    this.uploadAssessmentDataButton = uploadAssessmentDataButton;
    this.uploadErrorIcon = uploadErrorIcon;
    this.uploadErrorText = uploadErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAssessmentDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadAssessmentDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; the root is attached afterwards if asked.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.upload_assessment_data_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadAssessmentDataCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.assessmentDataCompleteText;
      MaterialTextView assessmentDataCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDataCompleteText == null) {
        break missingId;
      }

      id = R.id.buttonsGroup;
      // Group and Barrier are children of the ConstraintLayout too, so the same ID search that
      // finds ordinary views finds them.
      Group buttonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      MaterialTextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      // The bar and progressGroup have distinct IDs, and each is required on its own.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.skipUploadAssessmentDataButton;
      MaterialButton skipUploadAssessmentDataButton = ViewBindings.findChildViewById(rootView, id);
      if (skipUploadAssessmentDataButton == null) {
        break missingId;
      }

      id = R.id.uploadAssessmentDataButton;
      MaterialButton uploadAssessmentDataButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadAssessmentDataButton == null) {
        break missingId;
      }

      id = R.id.uploadErrorIcon;
      ImageView uploadErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorIcon == null) {
        break missingId;
      }

      id = R.id.uploadErrorText;
      MaterialTextView uploadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new UploadAssessmentDataCardBinding((ConstraintLayout) rootView,
          assessmentDataCompleteText, buttonsGroup, cardTitleText, contentBarrier, errorGroup,
          progressBar, progressGroup, progressText, skipUploadAssessmentDataButton,
          uploadAssessmentDataButton, uploadErrorIcon, uploadErrorText);
    }
    // Example: with only uploadErrorIcon and uploadErrorText missing, ten lookups pass and
    // uploadErrorIcon breaks the block, so the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
