/*
 * Binds a layout holding two text views under a ConstraintLayout root. inflate creates the view
 * tree from a layout resource and delegates to bind. bind looks up the two views by ID and either
 * builds the binding or throws, naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    private TwoTextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootLayout; }

    @NonNull
    public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added to it by
        // hand after a detached inflate.
        View root_view = inflater.inflate(2131558480, parent, false);
        if (attachToParent) parent.addView(root_view);
        return bind(root_view);
    }

    @NonNull
    public static TwoTextItemBinding bind(@NonNull View root_view) {
        // i starts at the first ID and moves to the second only after the first is found, so a
        // failure reports exactly the view that was absent.
        int i = 2131362064;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root_view, 2131362064);
        if (titleText != null) {
            i = 2131362464;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root_view, 2131362464);
            if (subtitleText != null) return new TwoTextItemBinding((ConstraintLayout) root_view, titleText, subtitleText);
        }
        String missing_id = root_view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }
}
