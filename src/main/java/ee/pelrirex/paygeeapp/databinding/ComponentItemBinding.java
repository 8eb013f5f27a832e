/*
 * Binds the component_item layout: a ConstraintLayout holding four MaterialTextViews and an
 * ImageView. Callers either inflate it through one of the two inflate overloads or pass an
 * existing view to bind, and both paths end in bind. bind resolves the five children in a fixed
 * order and constructs the instance only when all of them exist; otherwise it throws naming the
 * missing id. Fields are final, so a binding stays tied to the views it was built from.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class ComponentItemBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView componentItemAmountTextView;

  @NonNull
  public final MaterialTextView componentItemConditionTextView;

  @NonNull
  public final MaterialTextView componentItemNameTextView;

  @NonNull
  public final MaterialTextView componentItemSerialTextView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Private; bind is its only caller, so every argument has already passed a null check.
   */
  private ComponentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView componentItemAmountTextView,
      @NonNull MaterialTextView componentItemConditionTextView,
      @NonNull MaterialTextView componentItemNameTextView,
      @NonNull MaterialTextView componentItemSerialTextView, @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.componentItemAmountTextView = componentItemAmountTextView;
    this.componentItemConditionTextView = componentItemConditionTextView;
    this.componentItemNameTextView = componentItemNameTextView;
    this.componentItemSerialTextView = componentItemSerialTextView;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. The inflater never attaches, and addView on parent
   * runs only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the current lookup. For example, if componentItemSerialTextView is absent, three
    // lookups succeed, the fourth breaks with id set to its id, and imageIcon is never searched.
    missingId: {
      id = R.id.componentItemAmountTextView;
      MaterialTextView componentItemAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentItemAmountTextView == null) {
        break missingId;
      }

      id = R.id.componentItemConditionTextView;
      MaterialTextView componentItemConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentItemConditionTextView == null) {
        break missingId;
      }

      id = R.id.componentItemNameTextView;
      MaterialTextView componentItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentItemNameTextView == null) {
        break missingId;
      }

      id = R.id.componentItemSerialTextView;
      MaterialTextView componentItemSerialTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentItemSerialTextView == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ComponentItemBinding((ConstraintLayout) rootView, componentItemAmountTextView,
          componentItemConditionTextView, componentItemNameTextView, componentItemSerialTextView,
          imageIcon);
    }
    // Reached only through a break; the resource name makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
