/*
 * Holds typed references to one inflated panel layout: a ConstraintLayout root plus fourteen
 * required descendant views. inflate builds the view tree from a layout resource and passes its
 * root to bind. bind looks up each child by resource ID, throws on the first one it cannot find,
 * and passes the views to the private constructor. Callers then reach the tree through getRoot and
 * the public final fields, which are set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's children.
 */
public final class PanelBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout only after
     * all children are found, so a root of another type fails with ClassCastException at that
     * point.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final MaterialButton primaryButton;
    @NonNull public final AppCompatButton leftButton;
    @NonNull public final AppCompatButton rightButton;
    @NonNull public final LinearLayout container;
    @NonNull public final TerraRecyclerView recyclerView;
    @NonNull public final Barrier buttonBarrier;
    @NonNull public final MaterialDivider divider;
    @NonNull public final AppCompatButton thirdButton;
    @NonNull public final MaterialButton secondaryButton;
    @NonNull public final ConstraintLayout footer;
    @NonNull public final MaterialDivider footerDivider;
    @NonNull public final TextView messageText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * bind's null check.
     */
    private PanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton primaryButton,
        @NonNull AppCompatButton leftButton,
        @NonNull AppCompatButton rightButton,
        @NonNull LinearLayout container,
        @NonNull TerraRecyclerView recyclerView,
        @NonNull Barrier buttonBarrier,
        @NonNull MaterialDivider divider,
        @NonNull AppCompatButton thirdButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull ConstraintLayout footer,
        @NonNull MaterialDivider footerDivider,
        @NonNull TextView messageText,
        @NonNull TextView subtitleText,
        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.buttonBarrier = buttonBarrier;
        this.divider = divider;
        this.thirdButton = thirdButton;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
        this.footerDivider = footerDivider;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the same view that bind received; every public field is a descendant of it.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    /** Inflates the layout and, if {@code attachToParent} is set, adds it to {@code parent}. */
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater derive the root's layout
        // parameters from parent without adding it. The add happens on the next line only when
        // asked, so bind receives the same root either way.
        View root = inflater.inflate(2131558460, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PanelBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so the throw after each lookup reports
        // exactly the ID that just failed.
        int id;
        id = 2131361844;
        // findChildViewById searches the descendants of rootView. A view with the right ID but a
        // different class throws ClassCastException here rather than reaching the null check.
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        // Missing views are reported one at a time in lookup order. If both the primary and left
        // buttons are absent, only the primary button's name appears in the message.
        if (primaryButton == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361845;
        AppCompatButton leftButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (leftButton == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361846;
        AppCompatButton rightButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (rightButton == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361961;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361962;
        TerraRecyclerView recyclerView = (TerraRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361964;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361965;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361990;
        Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (buttonBarrier == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131361991;
        MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
        if (divider == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362112;
        AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362139;
        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362545;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362551;
        ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (footer == null) throw new NullPointerException(missingId(rootView, id));

        id = 2131362754;
        MaterialDivider footerDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
        if (footerDivider == null) throw new NullPointerException(missingId(rootView, id));

        // The argument order must match the constructor's parameter list, not the lookup order
        // above. Several arguments share a type, so swapping two of them would still compile but
        // bind the wrong views.
        return new PanelBinding(
            (ConstraintLayout) rootView, primaryButton, leftButton, rightButton, container,
            recyclerView, buttonBarrier, divider, thirdButton, secondaryButton, footer,
            footerDivider, messageText, subtitleText, titleText);
    }

    /**
     * Builds the error text from getResourceName, which returns the full resource name (package,
     * type and entry) rather than the raw integer, so the message identifies the expected view.
     */
    @NonNull
    private static String missingId(@NonNull View rootView, int id) {
        String resName = rootView.getResources().getResourceName(id);
        return "Missing required view with ID: ".concat(resName);
    }
}
