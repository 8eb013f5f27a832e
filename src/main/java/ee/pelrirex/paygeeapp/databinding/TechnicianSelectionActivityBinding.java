/*
 * Inflates or binds the technician selection layout and exposes its four required child views as
 * typed public fields, with the included toolbar wrapped in its own ToolbarBinding. Both inflate
 * overloads end in bind. bind looks up each ID under the root in a fixed order and wraps the
 * results through the private constructor. It throws on the first missing view, so any instance it
 * returns holds non-null views.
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

import com.google.android.material.card.MaterialCardView;

import ee.pelrirex.paygeeapp.R;

public final class TechnicianSelectionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyTechniciansCardView;

  /**
   * Holds a binding, not a View: the included toolbar's own root is reached through
   * fendavelToolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView techniciansRecyclerView;

  private TechnicianSelectionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyTechniciansCardView, @NonNull ToolbarBinding fendavelToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView techniciansRecyclerView) {
    this.rootView = rootView;
    this.emptyTechniciansCardView = emptyTechniciansCardView;
    this.fendavelToolbar = fendavelToolbar;
    this.progressBar = progressBar;
    this.techniciansRecyclerView = techniciansRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicianSelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicianSelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attaching
    // happens below only when asked, so attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.technician_selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicianSelectionActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.emptyTechniciansCardView;
      MaterialCardView emptyTechniciansCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTechniciansCardView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      // Fetched as a plain View because it is the root of an included layout, which
      // ToolbarBinding.bind casts to its own type next.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.techniciansRecyclerView;
      RecyclerView techniciansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (techniciansRecyclerView == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-ID message.
      return new TechnicianSelectionActivityBinding((ConstraintLayout) rootView,
          emptyTechniciansCardView, binding_fendavelToolbar, progressBar, techniciansRecyclerView);
    }
    // id still holds the first missing ID in lookup order. With both progressBar and
    // techniciansRecyclerView absent, only progressBar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
