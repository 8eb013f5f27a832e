/*
 * Binds the sub_portfolio_error_component layout: an icon, a title, a subtitle and a retry button
 * inside a ConstraintLayout. inflate creates the tree and defers to bind.
 * SubPortfolioDetailActivityBinding and SubPortfolioFragmentBinding also call bind directly with
 * their included view. So the ConstraintLayout cast and all four lookups must hold for the
 * include's root, not only for a freshly inflated one.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SubPortfolioErrorComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView subPortfolioErrorIcon;

  /**
   * Declared as a plain TextView while the title is a MaterialTextView; the typed lookup casts the
   * found view, so the layout's widget must be a TextView or a subclass.
   */
  @NonNull
  public final TextView subPortfolioErrorSubtitle;

  @NonNull
  public final MaterialTextView subPortfolioErrorTitle;

  @NonNull
  public final MaterialButton tryAgainButton;

  private SubPortfolioErrorComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subPortfolioErrorIcon, @NonNull TextView subPortfolioErrorSubtitle,
      @NonNull MaterialTextView subPortfolioErrorTitle, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.subPortfolioErrorIcon = subPortfolioErrorIcon;
    this.subPortfolioErrorSubtitle = subPortfolioErrorSubtitle;
    this.subPortfolioErrorTitle = subPortfolioErrorTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPortfolioErrorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPortfolioErrorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching happens by
    // hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_portfolio_error_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run icon, subtitle, title, button. If both title and button are missing, the message
   * names subPortfolioErrorTitle, since the walk stops at the first gap.
   */
  @NonNull
  public static SubPortfolioErrorComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subPortfolioErrorIcon;
      ImageView subPortfolioErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioErrorIcon == null) {
        break missingId;
      }

      id = R.id.subPortfolioErrorSubtitle;
      TextView subPortfolioErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.subPortfolioErrorTitle;
      MaterialTextView subPortfolioErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioErrorTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new SubPortfolioErrorComponentBinding((ConstraintLayout) rootView,
          subPortfolioErrorIcon, subPortfolioErrorSubtitle, subPortfolioErrorTitle, tryAgainButton);
    }
    // When this class is bound from inside another screen, this exception surfaces through that
    // screen's bind call with this layout's id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
