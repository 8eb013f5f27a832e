/*
 * Wraps the views of the handover_article_amount_item layout in one object whose public fields
 * give typed access to the title, amount and missing-items texts, the icon and the two amount
 * buttons. Both inflate overloads lead into bind, which looks up each required child by id. It
 * either builds the object or throws naming the first view it could not find. The fields are final
 * and set once in the private constructor, so a binding always reflects the view tree it was built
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

/**
 * Instances only come from bind, since the constructor is private; callers get one through inflate
 * or by binding an already inflated row view.
 */
public final class HandoverArticleAmountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final MaterialTextView articleTitleTextView;

  @NonNull
  public final ImageView decreaseAmountButton;

  @NonNull
  public final MaterialTextView handoverAmountTextView;

  @NonNull
  public final ImageView increaseAmountButton;

  @NonNull
  public final MaterialTextView missingItemsTextView;

  @NonNull
  public final ImageView productIcon;

  private HandoverArticleAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountLayout, @NonNull MaterialTextView articleTitleTextView,
      @NonNull ImageView decreaseAmountButton, @NonNull MaterialTextView handoverAmountTextView,
      @NonNull ImageView increaseAmountButton, @NonNull MaterialTextView missingItemsTextView,
      @NonNull ImageView productIcon) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.articleTitleTextView = articleTitleTextView;
    this.decreaseAmountButton = decreaseAmountButton;
    this.handoverAmountTextView = handoverAmountTextView;
    this.increaseAmountButton = increaseAmountButton;
    this.missingItemsTextView = missingItemsTextView;
    this.productIcon = productIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverArticleAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to derive layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverArticleAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout's own root rather than the
    // parent, which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.handover_article_amount_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverArticleAmountItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched
    // for. For example, if the title view is absent, the lookups stop after amountLayout and the
    // message names articleTitleTextView.
    missingId: {
      id = R.id.amountLayout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      MaterialTextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.decreaseAmountButton;
      ImageView decreaseAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseAmountButton == null) {
        break missingId;
      }

      id = R.id.handoverAmountTextView;
      MaterialTextView handoverAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (handoverAmountTextView == null) {
        break missingId;
      }

      id = R.id.increaseAmountButton;
      ImageView increaseAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseAmountButton == null) {
        break missingId;
      }

      id = R.id.missingItemsTextView;
      MaterialTextView missingItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (missingItemsTextView == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException here.
      return new HandoverArticleAmountItemBinding((ConstraintLayout) rootView, amountLayout,
          articleTitleTextView, decreaseAmountButton, handoverAmountTextView, increaseAmountButton,
          missingItemsTextView, productIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
