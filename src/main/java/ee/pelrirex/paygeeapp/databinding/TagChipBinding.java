/*
 * Binds the tag_chip layout, whose root is itself a Chip and which has no ID'd children, so bind
 * only checks for null and casts the root.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ee.pelrirex.paygeeapp.R;

public final class TagChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private TagChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static TagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups here: a null view throws NullPointerException with the message
   * "rootView", and a view that is not a Chip throws ClassCastException at the cast.
   */
  @NonNull
  public static TagChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TagChipBinding((Chip) rootView);
  }
}
