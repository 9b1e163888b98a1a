/*
 * Gives typed access to the views of one card layout. inflate builds the layout with the parent's
 * layout params, attaches it if asked, and passes it to bind. bind fetches each required child by
 * id in a fixed order, then either constructs the binding or throws with the name of the first
 * missing child. Instances are immutable and are never partly filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to one inflated layout whose root is a FrameLayout. All fields are
 * non-null once an instance exists.
 */
public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView summary;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView arrow;

    /**
     * Private, so bind is the only way in. bind passes the arguments by position, and several of
     * them share a type, so swapping two TextViews or two FrameLayouts would still compile without
     * any warning.
     */
    private ItemCardBinding2(
            @NonNull FrameLayout root,
            @NonNull TextView title,
            @NonNull TextView summary,
            @NonNull AppCompatImageView icon,
            @NonNull FrameLayout iconContainer,
            @NonNull FrameLayout contentContainer,
            @NonNull TextView timeText,
            @NonNull AppCompatImageView arrow) {
        this.root = root;
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.contentContainer = contentContainer;
        this.timeText = timeText;
        this.arrow = arrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCardBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, and attaching is left to the step below. The
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558448, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws while attachToParent is true, the view has already been added to parent
        // and stays there with no binding made for it.
        return bind(root);
    }

    /**
     * rootView must itself be a FrameLayout. It is cast once the icon container is found, before
     * timeText and arrow are looked up. If it is not a FrameLayout, a ClassCastException is thrown
     * there, even when a later child is missing.
     */
    @NonNull
    public static ItemCardBinding2 bind(@NonNull View rootView) {
        // id tracks the lookup in progress: if title and summary are found but icon is not, id
        // still holds icon's id when control reaches the throw.
        int id;
        id = 2131362006;
        // findChildViewById is generic, so the cast to TextView happens at this assignment; a
        // child with this id but a different view class throws ClassCastException here, not the
        // missing-view error.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = 2131362007;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary != null) {
                id = 2131362036;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = 2131362468;
                    FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
                    if (iconContainer != null) {
                        // The root view itself serves as the content container.
                        FrameLayout contentContainer = (FrameLayout) rootView;
                        id = 2131362744;
                        TextView timeText = ViewBindings.findChildViewById(rootView, id);
                        if (timeText != null) {
                            id = 2131362792;
                            AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
                            if (arrow != null) {
                                // The root is passed twice, as root and as contentContainer, so
                                // both fields refer to the same FrameLayout.
                                return new ItemCardBinding2(
                                        (FrameLayout) rootView, title, summary, icon,
                                        iconContainer, contentContainer, timeText, arrow);
                            }
                        }
                    }
                }
            }
        }
        // id is the first id in lookup order that was not found, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix plus the resource name in package:type/entry form. A
        // NullPointerException is thrown even though nothing was dereferenced, so a caller that
        // wants to catch a mismatched layout must catch that type. If the id has no name,
        // getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
