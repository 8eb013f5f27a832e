/*
 * Binds the technician card layout to typed references for its title, description, image and
 * select button. Inflation routes through bind, which resolves the four IDs under the root in
 * order. It either builds the binding through the private constructor or throws a
 * NullPointerException naming the first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * All fields are final and set once from what bind resolved, so binding a different root means
 * calling bind again and using the new instance.
 */
public final class TechnicianSelectionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final MaterialButton selectTechnicianButton;

  @NonNull
  public final ImageView selectTechnicianImage;

  @NonNull
  public final MaterialTextView titleTextView;

  private TechnicianSelectionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTextView, @NonNull MaterialButton selectTechnicianButton,
      @NonNull ImageView selectTechnicianImage, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.selectTechnicianButton = selectTechnicianButton;
    this.selectTechnicianImage = selectTechnicianImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicianSelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicianSelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.technician_selection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicianSelectionCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.selectTechnicianButton;
      MaterialButton selectTechnicianButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTechnicianButton == null) {
        break missingId;
      }

      id = R.id.selectTechnicianImage;
      ImageView selectTechnicianImage = ViewBindings.findChildViewById(rootView, id);
      if (selectTechnicianImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TechnicianSelectionCardBinding((ConstraintLayout) rootView, descriptionTextView,
          selectTechnicianButton, selectTechnicianImage, titleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, when only the title is absent, the name ends in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
