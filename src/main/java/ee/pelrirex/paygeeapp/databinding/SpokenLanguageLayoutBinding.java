/*
 * Binds the spoken_language_layout, an image and two text views under a ConstraintLayout root.
 * inflate inflates detached and then calls bind. bind checks the three children in order and
 * throws a NullPointerException naming the first missing id.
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

/** ViewBinding for {@code spoken_language_layout.xml}. */
public final class SpokenLanguageLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same ConstraintLayout as the public rootView field, since bind
   * sets both from the one view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView languageImageView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView spokenLanguageTextView;

  @NonNull
  public final MaterialTextView spokenLanguageTitleTitleTextView;

  private SpokenLanguageLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView languageImageView, @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView spokenLanguageTextView,
      @NonNull MaterialTextView spokenLanguageTitleTitleTextView) {
    this.rootView_ = rootView_;
    this.languageImageView = languageImageView;
    this.rootView = rootView;
    this.spokenLanguageTextView = spokenLanguageTextView;
    this.spokenLanguageTitleTitleTextView = spokenLanguageTitleTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, not the public rootView field, though both point to one object.
    return rootView_;
  }

  @NonNull
  public static SpokenLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpokenLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spoken_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpokenLanguageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageImageView;
      ImageView languageImageView = ViewBindings.findChildViewById(rootView, id);
      if (languageImageView == null) {
        break missingId;
      }

      // Becomes the public rootView field. It is taken by cast because findChildViewById never
      // matches the root, and a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.spokenLanguageTextView;
      MaterialTextView spokenLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (spokenLanguageTextView == null) {
        break missingId;
      }

      id = R.id.spokenLanguageTitleTitleTextView;
      MaterialTextView spokenLanguageTitleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (spokenLanguageTitleTitleTextView == null) {
        break missingId;
      }

      // The same view is passed twice: cast again for rootView_, and as rootLayout for the public
      // rootView field.
      return new SpokenLanguageLayoutBinding((ConstraintLayout) rootView, languageImageView,
          rootLayout, spokenLanguageTextView, spokenLanguageTitleTitleTextView);
    }
    // For example, with spokenLanguageTextView missing, id holds R.id.spokenLanguageTextView, so
    // the message ends in id/spokenLanguageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
