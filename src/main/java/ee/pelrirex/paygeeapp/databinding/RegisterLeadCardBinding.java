/*
 * Binds a card layout's root ConstraintLayout and sixteen child views to public final fields: five
 * buttons, four text views, a progress bar, an image, and the ConstraintLayout Barrier and Group
 * helpers. Either inflate overload inflates R.layout.register_lead_card and passes its root to
 * bind, or bind is used on an existing root. bind resolves all sixteen ids in field order and
 * builds the binding only once every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a partially filled binding is never returned.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class RegisterLeadCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelSaleButton;

  @NonNull
  public final MaterialTextView cardTitleText;

  @NonNull
  public final MaterialButton contactManagerButton;

  /**
   * Barrier fields are bound like any other view, so the layout must still contain them under
   * these ids, whether or not a caller ever touches them.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final MaterialButton createSaleButton;

  /**
   * Each Group is required too; a layout lacking one fails bind the same way as a missing button.
   */
  @NonNull
  public final Group happyPathButtons;

  @NonNull
  public final MaterialTextView inProgressText;

  @NonNull
  public final MaterialTextView leadCompleteText;

  @NonNull
  public final Barrier managerButtonBarrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressViews;

  @NonNull
  public final Group registerErrorGroup;

  @NonNull
  public final ImageView registerErrorIcon;

  @NonNull
  public final MaterialTextView registerErrorText;

  @NonNull
  public final MaterialButton registerLeadButton;

  @NonNull
  public final MaterialButton skipRegisterLeadButton;

  /**
   * Private, so instances come only from bind, which passes the sixteen views in declaration order
   * after confirming that each is non-null.
   */
  private RegisterLeadCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelSaleButton, @NonNull MaterialTextView cardTitleText,
      @NonNull MaterialButton contactManagerButton, @NonNull Barrier contentBarrier,
      @NonNull MaterialButton createSaleButton, @NonNull Group happyPathButtons,
      @NonNull MaterialTextView inProgressText, @NonNull MaterialTextView leadCompleteText,
      @NonNull Barrier managerButtonBarrier, @NonNull ProgressBar progressBar,
      @NonNull Group progressViews, @NonNull Group registerErrorGroup,
      @NonNull ImageView registerErrorIcon, @NonNull MaterialTextView registerErrorText,
      @NonNull MaterialButton registerLeadButton, @NonNull MaterialButton skipRegisterLeadButton) {
    this.rootView = rootView;
    this.cancelSaleButton = cancelSaleButton;
    this.cardTitleText = cardTitleText;
    this.contactManagerButton = contactManagerButton;
    this.contentBarrier = contentBarrier;
    this.createSaleButton = createSaleButton;
    this.happyPathButtons = happyPathButtons;
    this.inProgressText = inProgressText;
    this.leadCompleteText = leadCompleteText;
    this.managerButtonBarrier = managerButtonBarrier;
    this.progressBar = progressBar;
    this.progressViews = progressViews;
    this.registerErrorGroup = registerErrorGroup;
    this.registerErrorIcon = registerErrorIcon;
    this.registerErrorText = registerErrorText;
    this.registerLeadButton = registerLeadButton;
    this.skipRegisterLeadButton = skipRegisterLeadButton;
  }

  /**
   * Returns the stored root on every call; every bound field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root's XML layout params
   * are not applied until the caller attaches it.
   */
  @NonNull
  public static RegisterLeadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLeadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, since an attaching inflate returns the parent and bind
    // needs the card's root; parent is still passed so that layout params are built from it.
    View root = inflater.inflate(R.layout.register_lead_card, parent, false);
    // Attachment goes through parent.addView, so a caller passing true must also supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup, so at the break it still holds the one that came back
   * null. Only the first missing id is reported: if both cardTitleText and progressBar are absent,
   * the message names cardTitleText, and progressBar is never looked up.
   */
  @NonNull
  public static RegisterLeadCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancelSaleButton;
      MaterialButton cancelSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSaleButton == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      MaterialTextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.contactManagerButton;
      MaterialButton contactManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (contactManagerButton == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.createSaleButton;
      MaterialButton createSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (createSaleButton == null) {
        break missingId;
      }

      id = R.id.happyPathButtons;
      Group happyPathButtons = ViewBindings.findChildViewById(rootView, id);
      if (happyPathButtons == null) {
        break missingId;
      }

      id = R.id.inProgressText;
      MaterialTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      // The layout id here is lead_complete_text while the field is leadCompleteText, the only
      // such mismatch in this class, so renaming one does not rename the other.
      id = R.id.lead_complete_text;
      MaterialTextView leadCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (leadCompleteText == null) {
        break missingId;
      }

      id = R.id.managerButtonBarrier;
      Barrier managerButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (managerButtonBarrier == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressViews;
      Group progressViews = ViewBindings.findChildViewById(rootView, id);
      if (progressViews == null) {
        break missingId;
      }

      id = R.id.registerErrorGroup;
      Group registerErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (registerErrorGroup == null) {
        break missingId;
      }

      id = R.id.registerErrorIcon;
      ImageView registerErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (registerErrorIcon == null) {
        break missingId;
      }

      id = R.id.registerErrorText;
      MaterialTextView registerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerErrorText == null) {
        break missingId;
      }

      id = R.id.registerLeadButton;
      MaterialButton registerLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (registerLeadButton == null) {
        break missingId;
      }

      id = R.id.skipRegisterLeadButton;
      MaterialButton skipRegisterLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (skipRegisterLeadButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new RegisterLeadCardBinding((ConstraintLayout) rootView, cancelSaleButton, cardTitleText,
          contactManagerButton, contentBarrier, createSaleButton, happyPathButtons, inProgressText,
          leadCompleteText, managerButtonBarrier, progressBar, progressViews, registerErrorGroup,
          registerErrorIcon, registerErrorText, registerLeadButton, skipRegisterLeadButton);
    }
    // Converts the failed id into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws NullPointerException instead of returning null, so inflate and bind never
    // hand null back to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
