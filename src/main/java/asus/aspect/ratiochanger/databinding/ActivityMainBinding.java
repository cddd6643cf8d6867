/*
 * Inflates activity_main with no parent and casts its root to DrawerLayout, which fails if the
 * layout root is any other view. The same root serves as rootView and drawerLayout. The app bar
 * views and nav_view are found by id from under that root, so the caller must attach it through
 * getRoot.
 */
package asus.aspect.ratiochanger.databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import asus.aspect.ratiochanger.R;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of layout activity_main, written by hand in place of the one Android's Gradle
 * plugin generates.
 */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        appBarMain = new AppBarMainBinding(rootView);
        drawerLayout = rootView;
        navView = rootView.findViewById(R.id.nav_view);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
