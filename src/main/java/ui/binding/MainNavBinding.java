/*
 * Inflates or binds the main navigation layout. Its ConstraintLayout root holds a divider, bottom
 * navigation, a fragment container, a progress bar, a coordinator, a logo, a constraint Group and
 * five images. The inflate overloads create the view tree from LayoutIds.mainNav and hand it to
 * bind. bind looks up the twelve children in a fixed order and builds the binding only when every
 * one is found; a missing child ends the chain with a NullPointerException carrying that child's
 * resource name. The root serves as both rootView and contentLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;
import navigation2.NavigationConfig;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class MainNavBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView fragmentContainer;
    public final EufemiaProgressBar progressBar;
    /**
     * A child view found by its own id, not the root.
     */
    public final CoordinatorLayout coordinator;
    public final ImageView logo;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout helper that refers to other views by id; it is found like any child and
     * cast to Group.
     */
    public final Group group;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;

    private MainNavBinding(
            ConstraintLayout rootViewArg,
            View dividerArg,
            BottomNavigationView bottomNavArg,
            FragmentContainerView fragmentContainerArg,
            EufemiaProgressBar progressBarArg,
            CoordinatorLayout coordinatorArg,
            ImageView logoArg,
            ConstraintLayout contentLayoutArg,
            Group groupArg,
            ImageView imageOneArg,
            ImageView imageTwoArg,
            ImageView imageThreeArg,
            ImageView imageFourArg,
            ImageView imageFiveArg) {
        this.rootView = rootViewArg;
        this.divider = dividerArg;
        this.bottomNav = bottomNavArg;
        this.fragmentContainer = fragmentContainerArg;
        this.progressBar = progressBarArg;
        this.coordinator = coordinatorArg;
        this.logo = logoArg;
        this.contentLayout = contentLayoutArg;
        this.group = groupArg;
        this.imageOne = imageOneArg;
        this.imageTwo = imageTwoArg;
        this.imageThree = imageThreeArg;
        this.imageFour = imageFourArg;
        this.imageFive = imageFiveArg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainNavBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the inflated root's XML layout parameters are dropped, since
        // there is no parent to generate them.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MainNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout parameters while the add is done explicitly on the next line.
        View view = inflater.inflate(LayoutIds.mainNav, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; the view is added before bind runs, so a failed bind leaves it
        // attached.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static MainNavBinding bind(View rootView) {
        // id is overwritten before each lookup. With the first six children present and the Group
        // missing, id is ResourceIds.mainGroup when the chain stops, and its name is reported.
        int id = ResourceIds.mainDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIds.bottomNav;
            BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNav != null) {
                id = NavigationConfig.loadCount;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = ResourceIds.mainProgressBar;
                    EufemiaProgressBar progressBar = (EufemiaProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ResourceIds.coordinator;
                        CoordinatorLayout coord = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                        if (coord != null) {
                            id = ResourceIds.logo;
                            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (logo != null) {
                                // The root is cast only after the first six children are found. A
                                // root of another type therefore throws ClassCastException here,
                                // not the missing-view message, and only if those six exist.
                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                id = ResourceIds.mainGroup;
                                Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                                if (group != null) {
                                    // The five images are checked last, in order one to five; the
                                    // first absent one is the one reported.
                                    id = ResourceIds.mainImageOne;
                                    ImageView imgOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgOne != null) {
                                        id = ResourceIds.mainImageTwo;
                                        ImageView imgTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgTwo != null) {
                                            id = ResourceIds.mainImageThree;
                                            ImageView imgThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imgThree != null) {
                                                id = ResourceIds.mainImageFour;
                                                ImageView imgFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imgFour != null) {
                                                    id = ResourceIds.mainImageFive;
                                                    ImageView imgFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imgFive != null) {
                                                        // contentLayout fills both the root argument and the
                                                        // contentLayout argument.
                                                        return new MainNavBinding(
                                                                contentLayout,
                                                                divider,
                                                                bottomNav,
                                                                fragmentContainer,
                                                                progressBar,
                                                                coord,
                                                                logo,
                                                                contentLayout,
                                                                group,
                                                                imgOne,
                                                                imgTwo,
                                                                imgThree,
                                                                imgFour,
                                                                imgFive);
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
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a looked-up prefix joined to the resource name, which getResourceName
        // gives as package:type/entry.
        throw new NullPointerException(StringLookup.lookup(3378).concat(missingId));
    }
}
