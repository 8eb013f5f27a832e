/*
 * Binds the my_stocks_fragment layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up the progress bar and the recycler
 * view by id and stores them with the root. The root itself also serves as stocksContainer, so
 * getRoot and stocksContainer reach the same CoordinatorLayout.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

public final class MyStocksFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout stocksContainer;

  @NonNull
  public final ProgressBar stocksProgressBar;

  @NonNull
  public final RecyclerView stocksRecyclerView;

  private MyStocksFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout stocksContainer, @NonNull ProgressBar stocksProgressBar,
      @NonNull RecyclerView stocksRecyclerView) {
    this.rootView = rootView;
    this.stocksContainer = stocksContainer;
    this.stocksProgressBar = stocksProgressBar;
    this.stocksRecyclerView = stocksRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStocksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // XML layout attributes are not applied until a caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStocksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout params for that parent but
    // leaves adding to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_stocks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStocksFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when both children exist.
      CoordinatorLayout stocksContainer = (CoordinatorLayout) rootView;

      id = R.id.stocksProgressBar;
      ProgressBar stocksProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stocksProgressBar == null) {
        break missingId;
      }

      id = R.id.stocksRecyclerView;
      RecyclerView stocksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stocksRecyclerView == null) {
        break missingId;
      }

      return new MyStocksFragmentBinding((CoordinatorLayout) rootView, stocksContainer,
          stocksProgressBar, stocksRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
