package asus.aspect.ratiochanger.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import asus.aspect.ratiochanger.R;

/**
 * View binding of layout app_bar_main, written by hand in place of the one Android's Gradle
 * plugin generates.
 */
public final class AppBarMainBinding {
    public final Toolbar toolbar;
    public final ImageButton Gall;
    public final ImageButton Start;
    public final EditText edwidth;
    public final EditText edheight;

    AppBarMainBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
        Gall = root.findViewById(R.id.Gall);
        Start = root.findViewById(R.id.Start);
        edwidth = root.findViewById(R.id.edwidth);
        edheight = root.findViewById(R.id.edheight);
    }
}
