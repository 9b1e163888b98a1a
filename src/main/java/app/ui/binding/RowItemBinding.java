/*
 * Binds one row layout in two steps. inflate builds the view tree from a layout resource, then
 * bind resolves fourteen required descendants of the ConstraintLayout root by resource ID,
 * throwing on the first one missing, and hands them to the private constructor. Four children (the
 * top, bottom and footer dividers and the row background) are held as plain View with no cast, so
 * any view class carrying those IDs is accepted. The others are cast to their widget types. Code
 * that fills a row reads the public final fields, and getRoot supplies the view to place in a
 * parent.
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
import androidx.recyclerview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets adapters or other generic code take the row's root through
 * getRoot.
 */
public final class RowItemBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Space trailingSpacer;
    @NonNull public final MaterialButton actionButton;
    @NonNull public final View bottomDivider;
    @NonNull public final View topDivider;
    @NonNull public final ImageView icon;
    @NonNull public final Space spacer;
    @NonNull public final TextView textPrimary;
    @NonNull public final TextView textSecondary;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView detailText;
    @NonNull public final TextView footerText;
    @NonNull public final View footerDivider;
    @NonNull public final View rowBackground;

    /**
     * The parameters list rowBackground before detailText and footerText, unlike the field order
     * above, and bind's call follows this list. Swapping two same-typed arguments, such as two
     * TextViews, would compile but wire the wrong views.
     */
    private RowItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Space trailingSpacer,
        @NonNull MaterialButton actionButton,
        @NonNull View bottomDivider,
        @NonNull View topDivider,
        @NonNull ImageView icon,
        @NonNull Space spacer,
        @NonNull TextView textPrimary,
        @NonNull TextView textSecondary,
        @NonNull TextView labelText,
        @NonNull TextView valueText,
        @NonNull View rowBackground,
        @NonNull TextView detailText,
        @NonNull TextView footerText,
        @NonNull View footerDivider) {
        this.rootView = rootView;
        this.trailingSpacer = trailingSpacer;
        this.actionButton = actionButton;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.icon = icon;
        this.spacer = spacer;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowBackground = rowBackground;
        this.detailText = detailText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the root that bind was given; every field is a descendant of it.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /** Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent}. */
    @NonNull
    public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attaching happens separately on the next line, so bind works on the same root whether or
        // not it was added.
        View root = inflater.inflate(2131558468, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RowItemBinding bind(@NonNull View rootView) {
        // One id variable is reused for each lookup, so each throw names the ID that just came
        // back null.
        int id;
        id = 2131361992;
        Space trailingSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (trailingSpacer == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362002;
        TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textPrimary == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362003;
        TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textSecondary == null) throw new NullPointerException(missingId(rootView, id));

        // Unlike the other lookups, this ID comes from the imported androidx.recyclerview R class
        // rather than a literal. The layout must therefore give the icon view that class's icon
        // ID.
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362185;
        // No cast: any View with this ID is accepted, and only its absence is rejected.
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362186;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362663;
        // Casting to MaterialButton means a plain Button with this ID throws ClassCastException
        // rather than the missing-view error.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362755;
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362756;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362757;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362758;
        // Held as plain View, like the dividers, so the layout may use any view class for the row
        // background.
        View rowBackground = ViewBindings.findChildViewById(rootView, id);
        if (rowBackground == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362778;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362779;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362780;
        View footerDivider = ViewBindings.findChildViewById(rootView, id);
        if (footerDivider == null) throw new NullPointerException(missingId(rootView, id));

        // The root is cast to ConstraintLayout only after all fourteen lookups succeed. A missing
        // child therefore throws before a wrong root type would.
        return new RowItemBinding(
            (ConstraintLayout) rootView, trailingSpacer, actionButton, bottomDivider, topDivider,
            icon, spacer, textPrimary, textSecondary, labelText, valueText, rowBackground,
            detailText, footerText, footerDivider);
    }

    /**
     * Resolves the ID against the root's Resources, so the message carries the full resource name
     * of the expected view rather than the number.
     */
    @NonNull
    private static String missingId(@NonNull View rootView, int id) {
        String resName = rootView.getResources().getResourceName(id);
        return "Missing required view with ID: ".concat(resName);
    }
}
