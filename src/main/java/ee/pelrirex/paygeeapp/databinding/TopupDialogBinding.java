/*
 * Binds the top-up dialog layout to typed fields for its title, description, currency label,
 * amount input and the top-up and cancel buttons. Both inflate overloads end in bind. bind
 * resolves the six IDs under the root in alphabetical order by ID name. It returns through the
 * private constructor only when all are found, otherwise throwing a NullPointerException naming
 * the first missing one.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class TopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView currencyTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialButton topUpButton;

  @NonNull
  public final MaterialTextView topUpDescriptionTextView;

  /**
   * Exposed as a TextInputEditText; this class applies no parsing or validation to whatever is
   * typed into it.
   */
  @NonNull
  public final TextInputEditText topUpEditText;

  private TopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialTextView currencyTextView,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialButton topUpButton,
      @NonNull MaterialTextView topUpDescriptionTextView,
      @NonNull TextInputEditText topUpEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.currencyTextView = currencyTextView;
    this.titleTextView = titleTextView;
    this.topUpButton = topUpButton;
    this.topUpDescriptionTextView = topUpDescriptionTextView;
    this.topUpEditText = topUpEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the layout's own root is returned. A true attachToParent with a null parent
    // makes the following addView throw NullPointerException.
    View root = inflater.inflate(R.layout.topup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      MaterialTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      // R.id.titleTextView is shared with the card layout's title, but the lookup is confined to
      // this rootView's subtree, so only this dialog's view is found.
      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topUpButton;
      MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.topUpDescriptionTextView;
      MaterialTextView topUpDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (topUpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.topUpEditText;
      TextInputEditText topUpEditText = ViewBindings.findChildViewById(rootView, id);
      if (topUpEditText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Swapping two MaterialTextView or
      // MaterialButton arguments would compile yet bind the wrong views.
      return new TopupDialogBinding((ConstraintLayout) rootView, cancelButton, currencyTextView,
          titleTextView, topUpButton, topUpDescriptionTextView, topUpEditText);
    }
    // Example: a layout lacking only topUpEditText passes five lookups and breaks on the sixth,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
