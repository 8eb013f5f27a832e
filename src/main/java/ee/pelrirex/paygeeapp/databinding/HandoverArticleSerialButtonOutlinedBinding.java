/*
 * Gives typed access to the action button, title, icon and serial number text of the
 * handover_article_serial_button_outlined layout. Callers get it from either inflate overload or
 * from bind on an existing view. inflate only creates the view tree and then delegates to bind,
 * which resolves each required child in field order before calling the private constructor.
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

public final class HandoverArticleSerialButtonOutlinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView articleTitleTextView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final MaterialTextView serialNumberTextView;

  private HandoverArticleSerialButtonOutlinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView articleTitleTextView,
      @NonNull ImageView productIcon, @NonNull MaterialTextView serialNumberTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.articleTitleTextView = articleTitleTextView;
    this.productIcon = productIcon;
    this.serialNumberTextView = serialNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverArticleSerialButtonOutlinedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout parameters and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverArticleSerialButtonOutlinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself; adding it to the
    // parent afterwards is what makes attachToParent take effect.
    View root = inflater.inflate(R.layout.handover_article_serial_button_outlined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverArticleSerialButtonOutlinedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches below rootView and returns null when no view has this id. A
      // view with the id but a different class fails the assignment with ClassCastException
      // instead.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      MaterialTextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.serialNumberTextView;
      MaterialTextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      return new HandoverArticleSerialButtonOutlinedBinding((ConstraintLayout) rootView,
          actionButton, articleTitleTextView, productIcon, serialNumberTextView);
    }
    // Reached only through a break, so id names the first lookup that came back null;
    // getResourceName turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
