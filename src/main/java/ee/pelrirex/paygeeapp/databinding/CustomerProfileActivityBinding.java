/*
 * Keeps typed references to the customer profile screen's views, including four nested bindings
 * for included sublayouts. Either inflate method builds the layout and passes its root to bind,
 * which looks up each child by ID in a fixed order and wraps each included sublayout in its own
 * binding type. It then hands everything to the private constructor. The root serves twice, as the
 * private rootView returned by getRoot and as the public baseView field, both holding one object.
 * A missing child stops bind with a NullPointerException that names it.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * A collection of references to the views of the customer profile activity layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class CustomerProfileActivityBinding implements ViewBinding {
    // The screen's top-level view, returned by getRoot with its exact CoordinatorLayout type.
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    // The same object as rootView, taken directly from the root rather than found by ID, so it can
    // never cause the missing-view error.
    @NonNull
    public final CoordinatorLayout baseView;

    // Binding for an included sublayout; that sublayout's views are reached through it, not
    // through this class. genderLayout, locationLayout and spokenLanguageLayout are held the same
    // way.
    @NonNull
    public final CallCustomerLayoutBinding callLayout;

    @NonNull
    public final View customerImageBottomScrim;

    @NonNull
    public final View customerImageTopScrim;

    @NonNull
    public final ProgressBar customerProgressBar;

    @NonNull
    public final RecyclerView customerSalesCasesRecyclerView;

    @NonNull
    public final CustomerGenderLayoutBinding genderLayout;

    @NonNull
    public final CustomerLocationLayoutBinding locationLayout;

    @NonNull
    public final ImageView profilePhoto;

    @NonNull
    public final Toolbar profileToolbar;

    @NonNull
    public final MaterialTextView salesTextView;

    @NonNull
    public final SpokenLanguageLayoutBinding spokenLanguageLayout;

    @NonNull
    public final FloatingActionButton startSaleButton;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    // Private, so instances come only from bind after every lookup has succeeded.
    private CustomerProfileActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout baseView,
            @NonNull CallCustomerLayoutBinding callLayout,
            @NonNull View customerImageBottomScrim, @NonNull View customerImageTopScrim,
            @NonNull ProgressBar customerProgressBar,
            @NonNull RecyclerView customerSalesCasesRecyclerView,
            @NonNull CustomerGenderLayoutBinding genderLayout,
            @NonNull CustomerLocationLayoutBinding locationLayout, @NonNull ImageView profilePhoto,
            @NonNull Toolbar profileToolbar, @NonNull MaterialTextView salesTextView,
            @NonNull SpokenLanguageLayoutBinding spokenLanguageLayout,
            @NonNull FloatingActionButton startSaleButton,
            @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.baseView = baseView;
        this.callLayout = callLayout;
        this.customerImageBottomScrim = customerImageBottomScrim;
        this.customerImageTopScrim = customerImageTopScrim;
        this.customerProgressBar = customerProgressBar;
        this.customerSalesCasesRecyclerView = customerSalesCasesRecyclerView;
        this.genderLayout = genderLayout;
        this.locationLayout = locationLayout;
        this.profilePhoto = profilePhoto;
        this.profileToolbar = profileToolbar;
        this.salesTextView = salesTextView;
        this.spokenLanguageLayout = spokenLanguageLayout;
        this.startSaleButton = startSaleButton;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and parent only supplies layout params; addView is
        // then called directly on parent, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.customer_profile_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerProfileActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the return, while id keeps the last ID
    // tried. For example, if genderLayout is absent, the lookups for appBarLayout through
    // customerSalesCasesRecyclerView succeed, id equals R.id.genderLayout at the break, and the
    // exception names that view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException here even if every child exists.
      CoordinatorLayout baseView = (CoordinatorLayout) rootView;

      id = R.id.callLayout;
      // Found as a plain View because the ID marks an included layout's root; the typed wrapper is
      // built just below.
      View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported under the
      // callLayout ID.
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

      id = R.id.customerProgressBar;
      ProgressBar customerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customerProgressBar == null) {
        break missingId;
      }

      id = R.id.customerSalesCasesRecyclerView;
      RecyclerView customerSalesCasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerSalesCasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      View genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      CustomerGenderLayoutBinding binding_genderLayout = CustomerGenderLayoutBinding.bind(genderLayout);

      id = R.id.locationLayout;
      View locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      CustomerLocationLayoutBinding binding_locationLayout = CustomerLocationLayoutBinding.bind(locationLayout);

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

      id = R.id.salesTextView;
      MaterialTextView salesTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesTextView == null) {
        break missingId;
      }

      id = R.id.spokenLanguageLayout;
      View spokenLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (spokenLanguageLayout == null) {
        break missingId;
      }
      SpokenLanguageLayoutBinding binding_spokenLanguageLayout = SpokenLanguageLayoutBinding.bind(spokenLanguageLayout);

      id = R.id.startSaleButton;
      FloatingActionButton startSaleButton = ViewBindings.findChildViewById(rootView, id);
      if (startSaleButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; baseView holds the same
      // reference, so both fields point to one view.
      return new CustomerProfileActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          baseView, binding_callLayout, customerImageBottomScrim, customerImageTopScrim,
          customerProgressBar, customerSalesCasesRecyclerView, binding_genderLayout,
          binding_locationLayout, profilePhoto, profileToolbar, salesTextView,
          binding_spokenLanguageLayout, startSaleButton, toolbarLayout);
    }
    // Converts the ID left in id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
