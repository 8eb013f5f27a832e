/*
 * Wraps one inflated card layout and gives out typed, non-null references to its buttons, text
 * views, constraint groups and inner layout, so callers need no findViewById calls. Callers get an
 * instance through one of the two inflate methods, which build the view tree, or through bind,
 * which takes a tree that already exists. In both cases bind does the work. It looks up each child
 * by id in a fixed order and throws NullPointerException at the first absent one; otherwise it
 * passes every view to the private constructor. The object holds nothing beyond these final
 * references.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * An instance exists only after every required child was found, so each public field can be used
 * without a null check; it keeps no listeners or data of its own.
 */
public final class AdditionalPhoneNumbersCardBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object as
   * parentConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMoreButton;

  @NonNull
  public final MaterialButton addPhoneNumbersButton;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageButton editFirstAdditionalPhoneNumberButton;

  @NonNull
  public final ImageButton editSecondAdditionalPhoneNumberButton;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group firstAdditionalPhoneNumberGroup;

  @NonNull
  public final MaterialTextView firstAdditionalPhoneNumberOwnerTextView;

  @NonNull
  public final MaterialTextView firstAdditionalPhoneNumberTextView;

  @NonNull
  public final MaterialTextView firstAdditionalPhoneNumberTitleTextView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView nextStepTextView;

  /**
   * Not filled by a child lookup: bind casts the root view itself into this field, so it and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  /**
   * Works like firstAdditionalPhoneNumberGroup, for the views this group references.
   */
  @NonNull
  public final Group secondAdditionalPhoneNumberGroup;

  @NonNull
  public final MaterialTextView secondAdditionalPhoneNumberOwnerTextView;

  @NonNull
  public final MaterialTextView secondAdditionalPhoneNumberTextView;

  @NonNull
  public final MaterialTextView secondAdditionalPhoneNumberTitleTextView;

  @NonNull
  public final MaterialButton skipButton;

  /**
   * Private, so bind is the only way in; it stores the references as given and does no checks,
   * because bind has already rejected nulls.
   */
  private AdditionalPhoneNumbersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMoreButton, @NonNull MaterialButton addPhoneNumbersButton,
      @NonNull ConstraintLayout buttonsLayout, @NonNull MaterialButton continueButton,
      @NonNull ImageButton editFirstAdditionalPhoneNumberButton,
      @NonNull ImageButton editSecondAdditionalPhoneNumberButton,
      @NonNull Group firstAdditionalPhoneNumberGroup,
      @NonNull MaterialTextView firstAdditionalPhoneNumberOwnerTextView,
      @NonNull MaterialTextView firstAdditionalPhoneNumberTextView,
      @NonNull MaterialTextView firstAdditionalPhoneNumberTitleTextView,
      @NonNull MaterialTextView messageTextView, @NonNull MaterialTextView nextStepTextView,
      @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull Group secondAdditionalPhoneNumberGroup,
      @NonNull MaterialTextView secondAdditionalPhoneNumberOwnerTextView,
      @NonNull MaterialTextView secondAdditionalPhoneNumberTextView,
      @NonNull MaterialTextView secondAdditionalPhoneNumberTitleTextView,
      @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.addMoreButton = addMoreButton;
    this.addPhoneNumbersButton = addPhoneNumbersButton;
    this.buttonsLayout = buttonsLayout;
    this.continueButton = continueButton;
    this.editFirstAdditionalPhoneNumberButton = editFirstAdditionalPhoneNumberButton;
    this.editSecondAdditionalPhoneNumberButton = editSecondAdditionalPhoneNumberButton;
    this.firstAdditionalPhoneNumberGroup = firstAdditionalPhoneNumberGroup;
    this.firstAdditionalPhoneNumberOwnerTextView = firstAdditionalPhoneNumberOwnerTextView;
    this.firstAdditionalPhoneNumberTextView = firstAdditionalPhoneNumberTextView;
    this.firstAdditionalPhoneNumberTitleTextView = firstAdditionalPhoneNumberTitleTextView;
    this.messageTextView = messageTextView;
    this.nextStepTextView = nextStepTextView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.secondAdditionalPhoneNumberGroup = secondAdditionalPhoneNumberGroup;
    this.secondAdditionalPhoneNumberOwnerTextView = secondAdditionalPhoneNumberOwnerTextView;
    this.secondAdditionalPhoneNumberTextView = secondAdditionalPhoneNumberTextView;
    this.secondAdditionalPhoneNumberTitleTextView = secondAdditionalPhoneNumberTitleTextView;
    this.skipButton = skipButton;
  }

  /**
   * Returns the view that callers add to a window, fragment or parent; the return type is narrowed
   * from View to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AdditionalPhoneNumbersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is then called on it;
   * when it is false, parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static AdditionalPhoneNumbersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the returned view is the card itself rather than
    // the parent, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.additional_phone_numbers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Connects an already inflated tree to a new binding and inflates nothing. Lookups run in field
   * order, so when several views are missing the exception names the earliest, for example
   * addMoreButton before skipButton. A root that is not a ConstraintLayout passes the lookups
   * before parentConstraintLayout and then fails there with ClassCastException.
   */
  @NonNull
  public static AdditionalPhoneNumbersCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addMoreButton;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException.
      MaterialButton addMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreButton == null) {
        break missingId;
      }

      id = R.id.addPhoneNumbersButton;
      MaterialButton addPhoneNumbersButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumbersButton == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.editFirstAdditionalPhoneNumberButton;
      ImageButton editFirstAdditionalPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (editFirstAdditionalPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.editSecondAdditionalPhoneNumberButton;
      ImageButton editSecondAdditionalPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (editSecondAdditionalPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.firstAdditionalPhoneNumberGroup;
      Group firstAdditionalPhoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstAdditionalPhoneNumberGroup == null) {
        break missingId;
      }

      id = R.id.firstAdditionalPhoneNumberOwnerTextView;
      MaterialTextView firstAdditionalPhoneNumberOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAdditionalPhoneNumberOwnerTextView == null) {
        break missingId;
      }

      id = R.id.firstAdditionalPhoneNumberTextView;
      MaterialTextView firstAdditionalPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAdditionalPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.firstAdditionalPhoneNumberTitleTextView;
      MaterialTextView firstAdditionalPhoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAdditionalPhoneNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nextStepTextView;
      MaterialTextView nextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTextView == null) {
        break missingId;
      }

      // This cast sits between the nextStepTextView and secondAdditionalPhoneNumberGroup lookups.
      // A root of the wrong type therefore throws here, not at the end, and the later lookups
      // never run.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.secondAdditionalPhoneNumberGroup;
      Group secondAdditionalPhoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondAdditionalPhoneNumberGroup == null) {
        break missingId;
      }

      id = R.id.secondAdditionalPhoneNumberOwnerTextView;
      MaterialTextView secondAdditionalPhoneNumberOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAdditionalPhoneNumberOwnerTextView == null) {
        break missingId;
      }

      id = R.id.secondAdditionalPhoneNumberTextView;
      MaterialTextView secondAdditionalPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAdditionalPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.secondAdditionalPhoneNumberTitleTextView;
      MaterialTextView secondAdditionalPhoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAdditionalPhoneNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // which is the same object as parentConstraintLayout.
      return new AdditionalPhoneNumbersCardBinding((ConstraintLayout) rootView, addMoreButton,
          addPhoneNumbersButton, buttonsLayout, continueButton, editFirstAdditionalPhoneNumberButton,
          editSecondAdditionalPhoneNumberButton, firstAdditionalPhoneNumberGroup,
          firstAdditionalPhoneNumberOwnerTextView, firstAdditionalPhoneNumberTextView,
          firstAdditionalPhoneNumberTitleTextView, messageTextView, nextStepTextView,
          parentConstraintLayout, secondAdditionalPhoneNumberGroup,
          secondAdditionalPhoneNumberOwnerTextView, secondAdditionalPhoneNumberTextView,
          secondAdditionalPhoneNumberTitleTextView, skipButton);
    }
    // Reached only through a break, so id is the first absent view. getResourceName returns a
    // package:type/entry name, such as ee.pelrirex.paygeeapp:id/skipButton, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
