/*
 * Binds a small ConstraintLayout row made of a label text view, an icon image view and a value
 * text view. inflate builds the layout and passes its root to bind. bind resolves the three
 * children by ID, stopping at the first absent one and throwing an exception with its resource
 * name. On success it builds an instance whose fields are all non-null.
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

public final class ItemLabelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    private ItemLabelBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText,
            @NonNull ImageView iconImage, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root itself. Attachment, when requested,
        // happens only in the branch below, so parent may be null otherwise.
        View root = inflater.inflate(2131558478, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its ID.
        missingId: {
            TextView labelText;
            // The label uses the same numeric ID that ItemDividerBinding looks up for its title
            // text.
            id = 2131362064;
            labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131362064);
            if (labelText == null) {
                break missingId;
            }

            ImageView iconImage;
            // Uses the icon ID from the RecyclerView library's R class, the same ID that
            // ItemDividerBinding uses for its leading icon.
            id = R.id.icon;
            iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (iconImage == null) {
                break missingId;
            }

            TextView valueText;
            id = 2131362464;
            valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362464);
            if (valueText == null) {
                break missingId;
            }

            // The lookups run in the order label, icon, value, so reaching this line means none of
            // the three was missing. The root must be a ConstraintLayout for the cast to succeed.
            return new ItemLabelBinding((ConstraintLayout) rootView, labelText, iconImage, valueText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
