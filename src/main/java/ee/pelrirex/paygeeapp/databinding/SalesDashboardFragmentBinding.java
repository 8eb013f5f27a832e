/*
 * Binds the sales dashboard screen: a WebView and a progress bar inside a ConstraintLayout root.
 * inflate creates R.layout.sales_dashboard_fragment and calls bind. bind finds both children by
 * ID, dashboardWebView before webviewProgressBar, and throws with the resource name of whichever
 * is missing first.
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

public final class SalesDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView dashboardWebView;

  @NonNull
  public final ProgressBar webviewProgressBar;

  private SalesDashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView dashboardWebView, @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.dashboardWebView = dashboardWebView;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not parent, is returned; addView below performs
    // any requested attachment.
    View root = inflater.inflate(R.layout.sales_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesDashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboardWebView;
      WebView dashboardWebView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWebView == null) {
        break missingId;
      }

      id = R.id.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SalesDashboardFragmentBinding((ConstraintLayout) rootView, dashboardWebView,
          webviewProgressBar);
    }
    // id holds R.id.dashboardWebView or R.id.webviewProgressBar, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
