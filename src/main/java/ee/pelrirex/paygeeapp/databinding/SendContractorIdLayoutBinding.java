/*
 * Binds the send_contractor_id_layout: under a ConstraintLayout root it holds a text input field
 * with its wrapper layout, a description text, a button and a progress bar. inflate inflates the
 * layout and hands the root to bind, and SendContractorIdActivityBinding also calls bind directly
 * on its included view. bind looks up the five children in order and throws a NullPointerException
 * for the first one missing, so every field is non-null once an instance exists.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code send_contractor_id_layout.xml}. */
public final class SendContractorIdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText contractorIdField;

  @NonNull
  public final MaterialTextView descriptionTextView2;

  @NonNull
  public final TextInputLayout inputField;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ProgressBar loginProgressBar;

  /**
   * Same ConstraintLayout as rootView, set by a cast in bind rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout sendContractorIdLayout;

  private SendContractorIdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText contractorIdField,
      @NonNull MaterialTextView descriptionTextView2, @NonNull TextInputLayout inputField,
      @NonNull MaterialButton loginButton, @NonNull ProgressBar loginProgressBar,
      @NonNull ConstraintLayout sendContractorIdLayout) {
    this.rootView = rootView;
    this.contractorIdField = contractorIdField;
    this.descriptionTextView2 = descriptionTextView2;
    this.inputField = inputField;
    this.loginButton = loginButton;
    this.loginProgressBar = loginProgressBar;
    this.sendContractorIdLayout = sendContractorIdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendContractorIdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendContractorIdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false, so layout params come from the parent while the
    // branch below does the attaching. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.send_contractor_id_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendContractorIdLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the view that failed.
    int id;
    missingId: {
      id = R.id.contractorIdField;
      TextInputEditText contractorIdField = ViewBindings.findChildViewById(rootView, id);
      if (contractorIdField == null) {
        break missingId;
      }

      id = R.id.descriptionTextView2;
      MaterialTextView descriptionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView2 == null) {
        break missingId;
      }

      // The resource entry is input_field while the field is inputField, so a missing view is
      // reported as id/input_field.
      id = R.id.input_field;
      TextInputLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root's own reference comes from a cast. A
      // root that is not a ConstraintLayout throws ClassCastException here, after all five lookups
      // have passed.
      ConstraintLayout sendContractorIdLayout = (ConstraintLayout) rootView;

      return new SendContractorIdLayoutBinding((ConstraintLayout) rootView, contractorIdField,
          descriptionTextView2, inputField, loginButton, loginProgressBar, sendContractorIdLayout);
    }
    // getResourceName gives the package:type/entry form, for example
    // "ee.pelrirex.paygeeapp:id/loginButton" when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
