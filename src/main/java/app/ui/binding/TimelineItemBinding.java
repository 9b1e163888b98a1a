/*
 * Gives typed access to fifteen child views of one layout whose root is a ConstraintLayout. These
 * are two Spaces, three nested ConstraintLayouts, eight TextViews, one ImageView and one plain
 * View. Only the three-argument inflate and bind create instances, and inflate hands its result to
 * bind. bind checks each view by ID in a fixed sequence and throws a NullPointerException naming
 * the first missing one, so a returned binding never holds a null field.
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

public final class TimelineItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space topSpacer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView metaText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView summaryText;

    /**
     * Typed as plain View, so the layout may place any view class under this ID without making
     * bind fail.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerValue;

    /**
     * Parameters are assigned one to one with no checks. Because the constructor is private, bind
     * is the only caller, and its lookups are what keep every field non-null.
     */
    private TimelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpacer,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull ImageView iconView,
            @NonNull ConstraintLayout detailLayout, @NonNull TextView durationText,
            @NonNull TextView metaText, @NonNull TextView authorText,
            @NonNull TextView summaryText, @NonNull View dividerView, @NonNull Space bottomSpacer,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText,
            @NonNull TextView footerValue) {
        this.rootView = rootView;
        this.topSpacer = topSpacer;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconView = iconView;
        this.detailLayout = detailLayout;
        this.durationText = durationText;
        this.metaText = metaText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.dividerView = dividerView;
        this.bottomSpacer = bottomSpacer;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerValue = footerValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root that bind expects;
        // the parent, if any, only provides layout params. With attachToParent true and a null
        // parent, addView throws NullPointerException after inflation.
        View root = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each cast matches the field type, so a view found under an expected ID but of another class
     * throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static TimelineItemBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the exception below.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set to the ID just searched. For example, if topSpacer through metaText resolve but
        // authorText's lookup returns null, the break skips the remaining six lookups. The
        // exception then names authorText's resource.
        missingId: {
            id = 2131361992;
            Space topSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (topSpacer == null) {
                break missingId;
            }

            id = 2131362123;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362124;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131362125;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131362177;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362492;
            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = 2131362493;
            TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = 2131362494;
            TextView metaText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (metaText == null) {
                break missingId;
            }

            id = 2131362526;
            TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.time;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131362741;
            // No cast is applied here, matching the View-typed field, so any class found under
            // this ID is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131362755;
            Space bottomSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = 2131362769;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131362770;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131362771;
            TextView footerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
                break missingId;
            }

            // Only reached after all fifteen lookups returned non-null views; the root cast still
            // throws ClassCastException if rootView is not a ConstraintLayout.
            return new TimelineItemBinding((ConstraintLayout) rootView, topSpacer, contentLayout,
                primaryText, secondaryText, iconView, detailLayout, durationText, metaText,
                authorText, summaryText, dividerView, bottomSpacer, footerLayout, footerText,
                footerValue);
        }
        // getResourceName resolves the failing ID to its full resource name for the message. It
        // throws Resources.NotFoundException instead if the ID is absent from the resources of
        // rootView's context.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
