/*
 * Binds the lead_source_card resource: inflate builds a ConstraintLayout tree, bind finds ten
 * views by ID and passes them to the private constructor, and getRoot returns the root. Two
 * ConstraintLayout Group helpers, completeStateGroup and incompleteStateGroup, are bound alongside
 * the views, so callers can switch a set of views through one Group's visibility. The
 * TextInputLayout leadSourceDropdown and the AutoCompleteTextView are kept as separate fields. The
 * first missing ID stops binding with a NullPointerException that names it.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class LeadSourceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, not a drawn widget; changing its visibility affects the views it
   * references rather than a view of its own.
   */
  @NonNull
  public final Group completeStateGroup;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageButton editCardButton;

  /**
   * Second Group helper, bound the same way as completeStateGroup.
   */
  @NonNull
  public final Group incompleteStateGroup;

  /**
   * Declared as a plain AutoCompleteTextView, so any subclass with this ID binds; it is held apart
   * from the leadSourceDropdown wrapper.
   */
  @NonNull
  public final AutoCompleteTextView leadSourceAutocompleteTextView;

  /**
   * A TextInputLayout, not the text field itself; callers reach the editable view through it, for
   * example with getEditText.
   */
  @NonNull
  public final TextInputLayout leadSourceDescriptionInput;

  @NonNull
  public final TextInputLayout leadSourceDropdown;

  @NonNull
  public final MaterialTextView leadSourceLabelText;

  @NonNull
  public final MaterialTextView leadSourceText;

  @NonNull
  public final MaterialTextView nextStepTextView;

  /**
   * Reached only through bind, so every reference is non-null when it runs.
   */
  private LeadSourceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group completeStateGroup, @NonNull MaterialButton continueButton,
      @NonNull ImageButton editCardButton, @NonNull Group incompleteStateGroup,
      @NonNull AutoCompleteTextView leadSourceAutocompleteTextView,
      @NonNull TextInputLayout leadSourceDescriptionInput,
      @NonNull TextInputLayout leadSourceDropdown, @NonNull MaterialTextView leadSourceLabelText,
      @NonNull MaterialTextView leadSourceText, @NonNull MaterialTextView nextStepTextView) {
    this.rootView = rootView;
    this.completeStateGroup = completeStateGroup;
    this.continueButton = continueButton;
    this.editCardButton = editCardButton;
    this.incompleteStateGroup = incompleteStateGroup;
    this.leadSourceAutocompleteTextView = leadSourceAutocompleteTextView;
    this.leadSourceDescriptionInput = leadSourceDescriptionInput;
    this.leadSourceDropdown = leadSourceDropdown;
    this.leadSourceLabelText = leadSourceLabelText;
    this.leadSourceText = leadSourceText;
    this.nextStepTextView = nextStepTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadSourceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the view is added by hand so that bind
   * gets the card root rather than parent.
   */
  @NonNull
  public static LeadSourceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lead_source_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadSourceCardBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup so that the error path can name the missing view.
    int id;
    // Lookups go in field order and the first null breaks out; for example, a layout lacking
    // editCardButton stops at the third lookup and never checks the remaining seven.
    missingId: {
      id = R.id.completeStateGroup;
      Group completeStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeStateGroup == null) {
        break missingId;
      }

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

      id = R.id.incompleteStateGroup;
      Group incompleteStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (incompleteStateGroup == null) {
        break missingId;
      }

      id = R.id.leadSourceAutocompleteTextView;
      AutoCompleteTextView leadSourceAutocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceAutocompleteTextView == null) {
        break missingId;
      }

      id = R.id.leadSourceDescriptionInput;
      TextInputLayout leadSourceDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceDescriptionInput == null) {
        break missingId;
      }

      id = R.id.leadSourceDropdown;
      TextInputLayout leadSourceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceDropdown == null) {
        break missingId;
      }

      id = R.id.leadSourceLabelText;
      MaterialTextView leadSourceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceLabelText == null) {
        break missingId;
      }

      id = R.id.leadSourceText;
      MaterialTextView leadSourceText = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceText == null) {
        break missingId;
      }

      id = R.id.nextStepTextView;
      MaterialTextView nextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTextView == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root class could
      // throw ClassCastException.
      return new LeadSourceCardBinding((ConstraintLayout) rootView, completeStateGroup,
          continueButton, editCardButton, incompleteStateGroup, leadSourceAutocompleteTextView,
          leadSourceDescriptionInput, leadSourceDropdown, leadSourceLabelText, leadSourceText,
          nextStepTextView);
    }
    // Resolves the numeric ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
