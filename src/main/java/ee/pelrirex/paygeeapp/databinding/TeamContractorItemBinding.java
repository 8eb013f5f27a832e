/*
 * Holds typed references to the views of the team_contractor_item layout, whose root is a
 * MaterialCardView. inflate builds the tree, optionally adds it to a parent, and passes the root
 * to bind. bind looks up eleven required children in a fixed order, stopping at the first one that
 * is absent. The found views go to the private constructor and are exposed as final fields. A
 * missing child makes bind throw a NullPointerException with that child's resource name, and a
 * root of another class makes it throw ClassCastException.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class TeamContractorItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both chips are required children, so the layout must contain activeChip and inactiveChip even
   * when only one is meant to be visible.
   */
  @NonNull
  public final Chip activeChip;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialTextView contractorInfoTextView;

  /**
   * An inner ConstraintLayout found as a child of the card, so it is a different view from the
   * MaterialCardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contractorItem;

  @NonNull
  public final MaterialTextView contractorNameTextView;

  @NonNull
  public final MaterialButton followUpsButton;

  @NonNull
  public final Chip inactiveChip;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View portfolioHealthColorView;

  @NonNull
  public final MaterialTextView portfolioQualityPercentageTextView;

  @NonNull
  public final MaterialTextView qualityCustomersTextView;

  @NonNull
  public final MaterialTextView totalCustomersTextView;

  /**
   * Argument order must match the call in bind exactly, because six MaterialTextView, two
   * MaterialButton and two Chip parameters share types and a swap would still compile.
   */
  private TeamContractorItemBinding(@NonNull MaterialCardView rootView, @NonNull Chip activeChip,
      @NonNull MaterialButton callButton, @NonNull MaterialTextView contractorInfoTextView,
      @NonNull ConstraintLayout contractorItem,
      @NonNull MaterialTextView contractorNameTextView,
      @NonNull MaterialButton followUpsButton, @NonNull Chip inactiveChip,
      @NonNull View portfolioHealthColorView,
      @NonNull MaterialTextView portfolioQualityPercentageTextView,
      @NonNull MaterialTextView qualityCustomersTextView,
      @NonNull MaterialTextView totalCustomersTextView) {
    this.rootView = rootView;
    this.activeChip = activeChip;
    this.callButton = callButton;
    this.contractorInfoTextView = contractorInfoTextView;
    this.contractorItem = contractorItem;
    this.contractorNameTextView = contractorNameTextView;
    this.followUpsButton = followUpsButton;
    this.inactiveChip = inactiveChip;
    this.portfolioHealthColorView = portfolioHealthColorView;
    this.portfolioQualityPercentageTextView = portfolioQualityPercentageTextView;
    this.qualityCustomersTextView = qualityCustomersTextView;
    this.totalCustomersTextView = totalCustomersTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamContractorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamContractorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the card; attaching
    // is done by hand below, so root is the card and not the parent. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.team_contractor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the card has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static TeamContractorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the child that failed. For
      // example, if callButton is absent, only activeChip has been found and the message names
      // callButton.
      id = R.id.activeChip;
      Chip activeChip = ViewBindings.findChildViewById(rootView, id);
      if (activeChip == null) {
        break missingId;
      }

      id = R.id.callButton;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.contractorInfoTextView;
      MaterialTextView contractorInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractorInfoTextView == null) {
        break missingId;
      }

      id = R.id.contractorItem;
      // The variable's type fixes the generic result of findChildViewById, so a view of another
      // class under this id throws ClassCastException here.
      ConstraintLayout contractorItem = ViewBindings.findChildViewById(rootView, id);
      if (contractorItem == null) {
        break missingId;
      }

      id = R.id.contractorNameTextView;
      MaterialTextView contractorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameTextView == null) {
        break missingId;
      }

      id = R.id.followUpsButton;
      MaterialButton followUpsButton = ViewBindings.findChildViewById(rootView, id);
      if (followUpsButton == null) {
        break missingId;
      }

      id = R.id.inactiveChip;
      Chip inactiveChip = ViewBindings.findChildViewById(rootView, id);
      if (inactiveChip == null) {
        break missingId;
      }

      id = R.id.portfolioHealthColorView;
      View portfolioHealthColorView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioHealthColorView == null) {
        break missingId;
      }

      id = R.id.portfolioQualityPercentageTextView;
      MaterialTextView portfolioQualityPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioQualityPercentageTextView == null) {
        break missingId;
      }

      id = R.id.qualityCustomersTextView;
      MaterialTextView qualityCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityCustomersTextView == null) {
        break missingId;
      }

      id = R.id.totalCustomersTextView;
      MaterialTextView totalCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCustomersTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new TeamContractorItemBinding((MaterialCardView) rootView, activeChip, callButton,
          contractorInfoTextView, contractorItem, contractorNameTextView, followUpsButton,
          inactiveChip, portfolioHealthColorView, portfolioQualityPercentageTextView,
          qualityCustomersTextView, totalCustomersTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
