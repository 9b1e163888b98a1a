/*
 * Wraps an inflated action row in a binding whose typed final fields give callers an icon, a
 * secondary icon, a label, an action button and two spacers. inflate inflates the layout,
 * optionally adds it to the parent, and passes the root to bind; bind can also be called on a view
 * already inflated. bind finds the six children in a fixed order and throws a NullPointerException
 * naming the first absent id, so every child field of a returned binding is non-null. All six ids
 * are among those ItemCardActionBinding looks up, with actionButton and label read from the ids
 * that class uses for secondaryButton and titleText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMaterialActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final Space leadingSpace;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final Space trailingSpace;

    /**
     * Arguments are matched by position, and two pairs share a type (ImageView, Space). Swapping
     * icon and secondaryIcon, or the two spacers, in bind would still compile but wire the wrong
     * views.
     */
    private ItemMaterialActionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull Space leadingSpace,
            @NonNull ImageView secondaryIcon,
            @NonNull MaterialButton actionButton,
            @NonNull TextView label,
            @NonNull Space trailingSpace
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.leadingSpace = leadingSpace;
        this.secondaryIcon = secondaryIcon;
        this.actionButton = actionButton;
        this.label = label;
        this.trailingSpace = trailingSpace;
    }

    @NonNull
    public static ItemMaterialActionBinding bind(@NonNull final View rootView) {
        // Reassigned before every lookup so that, on failure, the message below names the view
        // that was missing.
        int id;
        id = 2131361967;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = 2131361992;
            final Space leadingSpace = ViewBindings.findChildViewById(rootView, id);
            if (leadingSpace != null) {
                id = 2131362177;
                final ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
                if (secondaryIcon != null) {
                    id = 2131362663;
                    final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = 2131362684;
                        final TextView label = ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            id = 2131362755;
                            final Space trailingSpace = ViewBindings.findChildViewById(rootView, id);
                            if (trailingSpace != null) {
                                // The root is cast only after all six children are found; a root
                                // that is not a ConstraintLayout throws ClassCastException here.
                                return new ItemMaterialActionBinding(
                                        (ConstraintLayout) rootView,
                                        icon,
                                        leadingSpace,
                                        secondaryIcon,
                                        actionButton,
                                        label,
                                        trailingSpace
                                );
                            }
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMaterialActionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflated against parent but not attached, so the root receives layout params suited to
        // the parent. Passing true for attachToParent with a null parent fails at addView.
        final View view = inflater.inflate(2131558463, parent, false);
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
