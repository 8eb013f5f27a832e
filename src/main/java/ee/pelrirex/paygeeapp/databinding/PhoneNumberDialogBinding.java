/*
 * Holds direct, typed references to the views of the phone number dialog layout: two buttons, the
 * phone and owner-description inputs, and a horizontally scrolling chip group. A caller gets an
 * instance in one of two ways: from inflate, which builds R.layout.phone_number_dialog and hands
 * its root to bind, or from bind on a view tree it already has. bind looks up all seven child
 * views by id and builds the object only when every one is found; otherwise it throws. Once built,
 * every field is final and non-null, and getRoot returns the dialog's top ConstraintLayout.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.pelrirex.paygeeapp.R;

public final class PhoneNumberDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelPhoneButton;

  @NonNull
  public final MaterialButton confirmPhoneButton;

  @NonNull
  public final TextInputLayout ownerDescriptionInputLayout;

  /**
   * The editable field that holds the entered text; phoneNumberInput is the separate
   * TextInputLayout around it, which owns hint and error display.
   */
  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final ChipGroup tagsChipGroup;

  @NonNull
  public final HorizontalScrollView tagsHorizontalScrollView;

  private PhoneNumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelPhoneButton, @NonNull MaterialButton confirmPhoneButton,
      @NonNull TextInputLayout ownerDescriptionInputLayout,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull TextInputLayout phoneNumberInput,
      @NonNull ChipGroup tagsChipGroup, @NonNull HorizontalScrollView tagsHorizontalScrollView) {
    this.rootView = rootView;
    this.cancelPhoneButton = cancelPhoneButton;
    this.confirmPhoneButton = confirmPhoneButton;
    this.ownerDescriptionInputLayout = ownerDescriptionInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInput = phoneNumberInput;
    this.tagsChipGroup = tagsChipGroup;
    this.tagsHorizontalScrollView = tagsHorizontalScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets a given parent still supply layout params
    // for the root, while attachment depends only on the caller's flag.
    View root = inflater.inflate(R.layout.phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so on a break id names exactly the absent view; e.g. if
      // phoneNumberEditText is missing, the first three lookups succeed, id holds
      // R.id.phoneNumberEditText, and the message ends in
      // ee.pelrirex.paygeeapp:id/phoneNumberEditText.
      id = R.id.cancelPhoneButton;
      MaterialButton cancelPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhoneButton == null) {
        break missingId;
      }

      id = R.id.confirmPhoneButton;
      MaterialButton confirmPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneButton == null) {
        break missingId;
      }

      id = R.id.ownerDescriptionInputLayout;
      TextInputLayout ownerDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerDescriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInput;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.tagsChipGroup;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      id = R.id.tagsHorizontalScrollView;
      HorizontalScrollView tagsHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagsHorizontalScrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new PhoneNumberDialogBinding((ConstraintLayout) rootView, cancelPhoneButton,
          confirmPhoneButton, ownerDescriptionInputLayout, phoneNumberEditText, phoneNumberInput,
          tagsChipGroup, tagsHorizontalScrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
