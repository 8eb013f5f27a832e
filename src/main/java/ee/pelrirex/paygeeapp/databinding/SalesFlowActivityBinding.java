/*
 * Binds the sales flow screen: a RecyclerView of cards plus two nested layouts, a customer header
 * and a toolbar, each wrapped in its own binding class. bind finds each nested layout's root view
 * by ID and passes it to that class's bind, so this class holds those bindings rather than the raw
 * views. A missing cardList, customerHeader or fendavelToolbar view ends in the
 * NullPointerException at the end of bind. Failures inside the nested bind calls come from those
 * classes, not from this method's message.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.pelrirex.paygeeapp.R;

public final class SalesFlowActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final CustomerHeaderBinding customerHeader;

  @NonNull
  public final ToolbarBinding fendavelToolbar;

  private SalesFlowActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardList, @NonNull CustomerHeaderBinding customerHeader,
      @NonNull ToolbarBinding fendavelToolbar) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.customerHeader = customerHeader;
    this.fendavelToolbar = fendavelToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesFlowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesFlowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_flow_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesFlowActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.customerHeader;
      // Looked up as a plain View because only the nested layout's root is needed here; handling
      // of its children is left to CustomerHeaderBinding.bind.
      View customerHeader = ViewBindings.findChildViewById(rootView, id);
      if (customerHeader == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found and is stored in the
      // customerHeader field in place of the raw View. This runs before the toolbar lookup.
      CustomerHeaderBinding binding_customerHeader = CustomerHeaderBinding.bind(customerHeader);

      id = R.id.fendavelToolbar;
      View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fendavelToolbar == null) {
        break missingId;
      }
      // As with the header, the toolbar's root view is handed to ToolbarBinding.bind, and the
      // resulting binding is what the fendavelToolbar field holds.
      ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);

      return new SalesFlowActivityBinding((ConstraintLayout) rootView, cardList,
          binding_customerHeader, binding_fendavelToolbar);
    }
    // id is the ID of the first missing view among the three lookups. For example, a missing
    // toolbar gives R.id.fendavelToolbar even though the header was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
