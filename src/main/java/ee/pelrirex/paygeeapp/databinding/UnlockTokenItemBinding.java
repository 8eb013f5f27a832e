/*
 * Binds one unlock token row layout, giving typed access to its date and token text views. bind
 * looks up both IDs under the row root and throws a NullPointerException naming the first one
 * missing. Otherwise it returns a binding built through the private constructor.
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

public final class UnlockTokenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only exposed here; this class never sets the view's text.
   */
  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final MaterialTextView tokenTextView;

  private UnlockTokenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateTextView, @NonNull MaterialTextView tokenTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.tokenTextView = tokenTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the row itself. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.unlock_token_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockTokenItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.tokenTextView;
      MaterialTextView tokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextView == null) {
        break missingId;
      }

      // Requires the row's root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException, after both lookups have succeeded.
      return new UnlockTokenItemBinding((ConstraintLayout) rootView, dateTextView, tokenTextView);
    }
    // If dateTextView is missing, the token lookup never runs, so only the date ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
