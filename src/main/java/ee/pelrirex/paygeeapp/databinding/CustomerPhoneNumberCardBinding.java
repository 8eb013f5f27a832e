/*
 * Keeps typed references to the customer phone number card's views so callers reach them without
 * repeated ID lookups. Either inflate method builds the layout and passes its root to bind, which
 * finds each child by ID, stops with an exception if one is absent, and hands them all to the
 * private constructor. Callers then read the public final fields and place getRoot into the
 * screen. Since bind is the only path to an instance, every field is non-null once the object
 * exists.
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
 * A collection of references to the views of the customer phone number card layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CustomerPhoneNumberCardBinding implements ViewBinding {
    // The card's top-level view, kept private and exposed through getRoot so the ViewBinding
    // contract returns the exact ConstraintLayout type.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton callCustomerButton;

    // A ConstraintLayout Group, so one visibility change on it applies to every view it
    // references; incompleteStateGroup works the same way.
    @NonNull
    public final Group completeStateGroup;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialTextView customerNumberLabel;

    @NonNull
    public final MaterialTextView customerNumberText;

    @NonNull
    public final TextInputEditText customerPhoneEdit;

    @NonNull
    public final ImageButton editCardButton;

    @NonNull
    public final Group incompleteStateGroup;

    @NonNull
    public final TextInputLayout inputField;

    // Private, so instances come only from bind, which has already checked that every argument was
    // found.
    private CustomerPhoneNumberCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton callCustomerButton, @NonNull Group completeStateGroup,
            @NonNull MaterialButton continueButton, @NonNull MaterialTextView customerNumberLabel,
            @NonNull MaterialTextView customerNumberText,
            @NonNull TextInputEditText customerPhoneEdit, @NonNull ImageButton editCardButton,
            @NonNull Group incompleteStateGroup, @NonNull TextInputLayout inputField) {
        this.rootView = rootView;
        this.callCustomerButton = callCustomerButton;
        this.completeStateGroup = completeStateGroup;
        this.continueButton = continueButton;
        this.customerNumberLabel = customerNumberLabel;
        this.customerNumberText = customerNumberText;
        this.customerPhoneEdit = customerPhoneEdit;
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
    public static CustomerPhoneNumberCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerPhoneNumberCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and parent only supplies layout params;
        // attaching happens separately, so attachToParent true needs a non-null parent because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.customer_phone_number_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerPhoneNumberCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block past the return. Because id is set before
    // each lookup, it still holds the unfound ID after a break. For example, if
    // customer_phone_edit is absent, the first five lookups succeed, id equals
    // R.id.customer_phone_edit, and control falls to the throw.
    missingId: {
      id = R.id.call_customer_button;
      ImageButton callCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerButton == null) {
        break missingId;
      }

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

      id = R.id.customer_number_label;
      MaterialTextView customerNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberLabel == null) {
        break missingId;
      }

      id = R.id.customer_number_text;
      MaterialTextView customerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberText == null) {
        break missingId;
      }

      id = R.id.customer_phone_edit;
      TextInputEditText customerPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneEdit == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all children were found.
      return new CustomerPhoneNumberCardBinding((ConstraintLayout) rootView, callCustomerButton,
          completeStateGroup, continueButton, customerNumberLabel, customerNumberText,
          customerPhoneEdit, editCardButton, incompleteStateGroup, inputField);
    }
    // Converts the numeric ID to its package:type/entry name so the exception message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
