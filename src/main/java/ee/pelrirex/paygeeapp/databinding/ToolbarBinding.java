/*
 * Wraps the toolbar layout, whose root is itself the MaterialToolbar, so bind does no child lookup
 * and only checks and casts the given view.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ee.pelrirex.paygeeapp.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar fendavelToolbar;

  private ToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar fendavelToolbar) {
    this.rootView = rootView;
    this.fendavelToolbar = fendavelToolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Explicit check because casting null in Java yields null without error; this fails early with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialToolbar fendavelToolbar = (MaterialToolbar) rootView;

    // Both fields end up referencing the same MaterialToolbar; a root of any other type throws
    // ClassCastException.
    return new ToolbarBinding((MaterialToolbar) rootView, fendavelToolbar);
  }
}
