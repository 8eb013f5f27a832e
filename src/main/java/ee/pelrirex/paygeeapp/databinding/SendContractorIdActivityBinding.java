/*
 * Binds the send_contractor_id_activity layout, a ConstraintLayout root holding a logo, a scroll
 * view and two included sub-layouts. bind resolves each child by id and hands each included view
 * to that sub-layout's own binding class. The result therefore nests
 * InstanceSelectionLayoutBinding and SendContractorIdLayoutBinding objects rather than bare views.
 * A missing view at this level ends in a NullPointerException naming its id.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

/** ViewBinding for {@code send_contractor_id_activity.xml}. */
public final class SendContractorIdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the sub-binding built from the included view, not the view itself.
   */
  @NonNull
  public final InstanceSelectionLayoutBinding instanceSelectionLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SendContractorIdLayoutBinding sendContractorIdLayout;

  private SendContractorIdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstanceSelectionLayoutBinding instanceSelectionLayout,
      @NonNull ImageView logoImageView, @NonNull ScrollView scrollView,
      @NonNull SendContractorIdLayoutBinding sendContractorIdLayout) {
    this.rootView = rootView;
    this.instanceSelectionLayout = instanceSelectionLayout;
    this.logoImageView = logoImageView;
    this.scrollView = scrollView;
    this.sendContractorIdLayout = sendContractorIdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendContractorIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendContractorIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_contractor_id_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendContractorIdActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.instanceSelectionLayout;
      // Found as a plain View first, so this null check only proves the included view exists; the
      // nested bind on the next lines deals with its contents.
      View instanceSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (instanceSelectionLayout == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws surfaces ahead of a missing
      // logoImageView or scrollView.
      InstanceSelectionLayoutBinding binding_instanceSelectionLayout = InstanceSelectionLayoutBinding.bind(instanceSelectionLayout);

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendContractorIdLayout;
      View sendContractorIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendContractorIdLayout == null) {
        break missingId;
      }
      // SendContractorIdLayoutBinding.bind throws its own NullPointerException if any of its five
      // looked-up views is missing. It throws ClassCastException if the included view is not a
      // ConstraintLayout.
      SendContractorIdLayoutBinding binding_sendContractorIdLayout = SendContractorIdLayoutBinding.bind(sendContractorIdLayout);

      return new SendContractorIdActivityBinding((ConstraintLayout) rootView,
          binding_instanceSelectionLayout, logoImageView, scrollView, binding_sendContractorIdLayout
          );
    }
    // Reached only by a break. For example, with scrollView absent, id is R.id.scrollView and the
    // message ends in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
