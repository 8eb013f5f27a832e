/*
 * Binds the my_leads_fragment layout to typed references for its close and sync buttons, progress
 * bar, list, sorting controls and toolbar; its root ConstraintLayout also fills the container
 * field. bind is reached through inflate and also directly from MainActivityBinding, which passes
 * it an already inflated bottom-sheet subtree. The layout must therefore carry these IDs in both
 * uses. Lookups run in a fixed order and stop with an exception at the first absent view.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class MyLeadsFragmentBinding implements ViewBinding {
  /**
   * The same instance as myLeadsContainerLayout; both fields are filled from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeLeadsButton;

  @NonNull
  public final ProgressBar leadListProgressbar;

  @NonNull
  public final RecyclerView leadsRecyclerView;

  /**
   * Public alias of the root, available without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout myLeadsContainerLayout;

  @NonNull
  public final MaterialTextView peekSheetTextView;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final ConstraintLayout sortingLayout;

  @NonNull
  public final MaterialTextView sortingTypeTextView;

  @NonNull
  public final AppCompatImageButton syncLeadsButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private MyLeadsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeLeadsButton,
      @NonNull ProgressBar leadListProgressbar, @NonNull RecyclerView leadsRecyclerView,
      @NonNull ConstraintLayout myLeadsContainerLayout,
      @NonNull MaterialTextView peekSheetTextView, @NonNull ImageView sortImage,
      @NonNull ConstraintLayout sortingLayout, @NonNull MaterialTextView sortingTypeTextView,
      @NonNull AppCompatImageButton syncLeadsButton, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.closeLeadsButton = closeLeadsButton;
    this.leadListProgressbar = leadListProgressbar;
    this.leadsRecyclerView = leadsRecyclerView;
    this.myLeadsContainerLayout = myLeadsContainerLayout;
    this.peekSheetTextView = peekSheetTextView;
    this.sortImage = sortImage;
    this.sortingLayout = sortingLayout;
    this.sortingTypeTextView = sortingTypeTextView;
    this.syncLeadsButton = syncLeadsButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLeadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLeadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. The parent only
    // supplies LayoutParams and is attached to below when requested.
    View root = inflater.inflate(R.layout.my_leads_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLeadsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks to the exception after it. Falling through to the
    // return means every required view was found.
    missingId: {
      id = R.id.closeLeadsButton;
      AppCompatImageButton closeLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadsButton == null) {
        break missingId;
      }

      id = R.id.leadListProgressbar;
      ProgressBar leadListProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (leadListProgressbar == null) {
        break missingId;
      }

      id = R.id.leadsRecyclerView;
      RecyclerView leadsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadsRecyclerView == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it can never take the missing-view
      // path. findChildViewById searches only below rootView.
      ConstraintLayout myLeadsContainerLayout = (ConstraintLayout) rootView;

      id = R.id.peekSheetTextView;
      MaterialTextView peekSheetTextView = ViewBindings.findChildViewById(rootView, id);
      if (peekSheetTextView == null) {
        break missingId;
      }

      id = R.id.sortImage;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      // An inner ConstraintLayout found by ID below the root, so it is a different view from the
      // container cast above.
      id = R.id.sortingLayout;
      ConstraintLayout sortingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortingLayout == null) {
        break missingId;
      }

      id = R.id.sortingTypeTextView;
      MaterialTextView sortingTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortingTypeTextView == null) {
        break missingId;
      }

      id = R.id.syncLeadsButton;
      AppCompatImageButton syncLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (syncLeadsButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as myLeadsContainerLayout,
      // so the two fields always reference the same view.
      return new MyLeadsFragmentBinding(myLeadsContainerLayout, closeLeadsButton,
          leadListProgressbar, leadsRecyclerView, myLeadsContainerLayout, peekSheetTextView,
          sortImage, sortingLayout, sortingTypeTextView, syncLeadsButton, toolbarLayout);
    }
    // id holds whichever ID was assigned last before the break, which is the first required view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
