/*
 * Binds the search_activity layout, exposing its toolbar with the SearchView and back button, the
 * results list, progress bar, empty-results views and the online-search bar with its button and
 * labels. An instance is built only by bind, reached directly or through either inflate overload,
 * after all twelve looked-up children are found. The root is cast to ConstraintLayout and stored
 * twice: as the private rootView returned by getRoot and as the public searchContainerLayout. A
 * failed lookup throws NullPointerException naming the first absent id.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyResultsLayout;

  @NonNull
  public final MaterialTextView emptyResultsTextview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout remoteSearchBar;

  @NonNull
  public final FrameLayout searchBackButton;

  /**
   * Same object as rootView, so changes to it affect the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout searchContainerLayout;

  @NonNull
  public final MaterialTextView searchOnlineBarLabelTextView;

  @NonNull
  public final MaterialButton searchOnlineButton;

  @NonNull
  public final MaterialTextView searchOnlineTextView;

  @NonNull
  public final RecyclerView searchResultsRecyclerview;

  @NonNull
  public final LinearLayout searchToolbar;

  /**
   * The AppCompat SearchView, not the platform one; the lookup casts to this class, so a platform
   * SearchView under the same id would throw ClassCastException in bind.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * All fourteen arguments are stored as given; their order must match the call at the end of
   * bind, since several share a type and would swap silently if misordered.
   */
  private SearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout emptyResultsLayout,
      @NonNull MaterialTextView emptyResultsTextview, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout remoteSearchBar, @NonNull FrameLayout searchBackButton,
      @NonNull ConstraintLayout searchContainerLayout,
      @NonNull MaterialTextView searchOnlineBarLabelTextView,
      @NonNull MaterialButton searchOnlineButton,
      @NonNull MaterialTextView searchOnlineTextView,
      @NonNull RecyclerView searchResultsRecyclerview, @NonNull LinearLayout searchToolbar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyResultsLayout = emptyResultsLayout;
    this.emptyResultsTextview = emptyResultsTextview;
    this.progressBar = progressBar;
    this.remoteSearchBar = remoteSearchBar;
    this.searchBackButton = searchBackButton;
    this.searchContainerLayout = searchContainerLayout;
    this.searchOnlineBarLabelTextView = searchOnlineBarLabelTextView;
    this.searchOnlineButton = searchOnlineButton;
    this.searchOnlineTextView = searchOnlineTextView;
    this.searchResultsRecyclerview = searchResultsRecyclerview;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, whether from inflate or from a caller.
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // search_activity is inflated with attachToRoot false, so the returned view is the layout root
    // even when parent is given.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is checked first, so a root that is not a ViewGroup, which has no children
      // to search, fails here and is reported as missing contentLayout.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyResultsLayout;
      ConstraintLayout emptyResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsLayout == null) {
        break missingId;
      }

      id = R.id.emptyResultsTextview;
      MaterialTextView emptyResultsTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsTextview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remoteSearchBar;
      ConstraintLayout remoteSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteSearchBar == null) {
        break missingId;
      }

      id = R.id.searchBackButton;
      FrameLayout searchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBackButton == null) {
        break missingId;
      }

      // Assigned from the root between searchBackButton and searchOnlineBarLabelTextView without
      // touching id; a root of another type throws ClassCastException here, after six lookups
      // succeeded.
      ConstraintLayout searchContainerLayout = (ConstraintLayout) rootView;

      id = R.id.searchOnlineBarLabelTextView;
      MaterialTextView searchOnlineBarLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchOnlineBarLabelTextView == null) {
        break missingId;
      }

      id = R.id.searchOnlineButton;
      MaterialButton searchOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOnlineButton == null) {
        break missingId;
      }

      id = R.id.searchOnlineTextView;
      MaterialTextView searchOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchOnlineTextView == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerview;
      RecyclerView searchResultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerview == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      LinearLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Arguments follow the constructor order; searchContainerLayout and the first argument are
      // the same root.
      return new SearchActivityBinding((ConstraintLayout) rootView, contentLayout,
          emptyResultsLayout, emptyResultsTextview, progressBar, remoteSearchBar, searchBackButton,
          searchContainerLayout, searchOnlineBarLabelTextView, searchOnlineButton,
          searchOnlineTextView, searchResultsRecyclerview, searchToolbar, searchView);
    }
    // getResourceName yields the full package:type/entry form, so the message pinpoints which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partially bound on failure; the exception replaces the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
