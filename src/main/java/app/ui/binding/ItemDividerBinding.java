/*
 * Binds a ConstraintLayout-rooted row that holds a MaterialDivider, a title and a subtitle text
 * view, and a leading and a trailing image view. inflate creates the view tree and always passes
 * it through bind. bind finds the five children by ID in declaration order and stops at the first
 * one that is absent, throwing an exception with that view's resource name. Only a fully resolved
 * set reaches the private constructor, so every public field is non-null once an instance exists.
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

import com.google.android.material.divider.MaterialDivider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDividerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialDivider divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView trailingIcon;

    private ItemDividerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialDivider divider, @NonNull TextView titleText,
            @NonNull ImageView leadingIcon, @NonNull TextView subtitleText,
            @NonNull ImageView trailingIcon) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.subtitleText = subtitleText;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. Attaching happens by hand below, so bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDividerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its ID.
        missingId: {
            MaterialDivider divider;
            id = 2131361991;
            divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, 2131361991);
            if (divider == null) {
                break missingId;
            }

            TextView titleText;
            id = 2131362064;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362064);
            if (titleText == null) {
                break missingId;
            }

            ImageView leadingIcon;
            // This ID comes from the RecyclerView library's R class instead of a literal number,
            // and it is looked up the same way as the others.
            id = R.id.icon;
            leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (leadingIcon == null) {
                break missingId;
            }

            TextView subtitleText;
            id = 2131362464;
            subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362464);
            if (subtitleText == null) {
                break missingId;
            }

            ImageView trailingIcon;
            id = 2131362484;
            trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362484);
            if (trailingIcon == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The cast requires the root to
            // be a ConstraintLayout.
            return new ItemDividerBinding((ConstraintLayout) rootView, divider, titleText, leadingIcon,
                    subtitleText, trailingIcon);
        }
        // A failed lookup leaves id at the value set just before it. For example, a missing
        // subtitle view reports the subtitle ID, because the trailing icon's assignment never ran.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
