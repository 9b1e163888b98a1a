/*
 * Binds a layout with a ConstraintLayout root that holds an ImageView and a Lottie animation view,
 * and gives callers typed references to both. inflate builds the view tree from a layout resource
 * and passes it to bind. bind looks up each child by ID in a fixed order, then either returns the
 * binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedIconBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final LottieAnimationView animationView;

    private AnimatedIconBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.animationView = animationView;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootLayout; }

    @NonNull
    public static AnimatedIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters.
        // Attaching is done by hand on the next line, so parent must be non-null whenever
        // attachToParent is true.
        View root_view = inflater.inflate(2131558464, parent, false);
        if (attachToParent) parent.addView(root_view);
        return bind(root_view);
    }

    @NonNull
    public static AnimatedIconBinding bind(@NonNull View root_view) {
        // i tracks the ID being looked up, so the exception reports the first missing one.
        int i = 2131361975;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root_view, 2131361975);
        if (iconImage != null) {
            i = 2131362215;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root_view, 2131362215);
            if (animationView != null) return new AnimatedIconBinding((ConstraintLayout) root_view, iconImage, animationView);
        }
        String missing_id = root_view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing_id));
    }
}
