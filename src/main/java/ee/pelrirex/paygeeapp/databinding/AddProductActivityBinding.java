/*
 * Binds the add-product activity layout, a ConstraintLayout root holding an app bar, a toolbar, a
 * tab strip, a ViewPager2, a progress bar and an empty-list message. inflate() creates the view
 * tree, and bind() finds each child by ID. The toolbar is an included layout, so it is wrapped in
 * its own ToolbarBinding instead of being stored as a plain view. The first missing child stops
 * bind() with a NullPointerException that names its resource ID.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class AddProductActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialTextView noItemsToSellTextView;

  /**
   * Nested binding for the included toolbar layout, so the toolbar's inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  @NonNull
  public final TabLayout productsTabLayout;

  @NonNull
  public final ViewPager2 productsViewPager;

  @NonNull
  public final ProgressBar progressBar;

  private AddProductActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialTextView noItemsToSellTextView,
      @NonNull ToolbarBinding fendavelToolbar, @NonNull TabLayout productsTabLayout,
      @NonNull ViewPager2 productsViewPager, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noItemsToSellTextView = noItemsToSellTextView;
    this.fendavelToolbar = fendavelToolbar;
    this.productsTabLayout = productsTabLayout;
    this.productsViewPager = productsViewPager;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind() receives the layout root, not the parent. The parent
    // only supplies layout params, and adding the root to it is done by hand.
    View root = inflater.inflate(R.layout.add_product_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.noItemsToSellTextView;
      MaterialTextView noItemsToSellTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsToSellTextView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      // Looked up as a plain View first, so its absence is reported with this ID before the nested
      // binding is attempted.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs the toolbar's own lookups on the found view. A problem inside the
      // toolbar is therefore raised there and not through the missingId path here.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.productsTabLayout;
      TabLayout productsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsTabLayout == null) {
        break missingId;
      }

      id = R.id.productsViewPager;
      ViewPager2 productsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (productsViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new AddProductActivityBinding((ConstraintLayout) rootView, appBarLayout,
          noItemsToSellTextView, binding_fendavelToolbar, productsTabLayout, productsViewPager,
          progressBar);
    }
    // id still holds the ID of the lookup that failed, because each ID is set just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
