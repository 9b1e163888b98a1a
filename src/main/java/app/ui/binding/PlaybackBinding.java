/*
 * Holds typed references to twelve child views of one inflated layout, along with its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which resolves every child
 * by ID in a fixed order. It throws a NullPointerException naming the first view it cannot find.
 * The private constructor is reached only from bind, so any instance it returns has all twelve
 * public fields set to non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackBinding implements ViewBinding {
    /**
     * The root stays private and is exposed only through getRoot, which returns it typed as
     * ConstraintLayout rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView footerView;

    /**
     * Stores the views exactly as bind found them and checks nothing itself, so the non-null
     * guarantee rests on bind being its only caller.
     */
    private PlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
            @NonNull TextView textView, @NonNull ImageView iconView,
            @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull TextView subtitleView, @NonNull TextView titleView,
            @NonNull Toolbar toolbar, @NonNull RelativeLayout headerLayout,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root gets no layout params
     * from a container and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static PlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and a given parent only supplies layout
        // params. Attaching separately keeps the inflated layout root as the value handed to bind,
        // since inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(2131558444, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view is cast to its field's type, so a view with the expected ID but a different
     * class throws ClassCastException rather than the missing-view error. rootView itself must be
     * a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static PlaybackBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the exception below.
        int id;
        // id is reassigned before every lookup, so at a break it still holds the ID that just came
        // back null. For example, if container and imageView are found but frameLayout's lookup
        // returns null, id is left at frameLayout's ID. Only that name appears in the message,
        // even if later views are also missing.
        missingId: {
            id = 2131361872;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362218;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362547;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362625;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131362649;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362650;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362651;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362748;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362749;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362750;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null views.
            return new PlaybackBinding((ConstraintLayout) rootView, container, imageView,
                frameLayout, textView, iconView, contentLayout, progressBar, subtitleView,
                titleView, toolbar, headerLayout, footerView);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. An ID
        // unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
