/*
 * Binds the sub_portfolio_detail_activity screen. inflate builds the view tree and passes its root
 * to bind. bind resolves each required view by id in a fixed order and wraps each included
 * sub-layout by calling that layout's own binding class on the include's root view. It returns one
 * instance holding them all. A missing direct view ends the walk with an exception naming its id.
 * The root CoordinatorLayout is held twice: privately for getRoot and publicly as baseView.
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

public final class SubPortfolioDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object built from the include's root rather than a View; the include's
   * inner views are reached through that object.
   */
  @NonNull
  public final AccountInfoLayoutBinding accountInfoLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as the root returned by getRoot; bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final CoordinatorLayout baseView;

  /**
   * The field name follows the id, while its type follows the included layout,
   * CallCustomerLayoutBinding; both the id and the nested class must stay in step with the layout.
   */
  @NonNull
  public final CallCustomerLayoutBinding callLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group has no child views of its own, but setting its visibility applies to
   * every view it references, so several views can be shown or hidden in one call.
   */
  @NonNull
  public final Group contentVisibilityGroup;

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

  /**
   * As with callLayout, the id loanContractDetailsLayout and the binding type
   * LoanCreditDetailsLayoutBinding are named differently; renaming one in the layout does not
   * rename the other.
   */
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

  /**
   * The id progressBarSubText also appears in SubPortfolioFragmentBinding; each binding searches
   * only its own tree, so the shared id never resolves to the other screen's view.
   */
  @NonNull
  public final MaterialTextView progressBarSubText;

  @NonNull
  public final SaleOriginInformationLayoutBinding saleOriginLayout;

  @NonNull
  public final SpokenLanguageLayoutBinding spokenLanguageLayout;

  @NonNull
  public final ExtendedFloatingActionButton startSurveyButton;

  /**
   * Same binding type that SubPortfolioFragmentBinding holds, so both screens expose the same
   * icon, title, subtitle and retry button for their error state.
   */
  @NonNull
  public final SubPortfolioErrorComponentBinding subPortfolioErrorComponent;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final UnlockTokensLayoutBinding unlockTokensLayout;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   * Parameters follow the alphabetical field order, which is also the lookup order in bind.
   */
  private SubPortfolioDetailActivityBinding(@NonNull CoordinatorLayout rootView,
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
      @NonNull ExtendedFloatingActionButton startSurveyButton,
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
    this.startSurveyButton = startSurveyButton;
    this.subPortfolioErrorComponent = subPortfolioErrorComponent;
    this.toolbarLayout = toolbarLayout;
    this.unlockTokensLayout = unlockTokensLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that inflate created or that was passed to bind, the same
    // object as baseView.
    return rootView;
  }

  @NonNull
  public static SubPortfolioDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, which suits a view that its
    // host sizes itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPortfolioDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater returns the inflated CoordinatorLayout
    // rather than the parent, and bind gets the right root. Attaching is done by hand afterwards.
    // parent must be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.sub_portfolio_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout with each id below somewhere among its descendants. The
   * ids are checked alphabetically, so when several are missing the earliest in that order is
   * reported.
   */
  @NonNull
  public static SubPortfolioDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountInfoLayout;
      View accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to its own binding's bind. Any exception
      // from that call propagates out of this method before any later id is looked up.
      AccountInfoLayoutBinding binding_accountInfoLayout = AccountInfoLayoutBinding.bind(accountInfoLayout);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast rather than looked up.
      // A root that is not a CoordinatorLayout fails here with ClassCastException, before the
      // remaining lookups run.
      CoordinatorLayout baseView = (CoordinatorLayout) rootView;

      id = R.id.callLayout;
      View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }
      CallCustomerLayoutBinding binding_callLayout = CallCustomerLayoutBinding.bind(callLayout);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentVisibilityGroup;
      // The Group is looked up like any other view, so it must carry this id in the layout even
      // though it draws nothing.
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
      // Same pattern as the other includes: the lookup checks that the include exists, and the
      // nested bind wraps it.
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
      // Typed as the androidx.appcompat Toolbar; the layout must use that class or a subclass, or
      // the typed lookup's implicit cast fails.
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
      // The id saleOriginLayout maps to SaleOriginInformationLayoutBinding, another case where the
      // field name and the nested type differ.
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

      id = R.id.subPortfolioErrorComponent;
      View subPortfolioErrorComponent = ViewBindings.findChildViewById(rootView, id);
      if (subPortfolioErrorComponent == null) {
        break missingId;
      }
      // Builds a separate SubPortfolioErrorComponentBinding tied to this tree. It is independent
      // of any instance the fragment screen creates for its own layout.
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
      // Reaching this line means every lookup and nested bind succeeded, so the constructor below
      // receives only non-null references.
      UnlockTokensLayoutBinding binding_unlockTokensLayout = UnlockTokensLayoutBinding.bind(unlockTokensLayout);

      // rootView is cast again for the private root field; it is the same object already stored as
      // baseView.
      return new SubPortfolioDetailActivityBinding((CoordinatorLayout) rootView,
          binding_accountInfoLayout, appBarLayout, baseView, binding_callLayout, contentLayout,
          contentVisibilityGroup, customerImageBottomScrim, customerImageTopScrim,
          customerInformationLayout, followUpDetailsContainerLayout, binding_genderLayout,
          binding_lastPaymentLayout, binding_loanContractDetailsLayout, binding_locationLayout,
          binding_orderInfoLayout, paymentReferenceNumberTextView, profilePhoto, profileToolbar,
          progressBar, progressBarLayout, progressBarSubText, binding_saleOriginLayout,
          binding_spokenLanguageLayout, startSurveyButton, binding_subPortfolioErrorComponent,
          toolbarLayout, binding_unlockTokensLayout);
    }
    // id still holds the value set just before the failed check, so the message names that view,
    // e.g. ee.pelrirex.paygeeapp:id/profileToolbar when only the toolbar is absent.
    // getResourceName itself throws Resources.NotFoundException for an id the root's resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
