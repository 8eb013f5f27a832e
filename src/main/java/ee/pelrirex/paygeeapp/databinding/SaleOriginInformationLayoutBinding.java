/*
 * Wraps the sale-origin information layout in typed references to its card, labels, contractor,
 * coordinator and hub text views, and its call image, so callers reach them without repeated view
 * lookups. A binding comes either from inflate, which builds
 * R.layout.sale_origin_information_layout and then hands the root to bind, or from bind called
 * directly on a view tree that already exists. bind looks up each required child by ID in a fixed
 * order and throws on the first one absent, so a constructed binding always holds non-null views.
 * The root must be a LinearLayoutCompat, and it is cast and stored twice.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SaleOriginInformationLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot(). bind stores the same cast view here and in the public rootView
   * field, so both always reference one object.
   */
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final MaterialCardView SaleOriginInfoCard;

  @NonNull
  public final MaterialTextView SaleOriginInfoLabel;

  @NonNull
  public final ImageView callImageView;

  @NonNull
  public final ConstraintLayout contractorInfoLayout;

  @NonNull
  public final MaterialTextView contractorNameLabel;

  @NonNull
  public final MaterialTextView contractorNameTextView;

  @NonNull
  public final MaterialTextView coordinatorNameLabel;

  @NonNull
  public final MaterialTextView coordinatorNameTextView;

  @NonNull
  public final MaterialTextView hubNameLabel;

  @NonNull
  public final MaterialTextView hubNameTextView;

  /**
   * Public copy of the root layout. It is the same LinearLayoutCompat instance as rootView_ and is
   * exposed as a field alongside getRoot().
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Private, so instances come only from bind after every child has been found. It only stores the
   * references it is given.
   */
  private SaleOriginInformationLayoutBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull MaterialCardView SaleOriginInfoCard, @NonNull MaterialTextView SaleOriginInfoLabel,
      @NonNull ImageView callImageView, @NonNull ConstraintLayout contractorInfoLayout,
      @NonNull MaterialTextView contractorNameLabel,
      @NonNull MaterialTextView contractorNameTextView,
      @NonNull MaterialTextView coordinatorNameLabel,
      @NonNull MaterialTextView coordinatorNameTextView, @NonNull MaterialTextView hubNameLabel,
      @NonNull MaterialTextView hubNameTextView, @NonNull LinearLayoutCompat rootView) {
    this.rootView_ = rootView_;
    this.SaleOriginInfoCard = SaleOriginInfoCard;
    this.SaleOriginInfoLabel = SaleOriginInfoLabel;
    this.callImageView = callImageView;
    this.contractorInfoLayout = contractorInfoLayout;
    this.contractorNameLabel = contractorNameLabel;
    this.contractorNameTextView = contractorNameTextView;
    this.coordinatorNameLabel = coordinatorNameLabel;
    this.coordinatorNameTextView = coordinatorNameTextView;
    this.hubNameLabel = hubNameLabel;
    this.hubNameTextView = hubNameTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the outer layout, not the card, so a caller that adds this view to a parent adds the
    // whole block.
    return rootView_;
  }

  @NonNull
  public static SaleOriginInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are not resolved against one, and
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleOriginInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned View is the layout's own root rather
    // than parent. When a parent is given, its layout params still shape the root, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.sale_origin_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleOriginInformationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. Before each lookup, id is set to that lookup's ID, and a null result breaks
    // out, so the code after the block knows which view was missing. For example, if callImageView
    // is absent, id holds R.id.callImageView when the exception is built, and the later lookups
    // never run.
    missingId: {
      id = R.id.SaleOriginInfoCard;
      MaterialCardView SaleOriginInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (SaleOriginInfoCard == null) {
        break missingId;
      }

      id = R.id.SaleOriginInfoLabel;
      MaterialTextView SaleOriginInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (SaleOriginInfoLabel == null) {
        break missingId;
      }

      id = R.id.callImageView;
      ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.contractorInfoLayout;
      ConstraintLayout contractorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractorInfoLayout == null) {
        break missingId;
      }

      id = R.id.contractorNameLabel;
      MaterialTextView contractorNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameLabel == null) {
        break missingId;
      }

      id = R.id.contractorNameTextView;
      MaterialTextView contractorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameTextView == null) {
        break missingId;
      }

      id = R.id.coordinatorNameLabel;
      MaterialTextView coordinatorNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorNameLabel == null) {
        break missingId;
      }

      id = R.id.coordinatorNameTextView;
      MaterialTextView coordinatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorNameTextView == null) {
        break missingId;
      }

      id = R.id.hubNameLabel;
      MaterialTextView hubNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (hubNameLabel == null) {
        break missingId;
      }

      id = R.id.hubNameTextView;
      MaterialTextView hubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hubNameTextView == null) {
        break missingId;
      }

      // This is a second cast of the same root: it becomes the public rootView field, while the
      // cast in the constructor call becomes rootView_. A root of another type fails here with
      // ClassCastException rather than with the missing-view exception.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new SaleOriginInformationLayoutBinding((LinearLayoutCompat) rootView,
          SaleOriginInfoCard, SaleOriginInfoLabel, callImageView, contractorInfoLayout,
          contractorNameLabel, contractorNameTextView, coordinatorNameLabel,
          coordinatorNameTextView, hubNameLabel, hubNameTextView, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
