/*
 * Binds component_items_activity: a ConstraintLayout root holding a progress bar, a RecyclerView,
 * an empty-stock message and an included toolbar. bind looks up the three plain children and the
 * toolbar view in order. It then passes the toolbar view to ToolbarBinding.bind, so the toolbar is
 * exposed as its own binding. An instance exists only if all four lookups succeed and the nested
 * bind returns.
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

/**
 * The toolbar is exposed as a nested ToolbarBinding rather than a raw view, so its inner views are
 * reached through fendavelToolbar.
 */
public final class ComponentItemsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar componentItemsProgressBar;

  @NonNull
  public final RecyclerView componentItemsRecyclerView;

  @NonNull
  public final MaterialTextView emptyStockMessage;

  /**
   * Built from the toolbar view found inside this root rather than inflated separately, so it
   * refers to views within this layout.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  private ComponentItemsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar componentItemsProgressBar,
      @NonNull RecyclerView componentItemsRecyclerView, @NonNull MaterialTextView emptyStockMessage,
      @NonNull ToolbarBinding fendavelToolbar) {
    this.rootView = rootView;
    this.componentItemsProgressBar = componentItemsProgressBar;
    this.componentItemsRecyclerView = componentItemsRecyclerView;
    this.emptyStockMessage = emptyStockMessage;
    this.fendavelToolbar = fendavelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added to parent afterwards,
   * and parent must be non-null then.
   */
  @NonNull
  public static ComponentItemsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_items_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // On a break, id holds the first id not found. For example, a missing emptyStockMessage ends
    // the search before the toolbar is looked up or bound.
    missingId: {
      id = R.id.componentItemsProgressBar;
      ProgressBar componentItemsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (componentItemsProgressBar == null) {
        break missingId;
      }

      id = R.id.componentItemsRecyclerView;
      RecyclerView componentItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (componentItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStockMessage;
      MaterialTextView emptyStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStockMessage == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      // Looked up as a plain View because only ToolbarBinding.bind needs its concrete type.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind gets a non-null view. Any exception
      // it throws propagates out of this bind unchanged.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      return new ComponentItemsActivityBinding((ConstraintLayout) rootView,
          componentItemsProgressBar, componentItemsRecyclerView, emptyStockMessage,
          binding_fendavelToolbar);
    }
    // Reached only through a break and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
