/*
 * Binds customer_gender_card: a ConstraintLayout root holding a continue button, an edit
 * ImageButton, a radio group with a female radio button, and two text views. Both inflate
 * overloads inflate the layout and call bind, which looks up the six children in order and builds
 * the instance once all are found. Among radio buttons only femaleRadioButton has its own field;
 * any other buttons in genderRadioGroup are reachable only through the group.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class CustomerGenderCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A plain ImageButton rather than a Material button, so only framework ImageButton methods apply
   * to it.
   */
  @NonNull
  public final ImageButton editCardButton;

  @NonNull
  public final MaterialRadioButton femaleRadioButton;

  @NonNull
  public final MaterialTextView genderLabelTextView;

  /**
   * A RadioGroup keeps at most one child checked, and getCheckedRadioButtonId returns -1 when none
   * is checked.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final MaterialTextView selectedGenderTextView;

  /**
   * Private; bind is the only caller, after every view has been found.
   */
  private CustomerGenderCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ImageButton editCardButton,
      @NonNull MaterialRadioButton femaleRadioButton,
      @NonNull MaterialTextView genderLabelTextView, @NonNull RadioGroup genderRadioGroup,
      @NonNull MaterialTextView selectedGenderTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.editCardButton = editCardButton;
    this.femaleRadioButton = femaleRadioButton;
    this.genderLabelTextView = genderLabelTextView;
    this.genderRadioGroup = genderRadioGroup;
    this.selectedGenderTextView = selectedGenderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerGenderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. attachToParent true requires a
   * non-null parent, since addView is called on it afterwards.
   */
  @NonNull
  public static CustomerGenderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_gender_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerGenderCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups stop at the first null with id set to that view's id. For example, a missing
    // genderRadioGroup means four lookups passed and selectedGenderTextView is never searched.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.editCardButton;
      ImageButton editCardButton = ViewBindings.findChildViewById(rootView, id);
      if (editCardButton == null) {
        break missingId;
      }

      id = R.id.femaleRadioButton;
      MaterialRadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.genderLabelTextView;
      MaterialTextView genderLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderLabelTextView == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.selectedGenderTextView;
      MaterialTextView selectedGenderTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedGenderTextView == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CustomerGenderCardBinding((ConstraintLayout) rootView, continueButton,
          editCardButton, femaleRadioButton, genderLabelTextView, genderRadioGroup,
          selectedGenderTextView);
    }
    // Reached only through a break; the message reports the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
