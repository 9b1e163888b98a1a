/*
 * Wraps an inflated title-and-description layout in a binding that exposes the root twice (as
 * container and through getRoot), along with a title, a description, an icon and two buttons.
 * inflate inflates the layout, optionally adds it to the parent, and hands the root to bind; the
 * one-argument inflate does this with no parent. bind casts the root before any lookup, then finds
 * five children in a fixed order, throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTitleDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final TextView title;

    private ItemTitleDescriptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull MaterialButton actionButton,
            @NonNull TextView description,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatButton secondaryButton,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.container = container;
        this.actionButton = actionButton;
        this.description = description;
        this.icon = icon;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    @NonNull
    public static ItemTitleDescriptionBinding bind(@NonNull final View rootView) {
        int id;
        // The cast happens before any child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException even when every child is present.
        final ConstraintLayout container = (ConstraintLayout) rootView;
        id = 2131362004;
        final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = 2131362064;
            final TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                // Icon and title use named ids from the imported R class, while the other three
                // use numeric ids. The lookup order is action button, description, icon, secondary
                // button, title, and the error names the first of these that is absent.
                id = R.id.icon;
                final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = 2131362198;
                    final AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = R.id.title;
                        final TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ItemTitleDescriptionBinding(
                                    (ConstraintLayout) rootView,
                                    container,
                                    actionButton,
                                    description,
                                    icon,
                                    secondaryButton,
                                    title
                            );
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTitleDescriptionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleDescriptionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View view = inflater.inflate(2131558447, parent, false);
        // True requires a non-null parent. The view is added before bind runs, so a failing lookup
        // leaves it already attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
