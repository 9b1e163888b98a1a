/*
 * Binds a chat-row layout whose ConstraintLayout root holds two images and two text views. inflate
 * creates the row from a layout resource and passes it to bind. bind resolves all four children
 * and either returns the binding or throws for the first one it cannot find.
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

public final class ChatItemBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot so that adapters can use the binding's view as the row
     * itself.
     */
    @NonNull private final ConstraintLayout rootLayout;

    @NonNull public final ImageView avatarImage;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView nameText;
    @NonNull public final TextView timeText;

    private ChatItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull ImageView iconImage,
            @NonNull TextView nameText,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true it must be
        // non-null, because the row is added to it directly.
        View root = inflater.inflate(2131558479, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemBinding bind(@NonNull View view) {
        int id;
        // Lookups run in the order avatar, name, icon, time and break out on the first null. This
        // leaves id set to the missing child, so the message below names it.
        missingId: {
            id = 2131362025;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) break missingId;
            id = 2131362064;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) break missingId;
            // This id comes from the recyclerview library's R class, not from a literal, so the
            // layout's icon view must use that library id.
            id = R.id.icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage == null) break missingId;
            id = 2131362464;
            TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;

            // The root cast fails unless the bound view is a ConstraintLayout.
            return new ChatItemBinding(
                    (ConstraintLayout) view,
                    avatarImage,
                    iconImage,
                    nameText,
                    timeText);
        }

        // Reached only through a break; getResourceName resolves the failed id for the exception
        // text.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
