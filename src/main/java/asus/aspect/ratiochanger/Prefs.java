/*
 * Stores boolean flags, such as whether ads are removed, in a private SharedPreferences file named
 * by the app_name string.
 */
package asus.aspect.ratiochanger;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    public Prefs(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        // One editor is reused, and each setter calls apply, which saves asynchronously.
        editor = sharedPreferences.edit();
    }

    public boolean isRemoveAd() {
        // False until setIsRemoveAd(true) is called.
        return getBoolean("isRemoveAd", false);
    }

    public void setIsRemoveAd(boolean isRemoveAd) {
        editor.putBoolean("isRemoveAd", isRemoveAd);
        editor.apply();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }
}
