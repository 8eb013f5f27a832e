/*
 * Keeps typed references to the edit product dialog's views: a product name text and two text
 * views used as actions, inside a LinearLayout root. Either inflate method builds the layout and
 * passes its root to bind, which finds the three children by ID and hands them to the private
 * constructor. It throws if any child is absent.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * A collection of references to the views of the edit product dialog layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class EditProductDialogBinding implements ViewBinding {
    // The dialog content's top-level view, returned by getRoot as a LinearLayout.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView editProductButton;

    @NonNull
    public final MaterialTextView productNameTextView;

    @NonNull
    public final MaterialTextView removeProductButton;

    private EditProductDialogBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialTextView editProductButton,
            @NonNull MaterialTextView productNameTextView,
            @NonNull MaterialTextView removeProductButton) {
        this.rootView = rootView;
        this.editProductButton = editProductButton;
        this.productNameTextView = productNameTextView;
        this.removeProductButton = removeProductButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditProductDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, and parent only supplies layout params; with
        // attachToParent true, addView runs on parent directly, so parent must be non-null then.
        View root = inflater.inflate(R.layout.edit_product_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditProductDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it on the missing ID; if productNameTextView
    // is absent, id equals R.id.productNameTextView at the throw.
    missingId: {
      id = R.id.editProductButton;
      MaterialTextView editProductButton = ViewBindings.findChildViewById(rootView, id);
      if (editProductButton == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      MaterialTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.removeProductButton;
      MaterialTextView removeProductButton = ViewBindings.findChildViewById(rootView, id);
      if (removeProductButton == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type raises ClassCastException
      // here.
      return new EditProductDialogBinding((LinearLayout) rootView, editProductButton,
          productNameTextView, removeProductButton);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
