/*
 * Binds the my_transactions_fragment layout, a ConstraintLayout root with eight required children,
 * to public final fields. The children are a WebView, a progress bar, a button, an image view, two
 * text views, an inner ConstraintLayout, and an included view wrapped in its own
 * SnackbarLayoutBinding. inflate builds the tree from the layout resource and hands its root to
 * bind. bind finds each child by id in a fixed order, builds the nested binding as soon as its
 * view is found, and throws naming the first id it cannot find.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

public final class MyTransactionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noWifiImageView;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final MaterialTextView offlineTextView;

  @NonNull
  public final MaterialTextView ohNoTextView;

  /**
   * Holds a nested binding object, not the view found under R.id.transactionsSnackbarLayout; bind
   * builds this binding from that view.
   */
  @NonNull
  public final SnackbarLayoutBinding transactionsSnackbarLayout;

  @NonNull
  public final WebView transactionsWebView;

  @NonNull
  public final MaterialButton tryAgainButton;

  @NonNull
  public final ProgressBar webviewProgressBar;

  /**
   * Private, so every instance passes through bind with all eight arguments already found.
   */
  private MyTransactionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noWifiImageView, @NonNull ConstraintLayout offlineLayout,
      @NonNull MaterialTextView offlineTextView, @NonNull MaterialTextView ohNoTextView,
      @NonNull SnackbarLayoutBinding transactionsSnackbarLayout,
      @NonNull WebView transactionsWebView, @NonNull MaterialButton tryAgainButton,
      @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.noWifiImageView = noWifiImageView;
    this.offlineLayout = offlineLayout;
    this.offlineTextView = offlineTextView;
    this.ohNoTextView = ohNoTextView;
    this.transactionsSnackbarLayout = transactionsSnackbarLayout;
    this.transactionsWebView = transactionsWebView;
    this.tryAgainButton = tryAgainButton;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes are not applied until a caller adds it to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params.
    // Attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_transactions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTransactionsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.noWifiImageView;
      ImageView noWifiImageView = ViewBindings.findChildViewById(rootView, id);
      if (noWifiImageView == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      ConstraintLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offlineTextView;
      MaterialTextView offlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTextView == null) {
        break missingId;
      }

      id = R.id.ohNoTextView;
      MaterialTextView ohNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (ohNoTextView == null) {
        break missingId;
      }

      id = R.id.transactionsSnackbarLayout;
      // Looked up as a plain View because the field keeps only the binding built from it.
      View transactionsSnackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSnackbarLayout == null) {
        break missingId;
      }
      // Runs before the last three lookups, so an exception from the nested bind surfaces ahead of
      // any missing transactionsWebView, tryAgainButton or webviewProgressBar.
      SnackbarLayoutBinding binding_transactionsSnackbarLayout = SnackbarLayoutBinding.bind(transactionsSnackbarLayout);

      id = R.id.transactionsWebView;
      WebView transactionsWebView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsWebView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class throws ClassCastException only
      // after all children were found.
      return new MyTransactionsFragmentBinding((ConstraintLayout) rootView, noWifiImageView,
          offlineLayout, offlineTextView, ohNoTextView, binding_transactionsSnackbarLayout,
          transactionsWebView, tryAgainButton, webviewProgressBar);
    }
    // Reached only through a break. getResourceName turns the id left by the last assignment into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
