/*
 * Binds the stock_item layout to typed view references. inflate builds the view tree from
 * R.layout.stock_item and hands its root to bind. bind looks up the icon and the two text views by
 * id. It then either returns an instance holding them or throws, naming the first id it could not
 * find. Every reference is final, so an instance stays tied to the one view tree it was built
 * from.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class StockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView primaryStockTextView;

  @NonNull
  public final ImageView stockIcon;

  @NonNull
  public final MaterialTextView stockNameTextView;

  private StockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView primaryStockTextView, @NonNull ImageView stockIcon,
      @NonNull MaterialTextView stockNameTextView) {
    this.rootView = rootView;
    this.primaryStockTextView = primaryStockTextView;
    this.stockIcon = stockIcon;
    this.stockNameTextView = stockNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the row will sit inside a known ViewGroup.
   */
  @NonNull
  public static StockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the layout's own root. When attachToParent
    // is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so a row missing both stockIcon and stockNameTextView reports
   * stockIcon first, e.g. Missing required view with ID: ee.pelrirex.paygeeapp:id/stockIcon.
   * rootView must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static StockItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.primaryStockTextView;
      MaterialTextView primaryStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryStockTextView == null) {
        break missingId;
      }

      id = R.id.stockIcon;
      ImageView stockIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockIcon == null) {
        break missingId;
      }

      id = R.id.stockNameTextView;
      MaterialTextView stockNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTextView == null) {
        break missingId;
      }

      return new StockItemBinding((ConstraintLayout) rootView, primaryStockTextView, stockIcon,
          stockNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
