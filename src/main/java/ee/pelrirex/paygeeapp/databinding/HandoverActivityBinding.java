/*
 * Binds the handover layout, which has a completion button, a text view, a RecyclerView of items,
 * a progress bar and an included toolbar, all under a ConstraintLayout root. The inflate overloads
 * create the view tree and hand it to bind. bind looks up each view by id in a fixed order and
 * fails fast on the first one missing. Only then does it build the instance, so callers never see
 * a partly bound object.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class HandoverActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a MaterialButton; the lookup in bind is assigned straight to this type, so a
   * different widget class under this id fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton completeHandoverButton;

  @NonNull
  public final MaterialTextView emptyHandoverTextView;

  @NonNull
  public final RecyclerView handoverItemsRecyclerView;

  @NonNull
  public final ProgressBar handoverProgressBar;

  /**
   * Holds a binding object for the included toolbar, created by ToolbarBinding.bind, rather than
   * the toolbar's root view.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  private HandoverActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton completeHandoverButton,
      @NonNull MaterialTextView emptyHandoverTextView,
      @NonNull RecyclerView handoverItemsRecyclerView, @NonNull ProgressBar handoverProgressBar,
      @NonNull ToolbarBinding fendavelToolbar) {
    this.rootView = rootView;
    this.completeHandoverButton = completeHandoverButton;
    this.emptyHandoverTextView = emptyHandoverTextView;
    this.handoverItemsRecyclerView = handoverItemsRecyclerView;
    this.handoverProgressBar = handoverProgressBar;
    this.fendavelToolbar = fendavelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root gets layout params from the parent. It is added
    // below only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.handover_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the failure path name the view; the labeled
      // break skips the rest of the block without changing id.
      id = R.id.completeHandoverButton;
      MaterialButton completeHandoverButton = ViewBindings.findChildViewById(rootView, id);
      if (completeHandoverButton == null) {
        break missingId;
      }

      id = R.id.emptyHandoverTextView;
      MaterialTextView emptyHandoverTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHandoverTextView == null) {
        break missingId;
      }

      id = R.id.handoverItemsRecyclerView;
      RecyclerView handoverItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (handoverItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.handoverProgressBar;
      ProgressBar handoverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (handoverProgressBar == null) {
        break missingId;
      }

      // Searched like the other views, from rootView down through its descendants.
      id = R.id.fendavelToolbar;
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar. If that layout lacks one of its own required views,
      // ToolbarBinding.bind throws and this method does not continue.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new HandoverActivityBinding((ConstraintLayout) rootView, completeHandoverButton,
          emptyHandoverTextView, handoverItemsRecyclerView, handoverProgressBar,
          binding_fendavelToolbar);
    }
    // For example, if handoverItemsRecyclerView is absent, the button and text view are found
    // first. The block then breaks with id equal to R.id.handoverItemsRecyclerView, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
