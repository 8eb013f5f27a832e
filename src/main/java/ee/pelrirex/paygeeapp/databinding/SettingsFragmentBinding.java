/*
 * Binds the settings_fragment layout: two ConstraintLayout containers, two title texts, two value
 * texts and a MaterialButton, all below a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the seven children strictly in declaration order and
 * throws a NullPointerException naming the first id not found. Each lookup searches the whole
 * subtree below the root, so a view nested inside a container is found the same way as a direct
 * child.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code settings_fragment.xml}. */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout endpointContainer;

  @NonNull
  public final MaterialTextView endpointTextView;

  @NonNull
  public final MaterialTextView endpointTitleTextView;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final MaterialTextView languageTextView;

  @NonNull
  public final MaterialTextView languageTitleTextView;

  /**
   * Declared as a MaterialButton, so the view under R.id.logoutTextView must be one.
   */
  @NonNull
  public final MaterialButton logoutTextView;

  /**
   * Private; bind is its only caller, after every argument has been checked for null.
   */
  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout endpointContainer, @NonNull MaterialTextView endpointTextView,
      @NonNull MaterialTextView endpointTitleTextView,
      @NonNull ConstraintLayout languageContainer, @NonNull MaterialTextView languageTextView,
      @NonNull MaterialTextView languageTitleTextView, @NonNull MaterialButton logoutTextView) {
    this.rootView = rootView;
    this.endpointContainer = endpointContainer;
    this.endpointTextView = endpointTextView;
    this.endpointTitleTextView = endpointTitleTextView;
    this.languageContainer = languageContainer;
    this.languageTextView = languageTextView;
    this.languageTitleTextView = languageTitleTextView;
    this.logoutTextView = logoutTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the explicit addView below decides; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it on the one that failed.
    int id;
    missingId: {
      id = R.id.endpointContainer;
      // findChildViewById is generic, so a view of another type under this id throws
      // ClassCastException on assignment instead of yielding null.
      ConstraintLayout endpointContainer = ViewBindings.findChildViewById(rootView, id);
      if (endpointContainer == null) {
        break missingId;
      }

      id = R.id.endpointTextView;
      MaterialTextView endpointTextView = ViewBindings.findChildViewById(rootView, id);
      if (endpointTextView == null) {
        break missingId;
      }

      id = R.id.endpointTitleTextView;
      MaterialTextView endpointTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (endpointTitleTextView == null) {
        break missingId;
      }

      id = R.id.languageContainer;
      ConstraintLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      MaterialTextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.languageTitleTextView;
      MaterialTextView languageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleTextView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      MaterialButton logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, endpointContainer,
          endpointTextView, endpointTitleTextView, languageContainer, languageTextView,
          languageTitleTextView, logoutTextView);
    }
    // For example, if languageTextView is absent, endpointContainer through languageContainer pass
    // and id stays R.id.languageTextView. The exception message then ends in id/languageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
