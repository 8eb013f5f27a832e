/*
 * Binds a small card layout's root ConstraintLayout to two MaterialTextViews, an ImageView and a
 * MaterialButton. inflate creates R.layout.sale_complete_card and passes the root to bind. bind
 * finds the four ids in field order and calls the private constructor only if all of them are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class SaleCompleteCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final MaterialTextView numberSalesText;

  @NonNull
  public final ImageView saleCompletedImage;

  @NonNull
  public final MaterialTextView saleCompletedText;

  /**
   * Only reached from bind, so each argument is known to be non-null.
   */
  private SaleCompleteCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finishButton, @NonNull MaterialTextView numberSalesText,
      @NonNull ImageView saleCompletedImage, @NonNull MaterialTextView saleCompletedText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.numberSalesText = numberSalesText;
    this.saleCompletedImage = saleCompletedImage;
    this.saleCompletedText = saleCompletedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Every bound field lies beneath this root, so attaching it brings the whole card along.
    return rootView;
  }

  @NonNull
  public static SaleCompleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are not applied and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it when the
   * flag is true.
   */
  @NonNull
  public static SaleCompleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the call returns the card's own root, which bind requires; parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.sale_complete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before each lookup, so at the break it names the failed one. For example,
   * with finishButton and numberSalesText present but saleCompletedImage missing, the third lookup
   * breaks and saleCompletedText is never checked.
   */
  @NonNull
  public static SaleCompleteCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.numberSalesText;
      MaterialTextView numberSalesText = ViewBindings.findChildViewById(rootView, id);
      if (numberSalesText == null) {
        break missingId;
      }

      id = R.id.saleCompletedImage;
      ImageView saleCompletedImage = ViewBindings.findChildViewById(rootView, id);
      if (saleCompletedImage == null) {
        break missingId;
      }

      id = R.id.saleCompletedText;
      MaterialTextView saleCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (saleCompletedText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new SaleCompleteCardBinding((ConstraintLayout) rootView, finishButton, numberSalesText,
          saleCompletedImage, saleCompletedText);
    }
    // Resource name of the missing id, of the form package:id/entry, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
