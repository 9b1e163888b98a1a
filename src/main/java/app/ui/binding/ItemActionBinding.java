/*
 * Holds typed references to a ConstraintLayout root and six required children: an icon, two
 * MaterialButtons and three TextViews. inflate builds the tree from a layout resource without
 * attaching it, adds it to the parent only on request, and then delegates to bind. bind looks each
 * child up in a fixed order and either returns a fully populated instance or throws, so no
 * instance exists with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    private ItemActionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView detail) {
        this.rootView = rootView;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the new root rather than
        // parent, which is what bind needs. Attaching is done afterwards, by hand.
        final View root = inflater.inflate(2131558465, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        // Each lookup runs only after the previous one succeeded, and id is reassigned just before
        // it. For example, if icon and primaryButton are found but secondaryButton is not, id
        // still holds the secondaryButton id when control falls through to the throw.
        int id = 2131362177;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131362177);
        if (icon != null) {
            id = 2131362480;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, 2131362480);
            if (primaryButton != null) {
                id = 2131362543;
                MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, 2131362543);
                if (secondaryButton != null) {
                    id = 2131362727;
                    TextView title = ViewBindings.findChildViewById(rootView, 2131362727);
                    if (title != null) {
                        id = 2131362728;
                        TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362728);
                        if (subtitle != null) {
                            id = 2131362729;
                            TextView detail = ViewBindings.findChildViewById(rootView, 2131362729);
                            if (detail != null) {
                                // The cast requires the root to be a ConstraintLayout. Any other
                                // View type fails here with ClassCastException, after every child
                                // has been found.
                                return new ItemActionBinding((ConstraintLayout) rootView, icon, primaryButton,
                                        secondaryButton, title, subtitle, detail);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. getResourceName converts the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
