/*
 * Binds the scanner_activity layout: a camera PreviewView, an OverlayView, a focus frame, a
 * keyboard button and an included toolbar. bind checks the children in a fixed order, wraps the
 * toolbar view in its own ToolbarBinding, and treats the root itself as scannerContainer. A
 * missing child stops the process with the first absent id named in a NullPointerException.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ee.pelrirex.paygeeapp.R;
import ee.pelrirex.paygeeapp.handover.scanner.OverlayView;

public final class ScannerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View focusFrameView;

  @NonNull
  public final MaterialButton keyboardButton;

  @NonNull
  public final OverlayView overlayView;

  /**
   * Holds a nested binding for the included toolbar rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding fendavelToolbar;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final PreviewView scannerView;

  private ScannerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View focusFrameView,
      @NonNull MaterialButton keyboardButton, @NonNull OverlayView overlayView,
      @NonNull ToolbarBinding fendavelToolbar, @NonNull ConstraintLayout scannerContainer,
      @NonNull PreviewView scannerView) {
    this.rootView = rootView;
    this.focusFrameView = focusFrameView;
    this.keyboardButton = keyboardButton;
    this.overlayView = overlayView;
    this.fendavelToolbar = fendavelToolbar;
    this.scannerContainer = scannerContainer;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the new root, which bind expects; attaching, when
    // asked, follows separately.
    View root = inflater.inflate(R.layout.scanner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focusFrameView;
      View focusFrameView = ViewBindings.findChildViewById(rootView, id);
      if (focusFrameView == null) {
        break missingId;
      }

      id = R.id.keyboardButton;
      MaterialButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.overlayView;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.fendavelToolbar;
      // Looked up as a plain View because it is only the root of the included layout; the typed
      // access comes from the nested binding built next.
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // Only called once the toolbar root is known to be non-null, so the nested bind always
      // receives a real view.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      // Taken from the root without a lookup, so id still holds the toolbar id; scannerView's
      // check below overwrites it before any break.
      ConstraintLayout scannerContainer = (ConstraintLayout) rootView;

      id = R.id.scannerView;
      PreviewView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new ScannerActivityBinding((ConstraintLayout) rootView, focusFrameView, keyboardButton,
          overlayView, binding_fendavelToolbar, scannerContainer, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
