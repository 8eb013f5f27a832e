/*
 * Binds the views of the followup details layout to typed fields so that an activity can reach
 * them without repeated lookups. Callers either inflate the layout here or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every required view in a fixed
 * order and fails on the first one that is absent. Several entries are included sub-layouts, which
 * are wrapped in their own binding classes rather than held as raw views. Once built, the instance
 * only holds references and never changes them.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * Instances exist only once bind has found every required view, so a caller that holds one can use
 * any field without a null check.
 */
public final class FollowupDetailsActivityBinding implements ViewBinding {
  /**
   * The same object as baseView, because bind uses the root itself for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of an included layout rather than a plain view; the views inside that layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final AccountInfoLayoutBinding accountInfoLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not looked up by id: bind assigns the root view here, so baseView and getRoot() return one
   * object.
   */
  @NonNull
  public final CoordinatorLayout baseView;

  @NonNull
  public final CallCustomerLayoutBinding callLayout;

  @NonNull
  public final View customerImageBottomScrim;

  @NonNull
  public final View customerImageTopScrim;

  @NonNull
  public final ConstraintLayout customerInformationLayout;

  @NonNull
  public final LinearLayoutCompat followUpDetailsContainerLayout;

  @NonNull
  public final CustomerGenderLayoutBinding genderLayout;

  @NonNull
  public final LastPaymentLayoutBinding lastPaymentLayout;

  @NonNull
  public final ProgressBar loadDetailsProgressbar;

  @NonNull
  public final LoanCreditDetailsLayoutBinding loanContractDetailsLayout;

  @NonNull
  public final CustomerLocationLayoutBinding locationLayout;

  @NonNull
  public final OrderInfoLayoutBinding orderInfoLayout;

  @NonNull
  public final MaterialTextView paymentReferenceNumberTextView;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final Toolbar profileToolbar;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility changes the
   * visibility of the widgets it references.
   */
  @NonNull
  public final Group saleLoanInfoGroup;

  @NonNull
  public final SaleOriginInformationLayoutBinding saleOriginLayout;

  @NonNull
  public final SpokenLanguageLayoutBinding spokenLanguageLayout;

  @NonNull
  public final ExtendedFloatingActionButton startSurveyButton;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final UnlockTokensLayoutBinding unlockTokensLayout;

  /**
   * Private, so bind is the only way to create an instance, and it calls this constructor only
   * after every lookup has succeeded.
   */
  private FollowupDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountInfoLayoutBinding accountInfoLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout baseView, @NonNull CallCustomerLayoutBinding callLayout,
      @NonNull View customerImageBottomScrim, @NonNull View customerImageTopScrim,
      @NonNull ConstraintLayout customerInformationLayout,
      @NonNull LinearLayoutCompat followUpDetailsContainerLayout,
      @NonNull CustomerGenderLayoutBinding genderLayout,
      @NonNull LastPaymentLayoutBinding lastPaymentLayout,
      @NonNull ProgressBar loadDetailsProgressbar,
      @NonNull LoanCreditDetailsLayoutBinding loanContractDetailsLayout,
      @NonNull CustomerLocationLayoutBinding locationLayout,
      @NonNull OrderInfoLayoutBinding orderInfoLayout,
      @NonNull MaterialTextView paymentReferenceNumberTextView, @NonNull ImageView profilePhoto,
      @NonNull Toolbar profileToolbar, @NonNull Group saleLoanInfoGroup,
      @NonNull SaleOriginInformationLayoutBinding saleOriginLayout,
      @NonNull SpokenLanguageLayoutBinding spokenLanguageLayout,
      @NonNull ExtendedFloatingActionButton startSurveyButton,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull UnlockTokensLayoutBinding unlockTokensLayout) {
    this.rootView = rootView;
    this.accountInfoLayout = accountInfoLayout;
    this.appBarLayout = appBarLayout;
    this.baseView = baseView;
    this.callLayout = callLayout;
    this.customerImageBottomScrim = customerImageBottomScrim;
    this.customerImageTopScrim = customerImageTopScrim;
    this.customerInformationLayout = customerInformationLayout;
    this.followUpDetailsContainerLayout = followUpDetailsContainerLayout;
    this.genderLayout = genderLayout;
    this.lastPaymentLayout = lastPaymentLayout;
    this.loadDetailsProgressbar = loadDetailsProgressbar;
    this.loanContractDetailsLayout = loanContractDetailsLayout;
    this.locationLayout = locationLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.paymentReferenceNumberTextView = paymentReferenceNumberTextView;
    this.profilePhoto = profilePhoto;
    this.profileToolbar = profileToolbar;
    this.saleLoanInfoGroup = saleLoanInfoGroup;
    this.saleOriginLayout = saleOriginLayout;
    this.spokenLanguageLayout = spokenLanguageLayout;
    this.startSurveyButton = startSurveyButton;
    this.toolbarLayout = toolbarLayout;
    this.unlockTokensLayout = unlockTokensLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, so the caller must give the root layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params here; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.followup_details_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the lookups give the same result whether or not the root was
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FollowupDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup rather than after. This way the break leaves the
      // failing id in the variable, and the error message below can name it.
      id = R.id.accountInfoLayout;
      View accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found. A missing view inside the included
      // layout therefore throws from that binding before any later id in this method is checked.
      AccountInfoLayoutBinding binding_accountInfoLayout = AccountInfoLayoutBinding.bind(accountInfoLayout);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so there is no null check here. A root that is
      // not a CoordinatorLayout fails with ClassCastException.
      CoordinatorLayout baseView = (CoordinatorLayout) rootView;

      id = R.id.callLayout;
      View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }
      CallCustomerLayoutBinding binding_callLayout = CallCustomerLayoutBinding.bind(callLayout);

      id = R.id.customerImageBottomScrim;
      View customerImageBottomScrim = ViewBindings.findChildViewById(rootView, id);
      if (customerImageBottomScrim == null) {
        break missingId;
      }

      id = R.id.customerImageTopScrim;
      View customerImageTopScrim = ViewBindings.findChildViewById(rootView, id);
      if (customerImageTopScrim == null) {
        break missingId;
      }

      id = R.id.customerInformationLayout;
      ConstraintLayout customerInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInformationLayout == null) {
        break missingId;
      }

      id = R.id.followUpDetailsContainerLayout;
      LinearLayoutCompat followUpDetailsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUpDetailsContainerLayout == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      View genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      CustomerGenderLayoutBinding binding_genderLayout = CustomerGenderLayoutBinding.bind(genderLayout);

      id = R.id.lastPaymentLayout;
      View lastPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentLayout == null) {
        break missingId;
      }
      LastPaymentLayoutBinding binding_lastPaymentLayout = LastPaymentLayoutBinding.bind(lastPaymentLayout);

      id = R.id.loadDetailsProgressbar;
      ProgressBar loadDetailsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadDetailsProgressbar == null) {
        break missingId;
      }

      id = R.id.loanContractDetailsLayout;
      View loanContractDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanContractDetailsLayout == null) {
        break missingId;
      }
      // The field keeps the id's name, while the binding class is named after the included layout,
      // so the two names differ.
      LoanCreditDetailsLayoutBinding binding_loanContractDetailsLayout = LoanCreditDetailsLayoutBinding.bind(loanContractDetailsLayout);

      id = R.id.locationLayout;
      View locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      CustomerLocationLayoutBinding binding_locationLayout = CustomerLocationLayoutBinding.bind(locationLayout);

      id = R.id.orderInfoLayout;
      View orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }
      OrderInfoLayoutBinding binding_orderInfoLayout = OrderInfoLayoutBinding.bind(orderInfoLayout);

      id = R.id.paymentReferenceNumberTextView;
      MaterialTextView paymentReferenceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentReferenceNumberTextView == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.saleLoanInfoGroup;
      // Looked up like any other view; if the layout has no Group with this id, binding fails just
      // as it would for a visible widget.
      Group saleLoanInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleLoanInfoGroup == null) {
        break missingId;
      }

      id = R.id.saleOriginLayout;
      View saleOriginLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleOriginLayout == null) {
        break missingId;
      }
      SaleOriginInformationLayoutBinding binding_saleOriginLayout = SaleOriginInformationLayoutBinding.bind(saleOriginLayout);

      id = R.id.spokenLanguageLayout;
      View spokenLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (spokenLanguageLayout == null) {
        break missingId;
      }
      SpokenLanguageLayoutBinding binding_spokenLanguageLayout = SpokenLanguageLayoutBinding.bind(spokenLanguageLayout);

      id = R.id.startSurveyButton;
      ExtendedFloatingActionButton startSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (startSurveyButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.unlockTokensLayout;
      View unlockTokensLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockTokensLayout == null) {
        break missingId;
      }
      UnlockTokensLayoutBinding binding_unlockTokensLayout = UnlockTokensLayoutBinding.bind(unlockTokensLayout);

      // Reached only when all lookups have passed. The root is cast again because the constructor
      // is typed for a CoordinatorLayout.
      return new FollowupDetailsActivityBinding((CoordinatorLayout) rootView, binding_accountInfoLayout,
          appBarLayout, baseView, binding_callLayout, customerImageBottomScrim,
          customerImageTopScrim, customerInformationLayout, followUpDetailsContainerLayout,
          binding_genderLayout, binding_lastPaymentLayout, loadDetailsProgressbar,
          binding_loanContractDetailsLayout, binding_locationLayout, binding_orderInfoLayout,
          paymentReferenceNumberTextView, profilePhoto, profileToolbar, saleLoanInfoGroup,
          binding_saleOriginLayout, binding_spokenLanguageLayout, startSurveyButton, toolbarLayout,
          binding_unlockTokensLayout);
    }
    // For example, if every view up to profilePhoto is found and profilePhoto is not, id still
    // holds R.id.profilePhoto. getResourceName then turns it into a full name in the form
    // package:id/profilePhoto.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching a different exception type will not see
    // a binding failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
