/*
 * Binds the lead_sorting_dialog resource. inflate builds a ConstraintLayout tree, and bind finds
 * the accept and close buttons, the radio group, four radio buttons and the title by ID, then
 * passes them to the private constructor. The radio group and its buttons are stored as separate
 * references. The class tracks no selection and wires no listeners, so callers read the choice
 * from the views themselves. A missing ID ends binding with a NullPointerException that names it.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class LeadSortingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Found by its own ID, independently of the four radio buttons; bind does not check that the
   * buttons are its children.
   */
  @NonNull
  public final RadioGroup leadSortingRadioGroup;

  /**
   * The four sort choices are bound one by one, and the class keeps no mapping from them to sort
   * orders.
   */
  @NonNull
  public final MaterialRadioButton nameAscendingRadioButton;

  @NonNull
  public final MaterialRadioButton nameDescendingRadioButton;

  @NonNull
  public final MaterialRadioButton newestFirstRadioButton;

  @NonNull
  public final MaterialRadioButton oldestFirstRadioButton;

  @NonNull
  public final MaterialTextView sortDialogTitleTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private LeadSortingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton closeButton,
      @NonNull RadioGroup leadSortingRadioGroup,
      @NonNull MaterialRadioButton nameAscendingRadioButton,
      @NonNull MaterialRadioButton nameDescendingRadioButton,
      @NonNull MaterialRadioButton newestFirstRadioButton,
      @NonNull MaterialRadioButton oldestFirstRadioButton,
      @NonNull MaterialTextView sortDialogTitleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.closeButton = closeButton;
    this.leadSortingRadioGroup = leadSortingRadioGroup;
    this.nameAscendingRadioButton = nameAscendingRadioButton;
    this.nameDescendingRadioButton = nameDescendingRadioButton;
    this.newestFirstRadioButton = newestFirstRadioButton;
    this.oldestFirstRadioButton = oldestFirstRadioButton;
    this.sortDialogTitleTextView = sortDialogTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadSortingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from addView; attachToRoot is false so that bind
   * receives the dialog root rather than parent.
   */
  @NonNull
  public static LeadSortingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lead_sorting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadSortingDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // The lookups run in a fixed order: acceptButton, closeButton, the radio group, the four radio
    // buttons, then the title. The first null breaks out here, and later IDs are never checked.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leadSortingRadioGroup;
      RadioGroup leadSortingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leadSortingRadioGroup == null) {
        break missingId;
      }

      id = R.id.nameAscendingRadioButton;
      MaterialRadioButton nameAscendingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nameAscendingRadioButton == null) {
        break missingId;
      }

      id = R.id.nameDescendingRadioButton;
      MaterialRadioButton nameDescendingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nameDescendingRadioButton == null) {
        break missingId;
      }

      id = R.id.newestFirstRadioButton;
      MaterialRadioButton newestFirstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (newestFirstRadioButton == null) {
        break missingId;
      }

      id = R.id.oldestFirstRadioButton;
      MaterialRadioButton oldestFirstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oldestFirstRadioButton == null) {
        break missingId;
      }

      id = R.id.sortDialogTitleTextView;
      MaterialTextView sortDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortDialogTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout; this
      // happens only after all the children have been found.
      return new LeadSortingDialogBinding((ConstraintLayout) rootView, acceptButton, closeButton,
          leadSortingRadioGroup, nameAscendingRadioButton, nameDescendingRadioButton,
          newestFirstRadioButton, oldestFirstRadioButton, sortDialogTitleTextView);
    }
    // getResourceName resolves the integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
