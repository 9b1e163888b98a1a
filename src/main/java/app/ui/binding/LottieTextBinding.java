/*
 * Binds a layout with a ConstraintLayout root to a title text, a Lottie animation view and a
 * subtitle text. inflate delegates to bind, which resolves the three children once and either
 * returns a binding holding all of them or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView subtitle;

    /**
     * Private, so a binding exists only once bind has found all three views.
     */
    private LottieTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull LottieAnimationView animation,
            @NonNull TextView subtitle) {
        this.root = rootView;
        this.title = title;
        this.animation = animation;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the returned view equal to the layout root, which bind needs;
        // adding it afterwards reproduces attach-on-inflate.
        View root = inflater.inflate(2131558455, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go title, animation, subtitle; id records the current target, so a break carries
        // the failing ID to the code after the block.
        missingId:
        {
            id = 2131361938;
            TextView title = ViewBindings.findChildViewById(rootView, 2131361938);
            if (title == null) {
                break missingId;
            }
            id = 2131361977;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, 2131361977);
            if (animation == null) {
                break missingId;
            }
            id = 2131362549;
            TextView subtitle = ViewBindings.findChildViewById(rootView, 2131362549);
            if (subtitle == null) {
                break missingId;
            }
            // Succeeds only when every lookup returned a view and the root is a ConstraintLayout.
            return new LottieTextBinding((ConstraintLayout) rootView, title, animation, subtitle);
        }
        // Builds the message from the resource name, so it names the view instead of showing a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
