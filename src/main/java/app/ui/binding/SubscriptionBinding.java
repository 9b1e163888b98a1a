/*
 * Binds a layout rooted in a ConstraintLayout and gives typed access to its spacers, two radio
 * options, two buttons, an image, a divider, two nested ConstraintLayouts and many text views.
 * inflate creates the tree and hands it to bind. bind walks a fixed chain of id lookups, each
 * nested inside the previous success. Only the innermost level builds the object, and any miss
 * drops through to a single exception that names the missing id. Every field is final, so an
 * instance never changes after construction.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the panel's root and twenty-one direct child references. bind returns an instance only after
 * all of them have been found, so callers never need to null-check a field.
 */
public final class SubscriptionBinding implements ViewBinding {
    /**
     * Kept private and typed by the cast in bind; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both Space fields are required even though a Space draws nothing, so a layout lacking either
     * id fails bind.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final Space bottomSpacer;

    /**
     * firstOption and secondOption come from adjacent lookups and share one type. Swapping their
     * ids would still compile and bind each field to the other's view.
     */
    @NonNull
    public final AppCompatRadioButton firstOption;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatRadioButton secondOption;

    /**
     * actionButton and manageButton are both MaterialButtons found by different ids, and this
     * class attaches no listener to either.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView labelText;

    /**
     * panelLayout and footerLayout are held as containers, yet their text children are looked up
     * from the root like every other field, not from these layouts.
     */
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView panelTitle;

    @NonNull
    public final TextView footerSubtitle;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView panelSubtitle;

    /**
     * The lookup casts to ImageView, so an ImageView subclass with this id is accepted as well.
     */
    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * This is the only field whose id is named through the R class; every other lookup in bind
     * uses an integer literal.
     */
    @NonNull
    public final MaterialButton manageButton;

    /**
     * Only bind calls this, and only after every argument has been found, so the assignments need
     * no checks.
     */
    private SubscriptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Space spacer,
            @NonNull Space bottomSpacer,
            @NonNull AppCompatRadioButton firstOption,
            @NonNull TextView priceText,
            @NonNull AppCompatRadioButton secondOption,
            @NonNull MaterialButton actionButton,
            @NonNull TextView labelText,
            @NonNull ConstraintLayout panelLayout,
            @NonNull TextView noteText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView footerTitle,
            @NonNull TextView panelTitle,
            @NonNull TextView footerSubtitle,
            @NonNull TextView detailText,
            @NonNull TextView panelSubtitle,
            @NonNull ImageView thumbnailView,
            @NonNull TextView subtitleText,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull MaterialButton manageButton
    ) {
        // Each field takes the parameter of the same name, so only the argument order of the call
        // in bind decides which view lands in which field.
        this.rootView = rootView;
        this.spacer = spacer;
        this.bottomSpacer = bottomSpacer;
        this.firstOption = firstOption;
        this.priceText = priceText;
        this.secondOption = secondOption;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.panelLayout = panelLayout;
        this.noteText = noteText;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.panelTitle = panelTitle;
        this.footerSubtitle = footerSubtitle;
        this.detailText = detailText;
        this.panelSubtitle = panelSubtitle;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.manageButton = manageButton;
    }

    @NonNull
    public static SubscriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated unattached, so a non-null parent only supplies the root's layout
        // params. Attaching is handled separately below.
        View root = inflater.inflate(2131558472, parent, false);
        // Passing attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when a lookup fails the root is already
        // attached to parent when the exception propagates.
        return bind(root);
    }

    // Looks up each required child in turn; the first one missing is reported by its resource name.
    @NonNull
    public static SubscriptionBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
        // never rootView itself. A nested view is found, but an id carried by the root alone is
        // not.
        int id = 2131362160;
        // Each typed cast throws ClassCastException when a view with this id exists but has
        // another type. Only a null result counts as missing and leads to the exception below.
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        // Each successful lookup opens the next nested block. A null at any depth skips all deeper
        // blocks and falls through to the code after the outermost one.
        if (spacer != null) {
            id = 2131362554;
            // firstOption and secondOption are two separate required views. This class neither
            // groups them nor records which one is checked.
            AppCompatRadioButton firstOption = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (firstOption != null) {
                // secondOption is required on its own, so a layout with only one radio option
                // fails bind at this id.
                id = 2131362555;
                AppCompatRadioButton secondOption = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                if (secondOption != null) {
                    id = 2131362675;
                    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = 2131362676;
                        ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (thumbnailView != null) {
                            id = 2131362677;
                            // No cast is applied here, so any view type with this id is accepted.
                            // Narrowing the field to a subtype would require adding a cast, which
                            // would throw ClassCastException on a mismatch.
                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                            if (dividerView != null) {
                                id = 2131362678;
                                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                // Several TextView lookups follow in a row. Because they share one
                                // type, only their ids keep them apart.
                                if (priceText != null) {
                                    id = 2131362679;
                                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelText != null) {
                                        id = 2131362680;
                                        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (noteText != null) {
                                            id = 2131362681;
                                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (detailText != null) {
                                                id = 2131362682;
                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    id = 2131362683;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleText != null) {
                                                        // bottomSpacer is looked up long after spacer, so
                                                        // when both are missing the error names spacer.
                                                        id = 2131362753;
                                                        Space bottomSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomSpacer != null) {
                                                            id = 2131362793;
                                                            // panelLayout is found before panelTitle and
                                                            // panelSubtitle, but those are still searched from
                                                            // rootView. They need not sit inside panelLayout for
                                                            // bind to succeed.
                                                            ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (panelLayout != null) {
                                                                id = 2131362794;
                                                                TextView panelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (panelTitle != null) {
                                                                    id = 2131362795;
                                                                    TextView panelSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (panelSubtitle != null) {
                                                                        id = 2131362809;
                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerLayout != null) {
                                                                            id = 2131362810;
                                                                            TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            // Like the panel texts, footerTitle and
                                                                            // footerSubtitle are resolved from rootView, not
                                                                            // from footerLayout.
                                                                            if (footerTitle != null) {
                                                                                id = 2131362811;
                                                                                TextView footerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (footerSubtitle != null) {
                                                                                    // This is the last lookup, and reaching it means
                                                                                    // every earlier view exists.
                                                                                    id = com.alterel.ultra.R.id.offer_manage_button;
                                                                                    MaterialButton manageButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (manageButton != null) {
                                                                                    // The constructor's parameter order differs from the
                                                                                    // lookup order above. Most parameters are TextViews,
                                                                                    // so a swapped pair still compiles and silently
                                                                                    // binds the wrong view. Match each argument to its
                                                                                    // parameter by name, not by where it was looked up.
                                                                                    return new SubscriptionBinding(
                                                                                            (ConstraintLayout) rootView,
                                                                                            spacer, bottomSpacer, firstOption, priceText, secondOption, actionButton, labelText, panelLayout, noteText, footerLayout, footerTitle, panelTitle, footerSubtitle, detailText, panelSubtitle, thumbnailView, subtitleText, dividerView, titleText, manageButton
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id at this point is the value from the failed lookup, because every earlier step
        // overwrote it only after its own view was found. The message therefore names the first
        // missing view in lookup order. getResourceName throws Resources.NotFoundException when
        // the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, the same type OfferBinding.bind
        // throws, so one catch covers both bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the same view passed to bind. Its cast to ConstraintLayout happens only after
        // all children are found, so a root of another type throws ClassCastException at that
        // point rather than earlier.
        return rootView;
    }
}
