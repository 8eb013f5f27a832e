/*
 * Wraps the inflated follow_ups_filter_fragment layout in an object with one typed, final field
 * for each view in the filter screen. The views include chips, chip groups, radio buttons, a
 * switch, labels, dividers and buttons. The inflate overloads build the tree and hand its root to
 * bind, which resolves every child id in a fixed order and checks each result before moving on.
 * One field is not looked up at all: the filter container is the root itself, cast from the view
 * passed in. If any lookup returns null, bind throws a NullPointerException that names the missing
 * resource. Otherwise the private constructor stores every reference and nothing changes
 * afterwards.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ee.pelrirex.paygeeapp.R;

/**
 * A plain holder of references: it sets no listeners, reads no checked states and keeps no
 * selection of its own, so any filter logic must read these views directly.
 */
public final class FollowUpsFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip almostNonQualityChip;

  @NonNull
  public final Chip calledChip;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatImageButton closeFilter;

  /**
   * The scroll container is bound like any other child; bind checks only that it exists, not which
   * views it holds.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * The dividers are typed as plain View because only their presence matters to bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * bind looks up the chip fields separately from the chip groups and does not check which group a
   * chip sits in; that placement comes only from the layout.
   */
  @NonNull
  public final ChipGroup followUpActionsChipGroup;

  @NonNull
  public final TextView followUpActionsLabelTextView;

  @NonNull
  public final TextView followUpSortingLabelTextView;

  /**
   * As with the chip groups, the radio button fields are found by their own ids, and bind never
   * checks that they are children of this group.
   */
  @NonNull
  public final RadioGroup followUpSortingRadioGroup;

  /**
   * Never looked up by id: bind takes it from the root view passed in, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout followUpsFilterContainer;

  @NonNull
  public final ConstraintLayout followUpsFilterToolbar;

  @NonNull
  public final MaterialRadioButton highestClearUnpaidDaysCatchUpRadioButton;

  @NonNull
  public final MaterialRadioButton highestQualityCustomerCatchUpRadioButton;

  @NonNull
  public final ChipGroup lockStatusChipGroup;

  @NonNull
  public final TextView lockStatusLabelTextView;

  @NonNull
  public final Chip lockedChip;

  @NonNull
  public final MaterialRadioButton lowestClearUnpaidDaysCatchUpRadioButton;

  @NonNull
  public final MaterialRadioButton lowestQualityCustomerCatchUpRadioButton;

  @NonNull
  public final TextView missedFirstPaymentLabelTextView;

  /**
   * Typed as SwitchMaterial, so if the layout declares a different widget under this id, the
   * assignment in bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SwitchMaterial missedFirstPaymentSwitch;

  @NonNull
  public final MaterialRadioButton nameAscendingRadioButton;

  @NonNull
  public final MaterialRadioButton nameDescendingRadioButton;

  @NonNull
  public final Chip nonQualityChip;

  @NonNull
  public final Chip notCalledChip;

  @NonNull
  public final ChipGroup qualityStatusChipGroup;

  @NonNull
  public final TextView qualityStatusLabelTextView;

  @NonNull
  public final Chip reportCompletedChip;

  @NonNull
  public final MaterialButton showFollowUpsButton;

  @NonNull
  public final Chip unlockedChip;

  private FollowUpsFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip almostNonQualityChip, @NonNull Chip calledChip,
      @NonNull MaterialButton clearAllButton, @NonNull AppCompatImageButton closeFilter,
      @NonNull NestedScrollView contentLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull ChipGroup followUpActionsChipGroup,
      @NonNull TextView followUpActionsLabelTextView,
      @NonNull TextView followUpSortingLabelTextView,
      @NonNull RadioGroup followUpSortingRadioGroup,
      @NonNull ConstraintLayout followUpsFilterContainer,
      @NonNull ConstraintLayout followUpsFilterToolbar,
      @NonNull MaterialRadioButton highestClearUnpaidDaysCatchUpRadioButton,
      @NonNull MaterialRadioButton highestQualityCustomerCatchUpRadioButton,
      @NonNull ChipGroup lockStatusChipGroup, @NonNull TextView lockStatusLabelTextView,
      @NonNull Chip lockedChip, @NonNull MaterialRadioButton lowestClearUnpaidDaysCatchUpRadioButton,
      @NonNull MaterialRadioButton lowestQualityCustomerCatchUpRadioButton,
      @NonNull TextView missedFirstPaymentLabelTextView,
      @NonNull SwitchMaterial missedFirstPaymentSwitch,
      @NonNull MaterialRadioButton nameAscendingRadioButton,
      @NonNull MaterialRadioButton nameDescendingRadioButton, @NonNull Chip nonQualityChip,
      @NonNull Chip notCalledChip, @NonNull ChipGroup qualityStatusChipGroup,
      @NonNull TextView qualityStatusLabelTextView, @NonNull Chip reportCompletedChip,
      @NonNull MaterialButton showFollowUpsButton, @NonNull Chip unlockedChip) {
    this.rootView = rootView;
    this.almostNonQualityChip = almostNonQualityChip;
    this.calledChip = calledChip;
    this.clearAllButton = clearAllButton;
    this.closeFilter = closeFilter;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.followUpActionsChipGroup = followUpActionsChipGroup;
    this.followUpActionsLabelTextView = followUpActionsLabelTextView;
    this.followUpSortingLabelTextView = followUpSortingLabelTextView;
    this.followUpSortingRadioGroup = followUpSortingRadioGroup;
    this.followUpsFilterContainer = followUpsFilterContainer;
    this.followUpsFilterToolbar = followUpsFilterToolbar;
    this.highestClearUnpaidDaysCatchUpRadioButton = highestClearUnpaidDaysCatchUpRadioButton;
    this.highestQualityCustomerCatchUpRadioButton = highestQualityCustomerCatchUpRadioButton;
    this.lockStatusChipGroup = lockStatusChipGroup;
    this.lockStatusLabelTextView = lockStatusLabelTextView;
    this.lockedChip = lockedChip;
    this.lowestClearUnpaidDaysCatchUpRadioButton = lowestClearUnpaidDaysCatchUpRadioButton;
    this.lowestQualityCustomerCatchUpRadioButton = lowestQualityCustomerCatchUpRadioButton;
    this.missedFirstPaymentLabelTextView = missedFirstPaymentLabelTextView;
    this.missedFirstPaymentSwitch = missedFirstPaymentSwitch;
    this.nameAscendingRadioButton = nameAscendingRadioButton;
    this.nameDescendingRadioButton = nameDescendingRadioButton;
    this.nonQualityChip = nonQualityChip;
    this.notCalledChip = notCalledChip;
    this.qualityStatusChipGroup = qualityStatusChipGroup;
    this.qualityStatusLabelTextView = qualityStatusLabelTextView;
    this.reportCompletedChip = reportCompletedChip;
    this.showFollowUpsButton = showFollowUpsButton;
    this.unlockedChip = unlockedChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the same object as followUpsFilterContainer, because bind passes the cast root for
    // both arguments.
    return rootView;
  }

  @NonNull
  public static FollowUpsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUpsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given: with attach true the inflater
    // returns the parent, not the root that bind must receive. The parent still lets the inflater
    // create layout params for the root.
    View root = inflater.inflate(R.layout.follow_ups_filter_fragment, parent, false);
    // Adds the root by hand when asked; a true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUpsFilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the first missing view.
    int id;
    // Every failed check breaks out of this block to the throw after it. Because lookups run top
    // to bottom, the reported id is the first missing one in this order, even if later ones are
    // missing too.
    missingId: {
      id = R.id.almostNonQualityChip;
      // findChildViewById looks only below rootView, never at rootView itself.
      Chip almostNonQualityChip = ViewBindings.findChildViewById(rootView, id);
      if (almostNonQualityChip == null) {
        break missingId;
      }

      id = R.id.calledChip;
      Chip calledChip = ViewBindings.findChildViewById(rootView, id);
      if (calledChip == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.closeFilter;
      AppCompatImageButton closeFilter = ViewBindings.findChildViewById(rootView, id);
      if (closeFilter == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.followUpActionsChipGroup;
      ChipGroup followUpActionsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (followUpActionsChipGroup == null) {
        break missingId;
      }

      id = R.id.followUpActionsLabelTextView;
      TextView followUpActionsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (followUpActionsLabelTextView == null) {
        break missingId;
      }

      id = R.id.followUpSortingLabelTextView;
      TextView followUpSortingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (followUpSortingLabelTextView == null) {
        break missingId;
      }

      id = R.id.followUpSortingRadioGroup;
      RadioGroup followUpSortingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (followUpSortingRadioGroup == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, since a search that skips the root could not
      // return it. The cast here fails with a ClassCastException before the remaining lookups if
      // the root is not a ConstraintLayout. id is left unchanged, which does not matter because
      // the next step assigns it before any break.
      ConstraintLayout followUpsFilterContainer = (ConstraintLayout) rootView;

      id = R.id.followUpsFilterToolbar;
      ConstraintLayout followUpsFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (followUpsFilterToolbar == null) {
        break missingId;
      }

      id = R.id.highestClearUnpaidDaysCatchUpRadioButton;
      // The generic findChildViewById infers MaterialRadioButton from the variable, so a view of
      // another type under this id fails at this assignment and is not reported as missing.
      MaterialRadioButton highestClearUnpaidDaysCatchUpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (highestClearUnpaidDaysCatchUpRadioButton == null) {
        break missingId;
      }

      id = R.id.highestQualityCustomerCatchUpRadioButton;
      MaterialRadioButton highestQualityCustomerCatchUpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (highestQualityCustomerCatchUpRadioButton == null) {
        break missingId;
      }

      id = R.id.lockStatusChipGroup;
      ChipGroup lockStatusChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusChipGroup == null) {
        break missingId;
      }

      id = R.id.lockStatusLabelTextView;
      TextView lockStatusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusLabelTextView == null) {
        break missingId;
      }

      id = R.id.lockedChip;
      Chip lockedChip = ViewBindings.findChildViewById(rootView, id);
      if (lockedChip == null) {
        break missingId;
      }

      id = R.id.lowestClearUnpaidDaysCatchUpRadioButton;
      MaterialRadioButton lowestClearUnpaidDaysCatchUpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lowestClearUnpaidDaysCatchUpRadioButton == null) {
        break missingId;
      }

      id = R.id.lowestQualityCustomerCatchUpRadioButton;
      MaterialRadioButton lowestQualityCustomerCatchUpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lowestQualityCustomerCatchUpRadioButton == null) {
        break missingId;
      }

      id = R.id.missedFirstPaymentLabelTextView;
      TextView missedFirstPaymentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (missedFirstPaymentLabelTextView == null) {
        break missingId;
      }

      id = R.id.missedFirstPaymentSwitch;
      SwitchMaterial missedFirstPaymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (missedFirstPaymentSwitch == null) {
        break missingId;
      }

      id = R.id.nameAscendingRadioButton;
      MaterialRadioButton nameAscendingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nameAscendingRadioButton == null) {
        break missingId;
      }

      id = R.id.nameDescendingRadioButton;
      MaterialRadioButton nameDescendingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nameDescendingRadioButton == null) {
        break missingId;
      }

      id = R.id.nonQualityChip;
      Chip nonQualityChip = ViewBindings.findChildViewById(rootView, id);
      if (nonQualityChip == null) {
        break missingId;
      }

      id = R.id.notCalledChip;
      Chip notCalledChip = ViewBindings.findChildViewById(rootView, id);
      if (notCalledChip == null) {
        break missingId;
      }

      id = R.id.qualityStatusChipGroup;
      ChipGroup qualityStatusChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (qualityStatusChipGroup == null) {
        break missingId;
      }

      id = R.id.qualityStatusLabelTextView;
      TextView qualityStatusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityStatusLabelTextView == null) {
        break missingId;
      }

      id = R.id.reportCompletedChip;
      Chip reportCompletedChip = ViewBindings.findChildViewById(rootView, id);
      if (reportCompletedChip == null) {
        break missingId;
      }

      id = R.id.showFollowUpsButton;
      MaterialButton showFollowUpsButton = ViewBindings.findChildViewById(rootView, id);
      if (showFollowUpsButton == null) {
        break missingId;
      }

      id = R.id.unlockedChip;
      Chip unlockedChip = ViewBindings.findChildViewById(rootView, id);
      if (unlockedChip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, and the same object
      // is passed as both the root and the container argument.
      return new FollowUpsFilterFragmentBinding((ConstraintLayout) rootView, almostNonQualityChip,
          calledChip, clearAllButton, closeFilter, contentLayout, divider1, divider2,
          followUpActionsChipGroup, followUpActionsLabelTextView, followUpSortingLabelTextView,
          followUpSortingRadioGroup, followUpsFilterContainer, followUpsFilterToolbar,
          highestClearUnpaidDaysCatchUpRadioButton, highestQualityCustomerCatchUpRadioButton,
          lockStatusChipGroup, lockStatusLabelTextView, lockedChip,
          lowestClearUnpaidDaysCatchUpRadioButton, lowestQualityCustomerCatchUpRadioButton,
          missedFirstPaymentLabelTextView, missedFirstPaymentSwitch, nameAscendingRadioButton,
          nameDescendingRadioButton, nonQualityChip, notCalledChip, qualityStatusChipGroup,
          qualityStatusLabelTextView, reportCompletedChip, showFollowUpsButton, unlockedChip);
    }
    // getResourceName turns the saved integer id into its full resource name, so the message can
    // name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries that name, so callers see which
    // required view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
