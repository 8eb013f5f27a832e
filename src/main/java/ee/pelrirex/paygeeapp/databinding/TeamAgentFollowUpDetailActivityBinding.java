/*
 * Holds typed references to the views of the team_agent_follow_up_detail_activity layout, so
 * callers can reach them without their own id lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind finds each required child by id, wraps each
 * included sub-layout in that layout's own binding class, and passes everything to the private
 * constructor. The result never changes: every reference is a final field set at construction, and
 * getRoot returns the CoordinatorLayout they all sit under. If a required view is absent, no
 * binding is made and bind throws a NullPointerException naming the first missing id.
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
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; implementing
 * ViewBinding lets generic code reach the root through getRoot.
 */
public final class TeamAgentFollowUpDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Included sub-layouts like this one are stored as their own binding objects rather than as raw
   * views, so the views inside them are reached through that object's fields.
   */
  @NonNull
  public final AccountInfoLayoutBinding accountInfoLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView, held a second time under the name the layout gives it; bind gets it
   * by casting the root, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout baseView;

  @NonNull
  public final CallCustomerLayoutBinding callLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once; it
   * is found by id like any other child.
   */
  @NonNull
  public final Group contentVisibilityGroup;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final MaterialTextView progressBarSubText;

  @NonNull
  public final SaleOriginInformationLayoutBinding saleOriginLayout;

  @NonNull
  public final SpokenLanguageLayoutBinding spokenLanguageLayout;

  @NonNull
  public final SubPortfolioErrorComponentBinding subPortfolioErrorComponent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final UnlockTokensLayoutBinding unlockTokensLayout;

  /**
   * Assigns each argument to the field of the same name. The order of arguments must match the
   * call in bind exactly, because several parameters share a type, for example three
   * ConstraintLayouts and two MaterialTextViews. A swap would still compile but would point fields
   * at the wrong views.
   */
  private TeamAgentFollowUpDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountInfoLayoutBinding accountInfoLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout baseView, @NonNull CallCustomerLayoutBinding callLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull Group contentVisibilityGroup,
      @NonNull View customerImageBottomScrim, @NonNull View customerImageTopScrim,
      @NonNull ConstraintLayout customerInformationLayout,
      @NonNull LinearLayoutCompat followUpDetailsContainerLayout,
      @NonNull CustomerGenderLayoutBinding genderLayout,
      @NonNull LastPaymentLayoutBinding lastPaymentLayout,
      @NonNull LoanCreditDetailsLayoutBinding loanContractDetailsLayout,
      @NonNull CustomerLocationLayoutBinding locationLayout,
      @NonNull OrderInfoLayoutBinding orderInfoLayout,
      @NonNull MaterialTextView paymentReferenceNumberTextView, @NonNull ImageView profilePhoto,
      @NonNull Toolbar profileToolbar, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressBarLayout, @NonNull MaterialTextView progressBarSubText,
      @NonNull SaleOriginInformationLayoutBinding saleOriginLayout,
      @NonNull SpokenLanguageLayoutBinding spokenLanguageLayout,
      @NonNull SubPortfolioErrorComponentBinding subPortfolioErrorComponent,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull UnlockTokensLayoutBinding unlockTokensLayout) {
    this.rootView = rootView;
    this.accountInfoLayout = accountInfoLayout;
    this.appBarLayout = appBarLayout;
    this.baseView = baseView;
    this.callLayout = callLayout;
    this.contentLayout = contentLayout;
    this.contentVisibilityGroup = contentVisibilityGroup;
    this.customerImageBottomScrim = customerImageBottomScrim;
    this.customerImageTopScrim = customerImageTopScrim;
    this.customerInformationLayout = customerInformationLayout;
    this.followUpDetailsContainerLayout = followUpDetailsContainerLayout;
    this.genderLayout = genderLayout;
    this.lastPaymentLayout = lastPaymentLayout;
    this.loanContractDetailsLayout = loanContractDetailsLayout;
    this.locationLayout = locationLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.paymentReferenceNumberTextView = paymentReferenceNumberTextView;
    this.profilePhoto = profilePhoto;
    this.profileToolbar = profileToolbar;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressBarSubText = progressBarSubText;
    this.saleOriginLayout = saleOriginLayout;
    this.spokenLanguageLayout = spokenLanguageLayout;
    this.subPortfolioErrorComponent = subPortfolioErrorComponent;
    this.toolbarLayout = toolbarLayout;
    this.unlockTokensLayout = unlockTokensLayout;
  }

  /**
   * Returns the object given at construction; for a binding made by inflate, this is the freshly
   * inflated root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout attributes have no parent from which
   * LayoutParams can be built.
   */
  @NonNull
  public static TeamAgentFollowUpDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAgentFollowUpDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // still passed so LayoutInflater can build LayoutParams from it. Attaching by hand afterwards
    // keeps root as the layout's own root, whereas attaching inside inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.team_agent_follow_up_detail_activity, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Looks up children in the order written here. The first absent one ends the search, so only one
   * missing id is ever reported, even when several are absent.
   */
  @NonNull
  public static TeamAgentFollowUpDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id holding the view that was not
      // found. For example, if appBarLayout is absent, id is R.id.appBarLayout, the message names
      // it, and none of the later views is looked up.
      id = R.id.accountInfoLayout;
      View accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }
      // The included layout's root is found first, then given to that layout's own binding class
      // to resolve the views inside it.
      AccountInfoLayoutBinding binding_accountInfoLayout = AccountInfoLayoutBinding.bind(accountInfoLayout);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is used directly here; this cast throws ClassCastException if the layout's root
      // is not a CoordinatorLayout, after the two lookups above have already passed.
      CoordinatorLayout baseView = (CoordinatorLayout) rootView;

      id = R.id.callLayout;
      View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }
      CallCustomerLayoutBinding binding_callLayout = CallCustomerLayoutBinding.bind(callLayout);

      id = R.id.contentLayout;
      // findChildViewById is generic, and the type comes from the variable it is assigned to. So a
      // view of another class under this id fails with ClassCastException at this assignment, not
      // with the missing-view error.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentVisibilityGroup;
      Group contentVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentVisibilityGroup == null) {
        break missingId;
      }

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

      id = R.id.loanContractDetailsLayout;
      View loanContractDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanContractDetailsLayout == null) {
        break missingId;
      }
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      ConstraintLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBarSubText;
      MaterialTextView progressBarSubText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubText == null) {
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

      id = R.id.subPortfolioErrorComponent;
      View subPortfolioErrorComponent = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioErrorComponent == null) {
        break missingId;
      }
      SubPortfolioErrorComponentBinding binding_subPortfolioErrorComponent = SubPortfolioErrorComponentBinding.bind(subPortfolioErrorComponent);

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

      // Reached only when every lookup succeeded; the root is cast again, giving the same object
      // as baseView, and the raw views and nested bindings are passed in constructor order.
      return new TeamAgentFollowUpDetailActivityBinding((CoordinatorLayout) rootView,
          binding_accountInfoLayout, appBarLayout, baseView, binding_callLayout, contentLayout,
          contentVisibilityGroup, customerImageBottomScrim, customerImageTopScrim,
          customerInformationLayout, followUpDetailsContainerLayout, binding_genderLayout,
          binding_lastPaymentLayout, binding_loanContractDetailsLayout, binding_locationLayout,
          binding_orderInfoLayout, paymentReferenceNumberTextView, profilePhoto, profileToolbar,
          progressBar, progressBarLayout, progressBarSubText, binding_saleOriginLayout,
          binding_spokenLanguageLayout, binding_subPortfolioErrorComponent, toolbarLayout,
          binding_unlockTokensLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Yields, for example, "Missing required view with ID: package:id/profilePhoto"; the error is
    // a NullPointerException, not a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
