/*
 * Binds the confirmation-code screen by inflating its layout and then looking up each of its
 * required child views by ID, so callers reach them through typed public fields. Both inflate
 * overloads end in bind, which checks the views in a fixed order. The first view it cannot find
 * stops the lookup and makes it throw with that view's resource name. The toolbar child is wrapped
 * in its own ToolbarBinding rather than stored as a plain View. Once built, the binding's fields
 * are final, so a new binding is needed for a different view tree.
 */
package ee.pelrirex.paygeeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ee.pelrirex.paygeeapp.R;

/**
 * Binding class for verify_confirmation_code_activity layout.
 */
public final class VerifyConfirmationCodeActivityBinding implements ViewBinding {
    /**
     * The view tree passed to bind, kept as a ConstraintLayout and returned by getRoot; every
     * public field below is a descendant found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText confirmationCodeEdit;

    @NonNull
    public final TextInputLayout confirmationInputLayout;

    @NonNull
    public final MaterialTextView confirmationText;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final ImageView logoImageView;

    /**
     * A nested binding built from the toolbar child, so its own views are reached through this
     * object rather than directly from the root.
     */
    @NonNull
    public final ToolbarBinding fendavelToolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialButton sendSmsAgainButton;

    /**
     * Private, so instances come only from bind, and only after every one of the nine child views
     * has been found.
     */
    private VerifyConfirmationCodeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText confirmationCodeEdit,
            @NonNull TextInputLayout confirmationInputLayout,
            @NonNull MaterialTextView confirmationText, @NonNull MaterialButton continueButton,
            @NonNull ImageView logoImageView, @NonNull ToolbarBinding fendavelToolbar,
            @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
            @NonNull MaterialButton sendSmsAgainButton) {
        this.rootView = rootView;
        this.confirmationCodeEdit = confirmationCodeEdit;
        this.confirmationInputLayout = confirmationInputLayout;
        this.confirmationText = confirmationText;
        this.continueButton = continueButton;
        this.logoImageView = logoImageView;
        this.fendavelToolbar = fendavelToolbar;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.sendSmsAgainButton = sendSmsAgainButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyConfirmationCodeActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the inflated root gets no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyConfirmationCodeActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true; the root is added by
        // hand below, so a caller passing true must also pass a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.verify_confirmation_code_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyConfirmationCodeActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failure it names exactly the view
        // that was missing.
        int id;
        // Every lookup is nested inside the one before it; leaving this labeled block without
        // returning means some lookup returned null, and control falls through to the error below.
        missingId: {
            id = R.id.confirmationCodeEdit;
            // Searches the descendants of rootView for the ID and returns null when none matches,
            // which sends control out of the labeled block.
            TextInputEditText confirmationCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmationCodeEdit != null) {
                id = R.id.confirmation_input_layout;
                TextInputLayout confirmationInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (confirmationInputLayout != null) {
                    id = R.id.confirmation_text;
                    MaterialTextView confirmationText = ViewBindings.findChildViewById(rootView, id);
                    if (confirmationText != null) {
                        id = R.id.continueButton;
                        MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
                        if (continueButton != null) {
                            id = R.id.logoImageView;
                            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
                            if (logoImageView != null) {
                                id = R.id.fendavelToolbar;
                                // Fetched as a plain View because it is immediately handed to
                                // ToolbarBinding.bind to build the nested binding.
                                View fendavelToolbar = ViewBindings.findChildViewById(rootView, id);
                                if (fendavelToolbar != null) {
                                    ToolbarBinding binding_fendavelToolbar = ToolbarBinding.bind(fendavelToolbar);
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.scrollView;
                                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = R.id.sendSmsAgainButton;
                                            MaterialButton sendSmsAgainButton = ViewBindings.findChildViewById(rootView, id);
                                            if (sendSmsAgainButton != null) {
                                                // The root is cast to ConstraintLayout, so binding a
                                                // tree whose root is another view type throws
                                                // ClassCastException even when all children exist.
                                                return new VerifyConfirmationCodeActivityBinding((ConstraintLayout) rootView, confirmationCodeEdit, confirmationInputLayout, confirmationText, continueButton, logoImageView, binding_fendavelToolbar, progressBar, scrollView, sendSmsAgainButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed ID into its full resource name, for example a missing progress bar
        // gives "ee.pelrirex.paygeeapp:id/progressBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
