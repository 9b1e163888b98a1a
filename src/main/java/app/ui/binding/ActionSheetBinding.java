/*
 * Holds typed references to an action-sheet layout: a ConstraintLayout root plus fourteen required
 * child views, including buttons, text views, dividers, a barrier and a list. inflate builds the
 * layout from a resource and passes the root to bind. bind looks up each child by id and either
 * returns a fully populated binding or throws, naming the first child it could not find. The
 * references are final once built, so callers read the public fields directly.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanbelix.sdk.recycler.TerraRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionSheetBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot to meet the
     * ViewBinding contract.
     */
    @NonNull private final ConstraintLayout rootLayout;

    @NonNull public final MaterialButton actionButton;
    @NonNull public final MaterialButton primaryButton;
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final Barrier footerBarrier;
    @NonNull public final AppCompatButton closeButton;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView messageText;
    /**
     * List view from an external recycler library; bind only checks that a view with this id
     * exists and casts it to this type.
     */
    @NonNull public final TerraRecyclerView itemList;
    @NonNull public final MaterialDivider topDivider;
    @NonNull public final MaterialDivider bottomDivider;
    @NonNull public final TextView footerText;
    @NonNull public final AppCompatButton cancelButton;
    @NonNull public final AppCompatButton secondaryButton;

    /**
     * Private so that instances come only from bind, where every argument has already been found
     * in the same view tree and checked for null.
     */
    private ActionSheetBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull MaterialButton primaryButton,
            @NonNull ConstraintLayout footerLayout,
            @NonNull Barrier footerBarrier,
            @NonNull AppCompatButton closeButton,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TerraRecyclerView itemList,
            @NonNull MaterialDivider topDivider,
            @NonNull MaterialDivider bottomDivider,
            @NonNull TextView footerText,
            @NonNull AppCompatButton cancelButton,
            @NonNull AppCompatButton secondaryButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.footerLayout = footerLayout;
        this.footerBarrier = footerBarrier;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.itemList = itemList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        this.cancelButton = cancelButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive the root's layout
        // params from it without adding the view yet. When attachToParent is true, the caller must
        // pass a non-null parent, because the view is then added explicitly.
        View root = inflater.inflate(2131558459, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated views go through the same lookup path as bind, so a layout that lacks a
        // required child fails here and not at first use.
        return bind(root);
    }

    @NonNull
    public static ActionSheetBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; it is declared outside the labeled block so the
        // throw after the block can report which id failed.
        int id;
        // Each step sets id, looks up one child and breaks out of the block on null, so reaching
        // the return means all fourteen children were found. The lookups run in this fixed order.
        // For example, if both the close and cancel buttons are missing, only the close button's
        // id is reported, because its lookup comes first.
        missingId: {
            id = 2131361844;
            // findChildViewById searches the descendants of view and returns null when nothing
            // matches. The cast assumes the layout declares this widget type and throws
            // ClassCastException if it does not.
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) break missingId;
            id = 2131361845;
            AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = 2131361846;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) break missingId;
            id = 2131361961;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;
            id = 2131361962;
            TerraRecyclerView itemList = (TerraRecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) break missingId;
            id = 2131361964;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            id = 2131361965;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageText == null) break missingId;
            id = 2131361990;
            Barrier footerBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (footerBarrier == null) break missingId;
            id = 2131361991;
            MaterialDivider topDivider = (MaterialDivider) ViewBindings.findChildViewById(view, id);
            if (topDivider == null) break missingId;
            id = 2131362112;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) break missingId;
            id = 2131362139;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) break missingId;
            id = 2131362545;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) break missingId;
            id = 2131362551;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) break missingId;
            id = 2131362754;
            MaterialDivider bottomDivider = (MaterialDivider) ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) break missingId;

            // The root itself is cast, so bind requires the given view to be a ConstraintLayout or
            // a subclass of it.
            return new ActionSheetBinding(
                    (ConstraintLayout) view,
                    actionButton,
                    primaryButton,
                    footerLayout,
                    footerBarrier,
                    closeButton,
                    contentLayout,
                    titleText,
                    messageText,
                    itemList,
                    topDivider,
                    bottomDivider,
                    footerText,
                    cancelButton,
                    secondaryButton);
        }

        // Reached only through a break, with id still holding the lookup that failed;
        // getResourceName turns that id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
