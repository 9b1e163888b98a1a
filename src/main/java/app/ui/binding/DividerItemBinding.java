/*
 * Binds a list-item style layout with a ConstraintLayout root to six typed children: two icons,
 * three text views and a Material divider. inflate turns a layout resource into a view tree and
 * hands the root to bind, and bind also works on a tree inflated elsewhere. Lookups run in a fixed
 * order, each nested under the previous success. The binding is only built once all six children
 * are found.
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

import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView leadingIcon;
    @NonNull public final TextView captionText;
    @NonNull public final TextView valueText;
    @NonNull public final MaterialDivider divider;
    @NonNull public final ImageView trailingIcon;

    private DividerItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull ImageView leadingIcon, @NonNull TextView captionText,
            @NonNull TextView valueText, @NonNull MaterialDivider divider,
            @NonNull ImageView trailingIcon) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.captionText = captionText;
        this.valueText = valueText;
        this.divider = divider;
        this.trailingIcon = trailingIcon;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootLayout; }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from parent
        // without adding it. The addView call that follows does the attaching, and it fails on a
        // null parent.
        View root_view = inflater.inflate(2131558476, parent, false);
        if (attachToParent) parent.addView(root_view);
        return bind(root_view);
    }

    @NonNull
    public static DividerItemBinding bind(@NonNull View root_view) {
        // Before each lookup, i is set to that lookup's ID, so when any lookup returns null the
        // code falls through with i naming the first absent view. For example, if the third lookup
        // fails, i still holds that third ID and the later lookups are never tried.
        int i = 2131361936;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root_view, 2131361936);
        if (titleText != null) {
            i = 2131361937;
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(root_view, 2131361937);
            if (leadingIcon != null) {
                i = 2131361938;
                TextView captionText = (TextView) ViewBindings.findChildViewById(root_view, 2131361938);
                if (captionText != null) {
                    i = 2131361942;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(root_view, 2131361942);
                    if (valueText != null) {
                        i = 2131361991;
                        MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(root_view, 2131361991);
                        if (divider != null) {
                            i = 2131362028;
                            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(root_view, 2131362028);
                            // The root is cast to ConstraintLayout here, so a layout whose root is
                            // some other type fails with a ClassCastException even when all
                            // children exist.
                            if (trailingIcon != null) return new DividerItemBinding((ConstraintLayout) root_view, titleText, leadingIcon, captionText, valueText, divider, trailingIcon);
                        }
                    }
                }
            }
        }
        String missing_id = root_view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }
}
