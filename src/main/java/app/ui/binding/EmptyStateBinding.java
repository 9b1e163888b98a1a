/*
 * Holds typed references to a ConstraintLayout root and its two required children, a
 * LottieAnimationView and a TextView, so callers can reach them without repeated lookups. An
 * instance comes either from inflate, which builds the view tree from a layout resource and then
 * hands it to bind, or from bind called directly on an existing view. The constructor is private
 * and is reached only through bind, so every instance has all three references set.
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

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView message;

    private EmptyStateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.animation = animation;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToParent false so that parent only supplies layout
        // params. With false, LayoutInflater returns the inflated root rather than the parent,
        // which is the view bind must receive.
        final View root = inflater.inflate(2131558457, parent, false);
        // addView is called on parent, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if a lookup fails the exception names the first
        // child that was not found.
        int id = 2131361976;
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, 2131361976);
        if (animation != null) {
            id = 2131362684;
            TextView message = ViewBindings.findChildViewById(rootView, 2131362684);
            if (message != null) {
                return new EmptyStateBinding((ConstraintLayout) rootView, animation, message);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
