/*
 * Wraps card_view, whose root is a MaterialCardView, and does no child lookups. bind casts the
 * given view and stores it both as the private root and as the public cardContent field, so both
 * refer to the same card.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ee.pelrirex.paygeeapp.R;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContent;

  private CardViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardContent) {
    this.rootView = rootView;
    this.cardContent = cardContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same attach rule as the other bindings: the inflater never attaches, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only place a null root is reported, by name,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialCardView.
    MaterialCardView cardContent = (MaterialCardView) rootView;

    return new CardViewBinding((MaterialCardView) rootView, cardContent);
  }
}
