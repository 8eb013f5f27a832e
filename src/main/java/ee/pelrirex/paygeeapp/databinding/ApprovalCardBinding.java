/*
 * Holds typed references to the root ConstraintLayout of approval_card and to fifteen named child
 * views, so callers need not look them up by id. Both inflate overloads inflate the layout and
 * hand the root to bind. bind can also be called directly on a view that is already inflated. It
 * looks up each child in a fixed order and builds the instance through the private constructor, or
 * throws if a child is missing. Every field is final and set once in the constructor, and getRoot
 * returns the same view that was passed to bind.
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

public final class ApprovalCardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callManagerButton;

  @NonNull
  public final MaterialButton checkApprovalButton;

  /**
   * The Group fields are ConstraintLayout helpers: setting visibility on a Group applies it to
   * each view the layout lists as its member, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group checkErrorGroup;

  @NonNull
  public final ImageView checkErrorIcon;

  @NonNull
  public final MaterialTextView checkErrorText;

  @NonNull
  public final Group checkInProgressGroup;

  @NonNull
  public final MaterialTextView checkInProgressText;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the outermost edge of the views it
   * references; it is exposed like the other children.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final MaterialTextView customerApprovedText;

  @NonNull
  public final Group customerIsApprovedGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group saleCanNotProceedGroup;

  @NonNull
  public final MaterialTextView saleCanNotProceedText;

  @NonNull
  public final Group waitingForApprovalGroup;

  @NonNull
  public final MaterialTextView waitingForApprovalText;

  /**
   * Private, so instances come only from bind, after every argument has been found; the
   * constructor only stores references and checks nothing.
   */
  private ApprovalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callManagerButton, @NonNull MaterialButton checkApprovalButton,
      @NonNull Group checkErrorGroup, @NonNull ImageView checkErrorIcon,
      @NonNull MaterialTextView checkErrorText, @NonNull Group checkInProgressGroup,
      @NonNull MaterialTextView checkInProgressText, @NonNull Barrier contentBarrier,
      @NonNull MaterialTextView customerApprovedText, @NonNull Group customerIsApprovedGroup,
      @NonNull ProgressBar progressBar, @NonNull Group saleCanNotProceedGroup,
      @NonNull MaterialTextView saleCanNotProceedText, @NonNull Group waitingForApprovalGroup,
      @NonNull MaterialTextView waitingForApprovalText) {
    this.rootView = rootView;
    this.callManagerButton = callManagerButton;
    this.checkApprovalButton = checkApprovalButton;
    this.checkErrorGroup = checkErrorGroup;
    this.checkErrorIcon = checkErrorIcon;
    this.checkErrorText = checkErrorText;
    this.checkInProgressGroup = checkInProgressGroup;
    this.checkInProgressText = checkInProgressText;
    this.contentBarrier = contentBarrier;
    this.customerApprovedText = customerApprovedText;
    this.customerIsApprovedGroup = customerIsApprovedGroup;
    this.progressBar = progressBar;
    this.saleCanNotProceedGroup = saleCanNotProceedGroup;
    this.saleCanNotProceedText = saleCanNotProceedText;
    this.waitingForApprovalGroup = waitingForApprovalGroup;
    this.waitingForApprovalText = waitingForApprovalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ApprovalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve layout params, and attaching is always
   * false there. Attaching is done afterwards by addView. When attachToParent is true, parent must
   * be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ApprovalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approval_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that bind an existing view.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids. The root itself must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ApprovalCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that was not
    // found. For example, if checkErrorIcon is absent, the first three lookups pass, the break
    // happens with id set to checkErrorIcon's id, and the remaining eleven are never tried.
    missingId: {
      id = R.id.callManagerButton;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null instead of throwing when nothing matches.
      MaterialButton callManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (callManagerButton == null) {
        break missingId;
      }

      id = R.id.checkApprovalButton;
      MaterialButton checkApprovalButton = ViewBindings.findChildViewById(rootView, id);
      if (checkApprovalButton == null) {
        break missingId;
      }

      id = R.id.checkErrorGroup;
      Group checkErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkErrorGroup == null) {
        break missingId;
      }

      id = R.id.checkErrorIcon;
      ImageView checkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkErrorIcon == null) {
        break missingId;
      }

      id = R.id.checkErrorText;
      MaterialTextView checkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (checkErrorText == null) {
        break missingId;
      }

      id = R.id.checkInProgressGroup;
      Group checkInProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkInProgressGroup == null) {
        break missingId;
      }

      id = R.id.checkInProgressText;
      MaterialTextView checkInProgressText = ViewBindings.findChildViewById(rootView, id);
      if (checkInProgressText == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.customerApprovedText;
      MaterialTextView customerApprovedText = ViewBindings.findChildViewById(rootView, id);
      if (customerApprovedText == null) {
        break missingId;
      }

      id = R.id.customerIsApprovedGroup;
      Group customerIsApprovedGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerIsApprovedGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saleCanNotProceedGroup;
      Group saleCanNotProceedGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleCanNotProceedGroup == null) {
        break missingId;
      }

      id = R.id.saleCanNotProceedText;
      MaterialTextView saleCanNotProceedText = ViewBindings.findChildViewById(rootView, id);
      if (saleCanNotProceedText == null) {
        break missingId;
      }

      id = R.id.waitingForApprovalGroup;
      Group waitingForApprovalGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitingForApprovalGroup == null) {
        break missingId;
      }

      id = R.id.waitingForApprovalText;
      MaterialTextView waitingForApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (waitingForApprovalText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ApprovalCardBinding((ConstraintLayout) rootView, callManagerButton,
          checkApprovalButton, checkErrorGroup, checkErrorIcon, checkErrorText, checkInProgressGroup,
          checkInProgressText, contentBarrier, customerApprovedText, customerIsApprovedGroup,
          progressBar, saleCanNotProceedGroup, saleCanNotProceedText, waitingForApprovalGroup,
          waitingForApprovalText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message, and throws Resources.NotFoundException itself if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so bind's @NonNull
    // result always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
