/*
 * Binds the manual_serial_dialog layout, exposing its root ConstraintLayout and a single
 * TextInputLayout. inflate creates the view tree, and bind checks that the input field is present
 * before building the object.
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

import com.google.android.material.textfield.TextInputLayout;

import ee.pelrirex.paygeeapp.R;

/**
 * ManualSerialDialogBinding class is the ViewBinding class for the {@link R.layout#manual_serial_dialog} layout file.
 */
public final class ManualSerialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the dialog's text field; its EditText is reached through this layout rather than through
   * a separate field.
   */
  @NonNull
  public final TextInputLayout serialTextInputLayout;

  private ManualSerialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout serialTextInputLayout) {
    this.rootView = rootView;
    this.serialTextInputLayout = serialTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSerialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualSerialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the dialog's root, not the parent, is returned and bound.
    // Attaching happens only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.manual_serial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSerialDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serialTextInputLayout;
      TextInputLayout serialTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialTextInputLayout == null) {
        break missingId;
      }

      // Reached only when the text field exists. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ManualSerialDialogBinding((ConstraintLayout) rootView, serialTextInputLayout);
    }
    // Reports the missing view by its resource name, in the form package:id/serialTextInputLayout,
    // rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
