/*
 * Binds the search_toolbar layout, a LinearLayout root holding a back-button frame and a
 * SearchView. inflate builds the view tree and hands it to bind, which looks up the two children
 * and throws a NullPointerException naming the first one missing.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code search_toolbar.xml}. */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchBackButton;

  /**
   * Same LinearLayout object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout searchToolbar;

  @NonNull
  public final SearchView searchView;

  private SearchToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout searchBackButton, @NonNull LinearLayout searchToolbar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchBackButton = searchBackButton;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent so its layout params fit the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBackButton;
      FrameLayout searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, because findChildViewById searches
      // only below the root. A root that is not a LinearLayout throws ClassCastException here,
      // before searchView is checked.
      LinearLayout searchToolbar = (LinearLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchToolbarBinding((LinearLayout) rootView, searchBackButton, searchToolbar,
          searchView);
    }
    // Reached only by a break, with id left at the failed lookup; a missing searchView gives a
    // message ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
