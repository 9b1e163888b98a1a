/*
 * Wraps an inflated layout of an icon and a text view in a binding with typed final fields. It is
 * built either by inflate, which inflates the layout and passes its root to bind, or by calling
 * bind on an existing view. bind looks up the icon first and then the text, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ItemIconTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull final View rootView) {
        // id keeps the last id tried, so the error below names the view whose lookup returned
        // null.
        int id;
        id = R.id.icon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text;
            final TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new ItemIconTextBinding((ConstraintLayout) rootView, icon, text);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemIconTextBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View view = inflater.inflate(2131558484, parent, false);
        // Requires a non-null parent when true. The view is added before bind checks its children.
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
