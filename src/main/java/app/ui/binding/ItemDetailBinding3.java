/*
 * Gives typed access to the fifteen named children of a detail layout, plus its ConstraintLayout
 * root. inflate creates the layout with the parent's layout params, attaches it if asked, and
 * passes the inflated view to bind. bind walks the required ids in a fixed nested order, and each
 * lookup runs only if the one before it found its view. Once all are present, bind builds the
 * binding; otherwise it throws with the name of the first id that failed. Callers get either a
 * fully filled binding or an exception, never a binding with some views absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

/**
 * Holds typed references to the views of one inflated layout. Every field is non-null once an
 * instance exists, because the private constructor is only reached through bind after all lookups
 * succeed.
 */
public final class ItemDetailBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView price;

    /**
     * topDivider and bottomDivider share a type and differ only by the id each was fetched with.
     */
    @NonNull
    public final MaterialDivider topDivider;

    @NonNull
    public final TextView badge;

    /**
     * container is fetched by its own id, separately from root, so it is a field of its own even
     * though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView headerText;

    /**
     * recycler must be a TerraRecyclerView or a subclass of it; a plain RecyclerView at this id
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final TerraRecyclerView recycler;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView footerText;

    /**
     * thumbnail and avatar are both ImageViews, told apart only by the id each was fetched with.
     */
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final MaterialDivider bottomDivider;

    /**
     * Private, so bind is its only caller. Arguments go by position, and eight of them are
     * TextViews, so swapping, say, subtitle and caption would compile and silently attach each
     * field to the other's view; keep bind's call in parameter order.
     */
    private ItemDetailBinding3(
            @NonNull ConstraintLayout root,
            @NonNull ImageView avatar,
            @NonNull TextView subtitle,
            @NonNull TextView caption,
            @NonNull TextView price,
            @NonNull MaterialDivider topDivider,
            @NonNull TextView badge,
            @NonNull ConstraintLayout container,
            @NonNull TextView headerText,
            @NonNull TerraRecyclerView recycler,
            @NonNull MaterialButton actionButton,
            @NonNull TextView ratingText,
            @NonNull TextView dateText,
            @NonNull TextView footerText,
            @NonNull ImageView thumbnail,
            @NonNull MaterialDivider bottomDivider) {
        // Plain assignment; the constructor checks nothing and relies on bind having found every
        // view.
        this.root = root;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.caption = caption;
        this.price = price;
        this.topDivider = topDivider;
        this.badge = badge;
        this.container = container;
        this.headerText = headerText;
        this.recycler = recycler;
        this.actionButton = actionButton;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.thumbnail = thumbnail;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Overrides ViewBinding's View-typed getRoot with the narrower ConstraintLayout return
        // type.
        return root;
    }

    /**
     * Static factory for a new layout; the result's getRoot is the inflated view whether or not it
     * was attached.
     */
    @NonNull
    public static ItemDetailBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent without adding the view. Attaching happens separately so bind always receives
        // the inflated root, not the parent that inflate would return when attaching.
        View root = inflater.inflate(2131558473, parent, false);
        // The parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true and bind throws, the view stays added to parent with no
        // binding made for it.
        return bind(root);
    }

    /**
     * Looks up each required child below rootView in the order listed and stops at the first one
     * absent. No partial binding is ever returned.
     */
    @NonNull
    public static ItemDetailBinding3 bind(@NonNull View rootView) {
        // Reassigned before every lookup so the failure path below can report which id came back
        // null.
        int id;
        // First lookup. If avatar through price are found but topDivider is not, id still holds
        // topDivider's value at the throw, so the message names topDivider.
        id = 2131361806;
        // findChildViewById is generic, so the cast to ImageView is made at this assignment. A
        // child with this id but a class other than ImageView throws ClassCastException rather
        // than the missing-view error, and the same holds for every lookup below.
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = 2131361844;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = 2131361845;
                TextView caption = ViewBindings.findChildViewById(rootView, id);
                if (caption != null) {
                    id = 2131361846;
                    TextView price = ViewBindings.findChildViewById(rootView, id);
                    if (price != null) {
                        // Every remaining lookup has the same shape: set id, fetch the view, and
                        // go one level deeper only on non-null. A null at any depth skips all
                        // later lookups and goes straight to the throw.
                        id = 2131361991;
                        MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = 2131362064;
                            TextView badge = ViewBindings.findChildViewById(rootView, id);
                            if (badge != null) {
                                id = 2131362488;
                                ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                                if (container != null) {
                                    id = 2131362489;
                                    TextView headerText = ViewBindings.findChildViewById(rootView, id);
                                    if (headerText != null) {
                                        id = 2131362563;
                                        TerraRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                                        if (recycler != null) {
                                            id = 2131362663;
                                            // actionButton must be a MaterialButton; a platform
                                            // Button with this id fails the cast.
                                            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                            if (actionButton != null) {
                                                id = 2131362670;
                                                TextView ratingText = ViewBindings.findChildViewById(rootView, id);
                                                if (ratingText != null) {
                                                    id = 2131362686;
                                                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                    // Once dateText is found only footerText, thumbnail
                                                    // and bottomDivider remain, so a layout lacking all
                                                    // three is reported as missing footerText alone.
                                                    if (dateText != null) {
                                                        // Unlike the other lookups, footerText is found by
                                                        // the title id from the recyclerview library's R
                                                        // class. Renaming or removing that id in the layout
                                                        // makes this binding fail.
                                                        id = R.id.title;
                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            id = 2131362745;
                                                            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                                                            if (thumbnail != null) {
                                                                id = 2131362754;
                                                                MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomDivider != null) {
                                                                    // Reached only when all fifteen children were found.
                                                                    // The cast requires the root view itself to be a
                                                                    // ConstraintLayout, otherwise a ClassCastException
                                                                    // is thrown instead of the missing-view error.
                                                                    return new ItemDetailBinding3(
                                                                            (ConstraintLayout) rootView, avatar, subtitle,
                                                                            caption, price, topDivider, badge, container,
                                                                            headerText, recycler, actionButton, ratingText,
                                                                            dateText, footerText, thumbnail, bottomDivider);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Here id holds the last id tried, which is the first view in lookup order that was not
        // found, so the message names that view and any later missing views go unreported.
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException even though nothing was dereferenced, so a
        // caller that wants to handle a mismatched layout on its own has to catch that type;
        // inflate passes it on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
