/*
 * Inflates or binds the top sales agents layout, exposing its WebView and a ProgressBar. The two
 * inflate overloads delegate to bind, which finds both IDs under the root. If either is missing,
 * it throws a NullPointerException with the first missing ID's resource name; otherwise it builds
 * the binding from the cast root and the two views.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

public final class TopSalesAgentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView topSalesAgentsWebView;

  /**
   * This class only exposes the bar and never links its visibility to the WebView, so callers must
   * drive both.
   */
  @NonNull
  public final ProgressBar webviewProgressBar;

  private TopSalesAgentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView topSalesAgentsWebView, @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.topSalesAgentsWebView = topSalesAgentsWebView;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSalesAgentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSalesAgentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.top_sales_agents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSalesAgentsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The WebView is looked up first, so when both views are absent the error names
      // topSalesAgentsWebView.
      id = R.id.topSalesAgentsWebView;
      WebView topSalesAgentsWebView = ViewBindings.findChildViewById(rootView, id);
      if (topSalesAgentsWebView == null) {
        break missingId;
      }

      id = R.id.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root cast requires a
      // ConstraintLayout.
      return new TopSalesAgentsFragmentBinding((ConstraintLayout) rootView, topSalesAgentsWebView,
          webviewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
