/*
 * Holds typed references to a ConstraintLayout root with a MaterialButton, an ImageView and two
 * TextViews. inflate creates the view tree from a layout resource, optionally adds it to the
 * parent, and passes it to bind. bind resolves the children in order, mixing numeric ids with ids
 * taken from androidx.recyclerview.R, and throws on the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ItemCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the inflater returns the inflated root itself, so bind always
        // gets the layout root and not the parent.
        final View root = inflater.inflate(2131558456, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // The lookups are nested, so a later child is searched only if every earlier one was
        // found. id is reassigned before each search so the error can name the child that stopped
        // the chain.
        int id = 2131362132;
        MaterialButton button = ViewBindings.findChildViewById(rootView, 2131362132);
        if (button != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon != null) {
                id = 2131362684;
                TextView title = ViewBindings.findChildViewById(rootView, 2131362684);
                if (title != null) {
                    id = R.id.title;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.title);
                    if (subtitle != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ItemCardBinding((ConstraintLayout) rootView, button, icon, title, subtitle);
                    }
                }
            }
        }
        // Thrown for the first child whose lookup returned null. The resource name comes from the
        // root view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
