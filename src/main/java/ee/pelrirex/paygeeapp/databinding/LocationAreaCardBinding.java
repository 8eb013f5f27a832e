/*
 * Gives typed access to the views of the location_area_card layout. The static inflate overloads
 * create the view tree and hand its root to bind, which looks up each required child by ID and
 * passes them all to the private constructor. The resulting object keeps final references to the
 * root ConstraintLayout and fourteen child widgets, so callers read views through fields instead
 * of repeating ID lookups. Objects are built only through bind. When a required child is absent,
 * bind stops at the first missing one and throws, so no partly filled binding is ever returned.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * LocationAreaCardBinding class is the ViewBinding class for the {@link R.layout#location_area_card} layout file.
 */
public final class LocationAreaCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed through getRoot, so the
   * ViewBinding contract returns the same ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addLocationButton;

  @NonNull
  public final MaterialTextView addressTextView;

  @NonNull
  public final MaterialTextView addressTitleTextView;

  @NonNull
  public final MaterialTextView directionsTextView;

  @NonNull
  public final MaterialTextView directionsTitleTextView;

  @NonNull
  public final ImageButton editLocationButton;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call shows or hides that whole set of views.
   */
  @NonNull
  public final Group emptyLocationGroup;

  /**
   * A second Group, separate from emptyLocationGroup, so the two sets of referenced views can be
   * toggled independently.
   */
  @NonNull
  public final Group filledLocationGroup;

  @NonNull
  public final MaterialTextView locationAreaTextView;

  @NonNull
  public final MaterialTextView locationAreaTitleTextView;

  @NonNull
  public final MaterialTextView locationMessageTextView;

  @NonNull
  public final MaterialTextView nextStepTextView;

  @NonNull
  public final MaterialTextView parentAreaTextView;

  @NonNull
  public final MaterialTextView parentAreaTitleTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as the annotations state.
   */
  private LocationAreaCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addLocationButton, @NonNull MaterialTextView addressTextView,
      @NonNull MaterialTextView addressTitleTextView, @NonNull MaterialTextView directionsTextView,
      @NonNull MaterialTextView directionsTitleTextView,
      @NonNull ImageButton editLocationButton, @NonNull Group emptyLocationGroup,
      @NonNull Group filledLocationGroup, @NonNull MaterialTextView locationAreaTextView,
      @NonNull MaterialTextView locationAreaTitleTextView,
      @NonNull MaterialTextView locationMessageTextView,
      @NonNull MaterialTextView nextStepTextView,
      @NonNull MaterialTextView parentAreaTextView,
      @NonNull MaterialTextView parentAreaTitleTextView) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.directionsTextView = directionsTextView;
    this.directionsTitleTextView = directionsTitleTextView;
    this.editLocationButton = editLocationButton;
    this.emptyLocationGroup = emptyLocationGroup;
    this.filledLocationGroup = filledLocationGroup;
    this.locationAreaTextView = locationAreaTextView;
    this.locationAreaTitleTextView = locationAreaTitleTextView;
    this.locationMessageTextView = locationMessageTextView;
    this.nextStepTextView = nextStepTextView;
    this.parentAreaTextView = parentAreaTextView;
    this.parentAreaTitleTextView = parentAreaTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into
   * LayoutParams until the view is added to a container.
   */
  @NonNull
  public static LocationAreaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAreaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is wanted. The parent still supplies the
    // root's LayoutParams, and the returned view stays the layout's own root rather than the
    // parent. Attaching is done below instead.
    View root = inflater.inflate(R.layout.location_area_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAreaCardBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so that after a break it still holds the ID of the view that
    // was not found.
    int id;
    // A labeled block: any failed lookup breaks out to the error path after it. Reaching the
    // return inside the block means all fourteen views were found.
    missingId: {
      id = R.id.addLocationButton;
      // findChildViewById searches the descendants of rootView, not rootView itself. A null result
      // means no view with this ID exists under the root.
      MaterialButton addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      MaterialTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      MaterialTextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.directionsTextView;
      MaterialTextView directionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionsTextView == null) {
        break missingId;
      }

      id = R.id.directionsTitleTextView;
      MaterialTextView directionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.editLocationButton;
      ImageButton editLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (editLocationButton == null) {
        break missingId;
      }

      id = R.id.emptyLocationGroup;
      Group emptyLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyLocationGroup == null) {
        break missingId;
      }

      id = R.id.filledLocationGroup;
      Group filledLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (filledLocationGroup == null) {
        break missingId;
      }

      id = R.id.locationAreaTextView;
      MaterialTextView locationAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAreaTextView == null) {
        break missingId;
      }

      id = R.id.locationAreaTitleTextView;
      MaterialTextView locationAreaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAreaTitleTextView == null) {
        break missingId;
      }

      id = R.id.locationMessageTextView;
      MaterialTextView locationMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationMessageTextView == null) {
        break missingId;
      }

      id = R.id.nextStepTextView;
      MaterialTextView nextStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTextView == null) {
        break missingId;
      }

      id = R.id.parentAreaTextView;
      MaterialTextView parentAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentAreaTextView == null) {
        break missingId;
      }

      id = R.id.parentAreaTitleTextView;
      MaterialTextView parentAreaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentAreaTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new LocationAreaCardBinding((ConstraintLayout) rootView, addLocationButton,
          addressTextView, addressTitleTextView, directionsTextView, directionsTitleTextView,
          editLocationButton, emptyLocationGroup, filledLocationGroup, locationAreaTextView,
          locationAreaTitleTextView, locationMessageTextView, nextStepTextView, parentAreaTextView,
          parentAreaTitleTextView);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/name, so the
    // message names the missing view. Lookups stop at the first miss, so only that view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
