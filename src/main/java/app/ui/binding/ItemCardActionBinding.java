/*
 * Wraps one inflated card layout in a binding whose typed final fields give callers its nine child
 * views without repeated lookups. An instance comes from inflate, which inflates the layout,
 * optionally adds it to the parent and passes the root to bind, or from bind called on a view
 * already inflated. The private constructor is reached only through bind. bind resolves the
 * children in a fixed order and throws a NullPointerException naming the first missing id, so
 * every child field of a returned binding is non-null.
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

public final class ItemCardActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Space leadingSpace;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final Space trailingSpace;

    /**
     * Only assigns fields. Arguments are matched by position, and four pairs share a type
     * (ImageView, Space, MaterialButton, TextView), so swapping two of the same type in bind would
     * still compile and wire the wrong view to a field.
     */
    private ItemCardActionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull Space leadingSpace,
            @NonNull ImageView secondaryIcon,
            @NonNull View divider,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull Space trailingSpace
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.leadingSpace = leadingSpace;
        this.secondaryIcon = secondaryIcon;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.trailingSpace = trailingSpace;
    }

    @NonNull
    public static ItemCardActionBinding bind(@NonNull final View rootView) {
        // Declared outside the nesting and reassigned before each lookup, so when a check fails it
        // still holds the id of the missing view for the error below.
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
                    id = 2131362184;
                    final View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = 2131362564;
                        final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (primaryButton != null) {
                            id = 2131362663;
                            final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = 2131362684;
                                final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = 2131362685;
                                    final TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                    if (descriptionText != null) {
                                        id = 2131362755;
                                        final Space trailingSpace = ViewBindings.findChildViewById(rootView, id);
                                        if (trailingSpace != null) {
                                            // Reached only when all nine lookups succeeded. The
                                            // root is cast only here, so a root that is not a
                                            // ConstraintLayout throws ClassCastException after the
                                            // children have been found.
                                            return new ItemCardActionBinding(
                                                    (ConstraintLayout) rootView,
                                                    icon,
                                                    leadingSpace,
                                                    secondaryIcon,
                                                    divider,
                                                    primaryButton,
                                                    secondaryButton,
                                                    titleText,
                                                    descriptionText,
                                                    trailingSpace
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id left by the first failed lookup to its resource name. Later lookups
        // never ran, so only one missing view is reported even if several are absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCardActionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating against parent without attaching lets the root take layout params suited to
        // that parent; attaching is done separately below.
        final View view = inflater.inflate(2131558458, parent, false);
        // True requires a non-null parent. The view is added before bind runs, so a missing child
        // throws after the view is already in the parent.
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
