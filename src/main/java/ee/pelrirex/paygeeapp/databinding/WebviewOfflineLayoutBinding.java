/*
 * Binds the offline screen: it inflates its layout and checks, in a fixed order, that the required
 * views exist before exposing them as typed fields. Lookups stop at the first missing view, which
 * then causes an exception naming that view. The root itself is also exposed as the offlineLayout
 * field.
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

/**
 * Binding class for webview_offline_layout layout.
 */
public final class WebviewOfflineLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView noWifiImageView;

    /**
     * The same object as the root; bind fills it by casting rootView, with no child lookup.
     */
    @NonNull
    public final ConstraintLayout offlineLayout;

    @NonNull
    public final MaterialTextView offlineTextView;

    @NonNull
    public final MaterialTextView ohNoTextView;

    @NonNull
    public final MaterialButton tryAgainButton;

    private WebviewOfflineLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView noWifiImageView, @NonNull ConstraintLayout offlineLayout,
            @NonNull MaterialTextView offlineTextView, @NonNull MaterialTextView ohNoTextView,
            @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.noWifiImageView = noWifiImageView;
        this.offlineLayout = offlineLayout;
        this.offlineTextView = offlineTextView;
        this.ohNoTextView = ohNoTextView;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; when attachToParent is true it is added
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.webview_offline_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewOfflineLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Nested null checks inside this labeled block; any failed lookup falls out of it to the
        // exception, with id still set to the view that was not found.
        missingId: {
            id = R.id.noWifiImageView;
            ImageView noWifiImageView = ViewBindings.findChildViewById(rootView, id);
            if (noWifiImageView != null) {
                // Filled by casting the root rather than searching, so this step can never report
                // a missing view, though a root of another type throws ClassCastException here.
                ConstraintLayout offlineLayout = (ConstraintLayout) rootView;
                id = R.id.offlineTextView;
                MaterialTextView offlineTextView = ViewBindings.findChildViewById(rootView, id);
                if (offlineTextView != null) {
                    id = R.id.ohNoTextView;
                    MaterialTextView ohNoTextView = ViewBindings.findChildViewById(rootView, id);
                    if (ohNoTextView != null) {
                        id = R.id.tryAgainButton;
                        MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
                        if (tryAgainButton != null) {
                            // Reached only after all four child lookups succeed; the root is
                            // passed twice, once as rootView and once as offlineLayout.
                            return new WebviewOfflineLayoutBinding((ConstraintLayout) rootView, noWifiImageView, offlineLayout, offlineTextView, ohNoTextView, tryAgainButton);
                        }
                    }
                }
            }
        }
        // For example, a layout without the try-again button ends here with id set to that
        // button's ID, whose full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
