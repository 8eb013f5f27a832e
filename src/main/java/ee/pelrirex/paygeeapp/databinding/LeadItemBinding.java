/*
 * Binds the lead_item resource, a MaterialCardView root holding lead details and action buttons.
 * inflate builds the tree and passes its root to bind, which finds eleven child views by ID and
 * hands them to the private constructor, failing on the first one that is absent. The public
 * fields let callers fill in text and attach listeners, and getRoot returns the card. Nothing is
 * cached between calls, so each call to bind yields a new, independent binding.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class LeadItemBinding implements ViewBinding {
  /**
   * The card root, exposed only through getRoot; it is cast from the bound view, so a root that is
   * not a card throws ClassCastException in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with this ID binds.
   */
  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final MaterialTextView addressTextView;

  /**
   * A view with this ID that is not an AppCompatImageButton fails the cast at lookup.
   */
  @NonNull
  public final AppCompatImageButton callLeadButton;

  @NonNull
  public final MaterialTextView createdAtTextView;

  @NonNull
  public final MaterialTextView customerLocationTextView;

  @NonNull
  public final MaterialTextView directionsTextView;

  /**
   * Inner ConstraintLayout found by ID; it cannot be the root, because the root is cast to
   * MaterialCardView.
   */
  @NonNull
  public final ConstraintLayout leadItem;

  @NonNull
  public final MaterialTextView leadNameTextView;

  @NonNull
  public final MaterialTextView mainPhoneNumberTextView;

  @NonNull
  public final MaterialButton markAsPassiveButton;

  @NonNull
  public final MaterialButton newSaleButton;

  /**
   * Called only from bind after all eleven lookups succeed; it only stores the references.
   */
  private LeadItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView addressImageView,
      @NonNull MaterialTextView addressTextView, @NonNull AppCompatImageButton callLeadButton,
      @NonNull MaterialTextView createdAtTextView,
      @NonNull MaterialTextView customerLocationTextView,
      @NonNull MaterialTextView directionsTextView, @NonNull ConstraintLayout leadItem,
      @NonNull MaterialTextView leadNameTextView,
      @NonNull MaterialTextView mainPhoneNumberTextView,
      @NonNull MaterialButton markAsPassiveButton, @NonNull MaterialButton newSaleButton) {
    this.rootView = rootView;
    this.addressImageView = addressImageView;
    this.addressTextView = addressTextView;
    this.callLeadButton = callLeadButton;
    this.createdAtTextView = createdAtTextView;
    this.customerLocationTextView = customerLocationTextView;
    this.directionsTextView = directionsTextView;
    this.leadItem = leadItem;
    this.leadNameTextView = leadNameTextView;
    this.mainPhoneNumberTextView = mainPhoneNumberTextView;
    this.markAsPassiveButton = markAsPassiveButton;
    this.newSaleButton = newSaleButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. parent is given to the
   * inflater only for layout parameters, with attachToRoot false, so the card itself is returned
   * to bind.
   */
  @NonNull
  public static LeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lead_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadItemBinding bind(@NonNull View rootView) {
    // Carries the ID currently being looked up into the error path after a break.
    int id;
    // Lookups run in field order and the first null breaks out here, so the code after the block
    // reports that ID; for example, a layout lacking both callLeadButton and newSaleButton reports
    // callLeadButton.
    missingId: {
      id = R.id.addressImageView;
      ImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      MaterialTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.callLeadButton;
      AppCompatImageButton callLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (callLeadButton == null) {
        break missingId;
      }

      id = R.id.createdAtTextView;
      MaterialTextView createdAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTextView == null) {
        break missingId;
      }

      id = R.id.customerLocationTextView;
      MaterialTextView customerLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerLocationTextView == null) {
        break missingId;
      }

      id = R.id.directionsTextView;
      MaterialTextView directionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionsTextView == null) {
        break missingId;
      }

      id = R.id.leadItem;
      ConstraintLayout leadItem = ViewBindings.findChildViewById(rootView, id);
      if (leadItem == null) {
        break missingId;
      }

      id = R.id.leadNameTextView;
      MaterialTextView leadNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadNameTextView == null) {
        break missingId;
      }

      id = R.id.mainPhoneNumberTextView;
      MaterialTextView mainPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.markAsPassiveButton;
      MaterialButton markAsPassiveButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsPassiveButton == null) {
        break missingId;
      }

      id = R.id.newSaleButton;
      MaterialButton newSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (newSaleButton == null) {
        break missingId;
      }

      return new LeadItemBinding((MaterialCardView) rootView, addressImageView, addressTextView,
          callLeadButton, createdAtTextView, customerLocationTextView, directionsTextView, leadItem,
          leadNameTextView, mainPhoneNumberTextView, markAsPassiveButton, newSaleButton);
    }
    // Converts the numeric ID to its resource name so that the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
