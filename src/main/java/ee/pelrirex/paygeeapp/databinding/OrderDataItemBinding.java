/*
 * Gives typed access to the three child views of the order_data_item layout: a RecyclerView, a
 * text view and a plain view. inflate builds the tree and passes its root to bind. bind either
 * finds all three ids under that root and returns an instance, or throws NullPointerException
 * naming the first id that is missing.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class OrderDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final MaterialTextView sectionTitleTextView;

  /**
   * Typed as plain View, so whatever view class the layout uses for this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View separatorView;

  private OrderDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsRecyclerView, @NonNull MaterialTextView sectionTitleTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.productsRecyclerView = productsRecyclerView;
    this.sectionTitleTextView = sectionTitleTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root rather than parent. A given parent
    // only supplies layout params until the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDataItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run productsRecyclerView, sectionTitleTextView, separatorView. If the first two are
    // both missing, the break happens with id still at productsRecyclerView, so that name goes
    // into the message.
    missingId: {
      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      MaterialTextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new OrderDataItemBinding((ConstraintLayout) rootView, productsRecyclerView,
          sectionTitleTextView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
