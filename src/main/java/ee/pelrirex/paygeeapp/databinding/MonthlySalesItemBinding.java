/*
 * Binds one row of the monthly_sales_item layout, giving direct access to its root
 * ConstraintLayout and the single text view it holds. The static inflate methods build the row,
 * and bind verifies that the text view is present.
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

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * MonthlySalesItemBinding class is the ViewBinding class for the {@link R.layout#monthly_sales_item} layout file.
 */
public final class MonthlySalesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView monthlySalesText;

  private MonthlySalesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView monthlySalesText) {
    this.rootView = rootView;
    this.monthlySalesText = monthlySalesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row's root LayoutParams suited to that
    // parent. The row stays detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.monthly_sales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySalesItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out of this block to the exception below; otherwise the binding
    // is returned from inside the block.
    missingId: {
      id = R.id.monthlySalesText;
      MaterialTextView monthlySalesText = ViewBindings.findChildViewById(rootView, id);
      if (monthlySalesText == null) {
        break missingId;
      }

      return new MonthlySalesItemBinding((ConstraintLayout) rootView, monthlySalesText);
    }
    // There is only one lookup, so a failure here always names monthlySalesText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
