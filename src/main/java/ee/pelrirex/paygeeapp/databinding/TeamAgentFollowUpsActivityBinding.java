/*
 * Holds typed references to the views of the team_agent_follow_ups_activity layout, which has a
 * ConstraintLayout root. inflate builds the tree from that layout and hands the root to bind. bind
 * resolves six required children by id, wrapping the included toolbar layout in ToolbarBinding,
 * and stores them in final fields. The first absent child stops bind with a NullPointerException
 * naming its id.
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

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class TeamAgentFollowUpsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView agentFollowUpsList;

  @NonNull
  public final ProgressBar agentFollowUpsProgressBar;

  @NonNull
  public final MaterialTextView emptyFollowUpsTextView;

  @NonNull
  public final MaterialTextView followUpNumberTextView;

  /**
   * An included layout, kept as a ToolbarBinding rather than a raw view, so the toolbar's inner
   * views are reached through that object.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View phColorBarView;

  /**
   * Argument order must match the call in bind, because two MaterialTextView parameters sit next
   * to each other and a swap would still compile.
   */
  private TeamAgentFollowUpsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView agentFollowUpsList,
      @NonNull ProgressBar agentFollowUpsProgressBar,
      @NonNull MaterialTextView emptyFollowUpsTextView,
      @NonNull MaterialTextView followUpNumberTextView, @NonNull ToolbarBinding fendavelToolbar,
      @NonNull View phColorBarView) {
    this.rootView = rootView;
    this.agentFollowUpsList = agentFollowUpsList;
    this.agentFollowUpsProgressBar = agentFollowUpsProgressBar;
    this.emptyFollowUpsTextView = emptyFollowUpsTextView;
    this.followUpNumberTextView = followUpNumberTextView;
    this.fendavelToolbar = fendavelToolbar;
    this.phColorBarView = phColorBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAgentFollowUpsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAgentFollowUpsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams; attaching happens by
    // hand below, so root stays the layout's own root. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.team_agent_follow_ups_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAgentFollowUpsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed; lookups
      // after that one are skipped.
      id = R.id.agentFollowUpsList;
      RecyclerView agentFollowUpsList = ViewBindings.findChildViewById(rootView, id);
      if (agentFollowUpsList == null) {
        break missingId;
      }

      id = R.id.agentFollowUpsProgressBar;
      ProgressBar agentFollowUpsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (agentFollowUpsProgressBar == null) {
        break missingId;
      }

      id = R.id.emptyFollowUpsTextView;
      MaterialTextView emptyFollowUpsTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFollowUpsTextView == null) {
        break missingId;
      }

      id = R.id.followUpNumberTextView;
      MaterialTextView followUpNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (followUpNumberTextView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // The include's root is found as a child first, then given to ToolbarBinding to resolve its
      // own views.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.phColorBarView;
      View phColorBarView = ViewBindings.findChildViewById(rootView, id);
      if (phColorBarView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new TeamAgentFollowUpsActivityBinding((ConstraintLayout) rootView,
          agentFollowUpsList, agentFollowUpsProgressBar, emptyFollowUpsTextView,
          followUpNumberTextView, binding_fendavelToolbar, phColorBarView);
    }
    // Reached only through a break; gives a message such as "Missing required view with ID:
    // package:id/emptyFollowUpsTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
