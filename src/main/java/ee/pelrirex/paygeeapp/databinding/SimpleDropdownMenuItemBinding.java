/*
 * Wraps the simple_dropdown_menu_item layout, whose root is itself a TextView, so the binding
 * holds that one view and looks up no children.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code simple_dropdown_menu_item.xml}. */
public final class SimpleDropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleDropdownMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropdownMenuItemBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null input throws with the message rootView. With no children
    // to verify, there is no missingId block.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when handed a view that is not a TextView.
    return new SimpleDropdownMenuItemBinding((TextView) rootView);
  }
}
