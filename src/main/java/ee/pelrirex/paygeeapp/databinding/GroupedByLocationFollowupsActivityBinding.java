/*
 * Binds the layout that pairs a RecyclerView of grouped followups with a progress bar and an
 * included toolbar. Both inflate overloads end in bind. bind finds the three views in order and
 * wraps the toolbar in its own binding. It throws on the first missing id, so a returned instance
 * always has every field set.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

public final class GroupedByLocationFollowupsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followUpsGroupedList;

  @NonNull
  public final ProgressBar followUpsGroupedProgressbar;

  /**
   * Holds the included toolbar's binding, not its root view; ToolbarBinding.bind wraps it during
   * bind.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  private GroupedByLocationFollowupsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followUpsGroupedList,
      @NonNull ProgressBar followUpsGroupedProgressbar, @NonNull ToolbarBinding fendavelToolbar) {
    this.rootView = rootView;
    this.followUpsGroupedList = followUpsGroupedList;
    this.followUpsGroupedProgressbar = followUpsGroupedProgressbar;
    this.fendavelToolbar = fendavelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedByLocationFollowupsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedByLocationFollowupsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.grouped_by_location_followups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedByLocationFollowupsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it names the view that failed.
      id = R.id.followUpsGroupedList;
      RecyclerView followUpsGroupedList = ViewBindings.findChildViewById(rootView, id);
      if (followUpsGroupedList == null) {
        break missingId;
      }

      id = R.id.followUpsGroupedProgressbar;
      ProgressBar followUpsGroupedProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (followUpsGroupedProgressbar == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar only after it is found. A required view missing inside it makes
      // ToolbarBinding.bind throw before this object is built.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GroupedByLocationFollowupsActivityBinding((ConstraintLayout) rootView,
          followUpsGroupedList, followUpsGroupedProgressbar, binding_fendavelToolbar);
    }
    // For example, a missing progress bar gives the message "Missing required view with ID: "
    // followed by the full resource name of followUpsGroupedProgressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
