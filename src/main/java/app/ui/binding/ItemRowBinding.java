/*
 * Wraps one inflated row layout and gives typed access to its root ConstraintLayout and thirteen
 * child views. Callers either call inflate, which inflates the layout and then hands it to bind,
 * or call bind directly on an existing view. bind resolves every child up front and fails if any
 * is absent, so a returned binding never holds a null view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * All view fields are final and assigned once in the private constructor, so the references stay
 * fixed for the life of the binding.
 */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView badgeText;

    /**
     * Private so that instances come only from bind, after every child lookup has succeeded.
     */
    private ItemRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull Space spacer,
            @NonNull TextView titleText,
            @NonNull Space bottomSpacer,
            @NonNull TextView dateText,
            @NonNull TextView countText,
            @NonNull TextView statusText,
            @NonNull TextView durationText,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView progressText,
            @NonNull TextView subtitleText,
            @NonNull TextView badgeText
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.bottomSpacer = bottomSpacer;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.durationText = durationText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.progressText = progressText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
    }

    @NonNull
    public static ItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false, while still passing parent so the inflater can
        // build layout params from it; attaching, if requested, happens separately below.
        View root = inflater.inflate(2131558461, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws after the root has already been
        // added to parent.
        return bind(root);
    }

    // Looks up each required child in turn; the first one missing is reported by its resource name.
    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when the nested checks fall through it
        // still holds the id that failed; e.g. if spacer and titleText are found but dateText is
        // not, id stays 2131362010 and that resource's name goes into the message.
        int id = 2131361992;
        // findChildViewById searches rootView's descendants, and a null result takes the failure
        // path below. A view of the wrong class under this id raises ClassCastException from the
        // cast instead.
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer != null) {
            id = 2131362009;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131362010;
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dateText != null) {
                    id = 2131362177;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconView != null) {
                        id = 2131362184;
                        // A separate nested ConstraintLayout inside the row, not the root passed
                        // to bind.
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = 2131362567;
                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (countText != null) {
                                id = 2131362568;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = 2131362663;
                                    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        id = 2131362690;
                                        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (durationText != null) {
                                            id = 2131362691;
                                            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (progressText != null) {
                                                id = 2131362706;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = 2131362707;
                                                    TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (badgeText != null) {
                                                        id = 2131362755;
                                                        Space bottomSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomSpacer != null) {
                                                            // Only reached when all thirteen lookups are
                                                            // non-null. The lookup order differs from the
                                                            // constructor's parameter order, so arguments are
                                                            // matched by name here.
                                                            return new ItemRowBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    iconView, spacer, titleText, bottomSpacer, dateText, countText, statusText, durationText, actionButton, contentLayout, progressText, subtitleText, badgeText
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
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the numeric id is turned into its resource
        // name so the error identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching other exception types will not see
        // this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view passed to bind, or the one inflate created, which callers use as
        // the row's view.
        return rootView;
    }
}
