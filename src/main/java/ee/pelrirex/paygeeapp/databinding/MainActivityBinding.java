/*
 * Binds the main_activity layout, whose root is a DrawerLayout, to typed fields for its navigation
 * view, two text views, a divider, a shadow view and a bottom-sheet container. bind walks the
 * required IDs in a fixed order. For the bottom_sheet view it hands the found subtree to
 * MyLeadsFragmentBinding.bind, so the views of that included layout are exposed as a nested
 * binding. Any absent view ends binding with an exception rather than returning a partial object.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the included bottom-sheet layout, built from the view found under
   * R.id.bottom_sheet.
   */
  @NonNull
  public final MyLeadsFragmentBinding bottomSheet;

  @NonNull
  public final MaterialTextView coordinatorNameTextView;

  /**
   * The same object as the root. It is exposed as a public field, while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MaterialTextView hubNameTextView;

  @NonNull
  public final CoordinatorLayout leadsBottomSheetLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final View shadow;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull MyLeadsFragmentBinding bottomSheet,
      @NonNull MaterialTextView coordinatorNameTextView, @NonNull DrawerLayout drawerLayout,
      @NonNull View footerDivider, @NonNull MaterialTextView hubNameTextView,
      @NonNull CoordinatorLayout leadsBottomSheetLayout, @NonNull NavigationView navigationView,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinatorNameTextView = coordinatorNameTextView;
    this.drawerLayout = drawerLayout;
    this.footerDivider = footerDivider;
    this.hubNameTextView = hubNameTextView;
    this.leadsBottomSheetLayout = leadsBottomSheetLayout;
    this.navigationView = navigationView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the DrawerLayout itself. The parent, if given,
    // only supplies LayoutParams and receives the view below when requested.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the nested bind throws, the checks below never
      // run.
      MyLeadsFragmentBinding bindingBottomSheet = MyLeadsFragmentBinding.bind(bottomSheet);

      id = R.id.coordinatorNameTextView;
      MaterialTextView coordinatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorNameTextView == null) {
        break missingId;
      }

      // The root is itself the drawer, so it is cast instead of looked up. findChildViewById only
      // searches below rootView and could not return it.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.hubNameTextView;
      MaterialTextView hubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hubNameTextView == null) {
        break missingId;
      }

      id = R.id.leadsBottomSheetLayout;
      CoordinatorLayout leadsBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, bindingBottomSheet,
          coordinatorNameTextView, drawerLayout, footerDivider, hubNameTextView,
          leadsBottomSheetLayout, navigationView, shadow);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
