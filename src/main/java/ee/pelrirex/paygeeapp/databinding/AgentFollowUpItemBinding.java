/*
 * Wraps the inflated follow-up item, whose root is a CardView, and exposes typed references to its
 * call button, image, text views and constraint barrier. inflate builds the tree and passes it to
 * bind, and bind can also take a tree that already exists. bind looks up each child by id in a
 * fixed order and throws on the first one missing. Only then does it cast the root and call the
 * private constructor, so a returned object holds ten non-null children.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class AgentFollowUpItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; unlike the other fields it is private and is never
   * looked up by id, only cast from the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton callCustomerButton;

  @NonNull
  public final MaterialTextView catchUpAmountTextView;

  @NonNull
  public final ImageView customerImageView;

  @NonNull
  public final MaterialTextView customerNameTextView;

  @NonNull
  public final MaterialTextView customerPhoneNumberTextView;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references; it is
   * still required, so a layout without it fails bind.
   */
  @NonNull
  public final Barrier lockedBarrier;

  @NonNull
  public final AppCompatTextView lockedTextView;

  @NonNull
  public final MaterialTextView missingToQualityTextView;

  @NonNull
  public final MaterialTextView statusTextview;

  @NonNull
  public final AppCompatTextView unlockedTextView;

  /**
   * Only bind calls this, after it has checked every argument for null, so the constructor stores
   * them without checks.
   */
  private AgentFollowUpItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton callCustomerButton,
      @NonNull MaterialTextView catchUpAmountTextView, @NonNull ImageView customerImageView,
      @NonNull MaterialTextView customerNameTextView,
      @NonNull MaterialTextView customerPhoneNumberTextView, @NonNull Barrier lockedBarrier,
      @NonNull AppCompatTextView lockedTextView,
      @NonNull MaterialTextView missingToQualityTextView,
      @NonNull MaterialTextView statusTextview, @NonNull AppCompatTextView unlockedTextView) {
    this.rootView = rootView;
    this.callCustomerButton = callCustomerButton;
    this.catchUpAmountTextView = catchUpAmountTextView;
    this.customerImageView = customerImageView;
    this.customerNameTextView = customerNameTextView;
    this.customerPhoneNumberTextView = customerPhoneNumberTextView;
    this.lockedBarrier = lockedBarrier;
    this.lockedTextView = lockedTextView;
    this.missingToQualityTextView = missingToQualityTextView;
    this.statusTextview = statusTextview;
    this.unlockedTextView = unlockedTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentFollowUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   * Inflation itself never attaches, so the returned root is the card, not the parent.
   */
  @NonNull
  public static AgentFollowUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_follow_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order from callCustomerButton to unlockedTextView. The CardView cast
   * happens only in the return statement, so a root of another type passes every lookup first and
   * then throws ClassCastException.
   */
  @NonNull
  public static AgentFollowUpItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.callCustomerButton;
      // findChildViewById looks through the root's descendants, not the root itself, and yields
      // null when nothing matches; a match of another class fails the implicit cast with
      // ClassCastException.
      AppCompatImageButton callCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerButton == null) {
        break missingId;
      }

      id = R.id.catchUpAmountTextView;
      MaterialTextView catchUpAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (catchUpAmountTextView == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      id = R.id.customerNameTextView;
      MaterialTextView customerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextView == null) {
        break missingId;
      }

      id = R.id.customerPhoneNumberTextView;
      MaterialTextView customerPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.lockedBarrier;
      Barrier lockedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lockedBarrier == null) {
        break missingId;
      }

      id = R.id.lockedTextView;
      AppCompatTextView lockedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockedTextView == null) {
        break missingId;
      }

      id = R.id.missingToQualityTextView;
      MaterialTextView missingToQualityTextView = ViewBindings.findChildViewById(rootView, id);
      if (missingToQualityTextView == null) {
        break missingId;
      }

      id = R.id.statusTextview;
      MaterialTextView statusTextview = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      id = R.id.unlockedTextView;
      AppCompatTextView unlockedTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockedTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new AgentFollowUpItemBinding((CardView) rootView, callCustomerButton,
          catchUpAmountTextView, customerImageView, customerNameTextView, customerPhoneNumberTextView,
          lockedBarrier, lockedTextView, missingToQualityTextView, statusTextview, unlockedTextView);
    }
    // id holds the first id whose lookup returned null. It is turned into a name like
    // ee.pelrirex.paygeeapp:id/statusTextview for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
