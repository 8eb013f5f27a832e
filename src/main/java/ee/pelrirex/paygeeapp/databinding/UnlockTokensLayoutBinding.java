/*
 * Binds the unlock tokens section: a LinearLayoutCompat holding a card, a label and a
 * RecyclerView. The root is kept twice: privately in rootView_, which getRoot returns, and
 * publicly in the field rootView, and bind passes the same view to both. bind casts the root
 * before any lookup, then resolves the three child IDs in order. It throws a NullPointerException
 * naming the first one missing.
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

public final class UnlockTokensLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root distinct from the public rootView field; both
   * hold the same LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  /**
   * Same object as getRoot(), exposed as a field so callers can reach the root without the
   * ViewBinding method.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView unlockTokensCard;

  @NonNull
  public final MaterialTextView unlockTokensLabel;

  @NonNull
  public final RecyclerView unlockTokensRecyclerView;

  private UnlockTokensLayoutBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView unlockTokensCard,
      @NonNull MaterialTextView unlockTokensLabel,
      @NonNull RecyclerView unlockTokensRecyclerView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.unlockTokensCard = unlockTokensCard;
    this.unlockTokensLabel = unlockTokensLabel;
    this.unlockTokensRecyclerView = unlockTokensRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static UnlockTokensLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockTokensLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unlock_tokens_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockTokensLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayoutCompat throws ClassCastException
    // even when all children exist. The other bindings here cast only at the end.
    LinearLayoutCompat rootView_ = (LinearLayoutCompat) rootView;

    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.unlockTokensCard;
      MaterialCardView unlockTokensCard = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensCard == null) {
        break missingId;
      }

      id = R.id.unlockTokensLabel;
      MaterialTextView unlockTokensLabel = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensLabel == null) {
        break missingId;
      }

      id = R.id.unlockTokensRecyclerView;
      RecyclerView unlockTokensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensRecyclerView == null) {
        break missingId;
      }

      // The arguments are the cast root and then rootView_, but both are the same view, so their
      // order makes no difference.
      return new UnlockTokensLayoutBinding((LinearLayoutCompat) rootView, rootView_,
          unlockTokensCard, unlockTokensLabel, unlockTokensRecyclerView);
    }
    // Example: with the card present and unlockTokensLabel absent, the first lookup passes and the
    // second breaks, so the message names unlockTokensLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
