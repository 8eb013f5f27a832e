/*
 * Gives typed access to the views of the customer_name_card resource. These are a name input field
 * with its edit text, a label, a display text, a continue button, an edit button, and two
 * ConstraintLayout Group helpers for complete and incomplete states. inflate produces the tree,
 * and bind resolves the eight children by id, returning the binding only when every one is found.
 * Only references are stored; nothing here sets visibility, text or listeners.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * View binding for {@link R.layout#customer_name_card customer_name_card.xml}
 * file.
 */
public final class CustomerNameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper whose visibility is applied to the views it references,
   * so changing this field's visibility shows or hides several views at once.
   */
  @NonNull
  public final Group completeStateGroup;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText customerNameEdit;

  @NonNull
  public final MaterialTextView customerNameLabel;

  @NonNull
  public final MaterialTextView customerNameText;

  @NonNull
  public final ImageButton editCardButton;

  @NonNull
  public final Group incompleteStateGroup;

  @NonNull
  public final TextInputLayout inputField;

  private CustomerNameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group completeStateGroup, @NonNull MaterialButton continueButton,
      @NonNull TextInputEditText customerNameEdit, @NonNull MaterialTextView customerNameLabel,
      @NonNull MaterialTextView customerNameText, @NonNull ImageButton editCardButton,
      @NonNull Group incompleteStateGroup, @NonNull TextInputLayout inputField) {
    this.rootView = rootView;
    this.completeStateGroup = completeStateGroup;
    this.continueButton = continueButton;
    this.customerNameEdit = customerNameEdit;
    this.customerNameLabel = customerNameLabel;
    this.customerNameText = customerNameText;
    this.editCardButton = editCardButton;
    this.incompleteStateGroup = incompleteStateGroup;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent only used for layout params; attachToParent
    // true adds the root through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNameCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Most ids here are snake_case, such as complete_state_group and customer_name_edit, while the
    // fields are camelCase; continueButton is the exception, because its id matches its field
    // name. Each lookup breaks out on null, keeping id as the first missing view.
    missingId: {
      id = R.id.complete_state_group;
      Group completeStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeStateGroup == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.customer_name_edit;
      // The variable types fix the expected view classes; a view with this id that is not a
      // TextInputEditText throws ClassCastException here, not the missing-view exception.
      TextInputEditText customerNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerNameEdit == null) {
        break missingId;
      }

      id = R.id.customer_name_label;
      MaterialTextView customerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerNameLabel == null) {
        break missingId;
      }

      id = R.id.customer_name_text;
      MaterialTextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.edit_card_button;
      ImageButton editCardButton = ViewBindings.findChildViewById(rootView, id);
      if (editCardButton == null) {
        break missingId;
      }

      id = R.id.incomplete_state_group;
      Group incompleteStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (incompleteStateGroup == null) {
        break missingId;
      }

      id = R.id.input_field;
      TextInputLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new CustomerNameCardBinding((ConstraintLayout) rootView, completeStateGroup,
          continueButton, customerNameEdit, customerNameLabel, customerNameText, editCardButton,
          incompleteStateGroup, inputField);
    }
    // Example: if edit_card_button is missing, five lookups succeed and id is
    // R.id.edit_card_button. The two remaining lookups are skipped, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
