/*
 * Binds the location_area_activity layout, rooted at a ConstraintLayout, to typed fields for its
 * text inputs, titles, spinner, progress bar, search icon and a toolbar. Both inflate overloads
 * inflate the layout and call bind. bind finds each child under the root in a fixed order and
 * throws with the name of the first missing id. The toolbar is the one nested case: its view is
 * found like the others and then wrapped by ToolbarBinding.bind, so that field holds a binding
 * rather than a view.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class LocationAreaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final MaterialTextView addressTitleTextView;

  @NonNull
  public final MaterialTextView areaNameTitleTextView;

  @NonNull
  public final AutoCompleteTextView areaNameView;

  @NonNull
  public final TextInputEditText directionsEditText;

  @NonNull
  public final MaterialTextView directionsTitleTextView;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final Spinner parentAreaSpinner;

  @NonNull
  public final MaterialTextView parentAreaTitleTextView;

  /**
   * Holds the nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  @NonNull
  public final ImageView searchImageView;

  private LocationAreaActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressEditText,
      @NonNull MaterialTextView addressTitleTextView,
      @NonNull MaterialTextView areaNameTitleTextView, @NonNull AutoCompleteTextView areaNameView,
      @NonNull TextInputEditText directionsEditText,
      @NonNull MaterialTextView directionsTitleTextView,
      @NonNull ProgressBar locationProgressBar, @NonNull Spinner parentAreaSpinner,
      @NonNull MaterialTextView parentAreaTitleTextView, @NonNull ToolbarBinding fendavelToolbar,
      @NonNull ImageView searchImageView) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressTitleTextView = addressTitleTextView;
    this.areaNameTitleTextView = areaNameTitleTextView;
    this.areaNameView = areaNameView;
    this.directionsEditText = directionsEditText;
    this.directionsTitleTextView = directionsTitleTextView;
    this.locationProgressBar = locationProgressBar;
    this.parentAreaSpinner = parentAreaSpinner;
    this.parentAreaTitleTextView = parentAreaTitleTextView;
    this.fendavelToolbar = fendavelToolbar;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no LayoutParams are derived from a container.
   */
  @NonNull
  public static LocationAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, which bind needs. Attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.location_area_activity, parent, false);
    // A null parent combined with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, otherwise the cast in the return throws
   * ClassCastException after every lookup passes.
   */
  @NonNull
  public static LocationAreaActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it names the first absent view. For
    // example, if parentAreaSpinner is missing, the lookups stop there and the toolbar and search
    // icon are never checked.
    missingId: {
      id = R.id.addressEditText;
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      MaterialTextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.areaNameTitleTextView;
      MaterialTextView areaNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.areaNameView;
      AutoCompleteTextView areaNameView = ViewBindings.findChildViewById(rootView, id);
      if (areaNameView == null) {
        break missingId;
      }

      id = R.id.directionsEditText;
      TextInputEditText directionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (directionsEditText == null) {
        break missingId;
      }

      id = R.id.directionsTitleTextView;
      MaterialTextView directionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (directionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.locationProgressBar;
      ProgressBar locationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locationProgressBar == null) {
        break missingId;
      }

      id = R.id.parentAreaSpinner;
      Spinner parentAreaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (parentAreaSpinner == null) {
        break missingId;
      }

      id = R.id.parentAreaTitleTextView;
      MaterialTextView parentAreaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentAreaTitleTextView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      // Found as a plain View, since the class keeps only the toolbar's binding and not this view.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before searchImageView is checked, so if that icon turns out to be
      // missing, the toolbar binding just built is discarded along with everything else.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      // All eleven fields are resolved at this point, including the nested toolbar binding.
      return new LocationAreaActivityBinding((ConstraintLayout) rootView, addressEditText,
          addressTitleTextView, areaNameTitleTextView, areaNameView, directionsEditText,
          directionsTitleTextView, locationProgressBar, parentAreaSpinner, parentAreaTitleTextView,
          binding_fendavelToolbar, searchImageView);
    }
    // getResourceName converts id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception from bind means an incomplete layout is reported when binding, not
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
