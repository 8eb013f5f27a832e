/*
 * Binds the activity-level layout that holds a fragment container and an included toolbar. inflate
 * creates the tree and defers to bind. bind finds the container, finds the toolbar's root view and
 * wraps it in its own ToolbarBinding, then casts the root to ConstraintLayout. The first missing
 * id ends in a NullPointerException that names it.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

public final class ApplicationFormActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerView;

  /**
   * A nested binding rather than a View, so the toolbar's children are reached through this
   * field's own members.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  private ApplicationFormActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull ToolbarBinding fendavelToolbar) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.fendavelToolbar = fendavelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationFormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.application_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationFormActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      // Looked up as a plain View because only its id is needed here; its children are resolved by
      // ToolbarBinding.bind next.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind is not caught, so it propagates out of this method
      // instead of reaching the missing-id message.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      return new ApplicationFormActivityBinding((ConstraintLayout) rootView, containerView,
          binding_fendavelToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
