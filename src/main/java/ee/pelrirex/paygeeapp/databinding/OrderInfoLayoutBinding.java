/*
 * Gives typed access to the order_info_layout tree, whose root is a LinearLayoutCompat holding a
 * card, a RecyclerView and a label. Both inflate overloads go through bind. bind finds the three
 * child ids in order and builds an instance, or throws NullPointerException naming the first
 * missing one. The root itself is exposed twice, through getRoot and through a public field.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class OrderInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * one cast root view for both constructor arguments.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final MaterialCardView orderCard;

  @NonNull
  public final RecyclerView orderItemsRecyclerView;

  @NonNull
  public final MaterialTextView orderLabel;

  /**
   * Public handle to the root. bind does no separate lookup for it; it simply receives the view
   * passed to bind.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  private OrderInfoLayoutBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull MaterialCardView orderCard, @NonNull RecyclerView orderItemsRecyclerView,
      @NonNull MaterialTextView orderLabel, @NonNull LinearLayoutCompat rootView) {
    this.rootView_ = rootView_;
    this.orderCard = orderCard;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.orderLabel = orderLabel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, and a non-null parent only supplies
    // layout params. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order of lookups: orderCard, orderItemsRecyclerView, orderLabel. The first one that returns
    // null leaves id set to its own id and breaks to the throw.
    missingId: {
      id = R.id.orderCard;
      MaterialCardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.orderItemsRecyclerView;
      RecyclerView orderItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderLabel;
      MaterialTextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException before the
      // constructor runs. The same view is cast again for the first constructor argument.
      LinearLayoutCompat rootView_ = (LinearLayoutCompat) rootView;

      return new OrderInfoLayoutBinding((LinearLayoutCompat) rootView, orderCard,
          orderItemsRecyclerView, orderLabel, rootView_);
    }
    // For a missing orderLabel, the message ends with the package name followed by id/orderLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
