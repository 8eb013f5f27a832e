/*
 * Binds confirm_topup_dialog: a ConstraintLayout root with two buttons, a progress bar and two
 * text views. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * the five children in order and either builds the instance or throws naming the first missing id.
 * Because the constructor is private, every instance comes from bind with all of its views
 * present.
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
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class ConfirmTopupDialogBinding implements ViewBinding {
  /**
   * The root view, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialButton topUpButton;

  @NonNull
  public final MaterialTextView topUpDetails;

  /**
   * Private and only stores references; the null checks happen in bind before it is called.
   */
  private ConfirmTopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialButton topUpButton,
      @NonNull MaterialTextView topUpDetails) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.topUpButton = topUpButton;
    this.topUpDetails = topUpDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmTopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. addView runs only when attachToParent is true, and
   * parent must then be non-null or a NullPointerException follows.
   */
  @NonNull
  public static ConfirmTopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_topup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTopupDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so the break leaves it naming the view that was missing. For
    // example, if titleTextView is absent, cancelButton and progressBar were found and the last
    // two lookups are skipped.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.topUpDetails;
      MaterialTextView topUpDetails = ViewBindings.findChildViewById(rootView, id);
      if (topUpDetails == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ConfirmTopupDialogBinding((ConstraintLayout) rootView, cancelButton, progressBar,
          titleTextView, topUpButton, topUpDetails);
    }
    // getResourceName gives the readable name used in the message; a missing view becomes an
    // exception, never a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
