/*
 * Binds the instance_selection_layout: a code entry field inside its TextInputLayout, a confirm
 * button with a progress bar, an edit button and a description text. inflate builds the views and
 * passes the root to bind, which resolves six children by id in field order and throws on the
 * first one it cannot find. Unlike the other fields, instanceSelectionLayout is not searched for.
 * It is the root itself, so it and getRoot return the same object.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class InstanceSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmInstanceButton;

  @NonNull
  public final ProgressBar confirmInstanceProgressBar;

  @NonNull
  public final MaterialTextView descriptionTextView1;

  @NonNull
  public final ImageButton editInstanceButton;

  @NonNull
  public final TextInputEditText instanceCodeEditText;

  @NonNull
  public final TextInputLayout instanceCodeTextInputLayout;

  /**
   * Refers to the root view, not a child, so changes through it affect the whole layout exactly as
   * changes through getRoot would.
   */
  @NonNull
  public final ConstraintLayout instanceSelectionLayout;

  /**
   * bind passes the same reference for rootView and instanceSelectionLayout; the constructor does
   * not check this.
   */
  private InstanceSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmInstanceButton,
      @NonNull ProgressBar confirmInstanceProgressBar,
      @NonNull MaterialTextView descriptionTextView1, @NonNull ImageButton editInstanceButton,
      @NonNull TextInputEditText instanceCodeEditText,
      @NonNull TextInputLayout instanceCodeTextInputLayout,
      @NonNull ConstraintLayout instanceSelectionLayout) {
    this.rootView = rootView;
    this.confirmInstanceButton = confirmInstanceButton;
    this.confirmInstanceProgressBar = confirmInstanceProgressBar;
    this.descriptionTextView1 = descriptionTextView1;
    this.editInstanceButton = editInstanceButton;
    this.instanceCodeEditText = instanceCodeEditText;
    this.instanceCodeTextInputLayout = instanceCodeTextInputLayout;
    this.instanceSelectionLayout = instanceSelectionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstanceSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstanceSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, with parent
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.instance_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstanceSelectionLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. For example,
    // a layout lacking the edit button reports editInstanceButton after three successful lookups.
    missingId: {
      id = R.id.confirmInstanceButton;
      MaterialButton confirmInstanceButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmInstanceButton == null) {
        break missingId;
      }

      id = R.id.confirmInstanceProgressBar;
      ProgressBar confirmInstanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (confirmInstanceProgressBar == null) {
        break missingId;
      }

      id = R.id.descriptionTextView1;
      MaterialTextView descriptionTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView1 == null) {
        break missingId;
      }

      id = R.id.editInstanceButton;
      ImageButton editInstanceButton = ViewBindings.findChildViewById(rootView, id);
      if (editInstanceButton == null) {
        break missingId;
      }

      id = R.id.instanceCodeEditText;
      TextInputEditText instanceCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (instanceCodeEditText == null) {
        break missingId;
      }

      id = R.id.instanceCodeTextInputLayout;
      // TextInputLayout and its TextInputEditText are looked up separately from the same root, so
      // each must carry its own id in the layout.
      TextInputLayout instanceCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (instanceCodeTextInputLayout == null) {
        break missingId;
      }

      // No lookup is needed for the root. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout, before any binding is created.
      ConstraintLayout instanceSelectionLayout = (ConstraintLayout) rootView;

      return new InstanceSelectionLayoutBinding((ConstraintLayout) rootView, confirmInstanceButton,
          confirmInstanceProgressBar, descriptionTextView1, editInstanceButton, instanceCodeEditText,
          instanceCodeTextInputLayout, instanceSelectionLayout);
    }
    // Only the failure path reaches here; getResourceName formats the id as package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
