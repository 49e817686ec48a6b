package utils;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** App-wide helpers: user messages, the UI switch, the saved Instagram cookies and link clean-up. */
public final class Messenger {

    /** Opens MainActivityNewUi instead of MainActivity after the splash. */
    public static boolean useNewUi;

    /** Cookie header of the Instagram login, stored by InstagramLoginActivity; empty until logged in. */
    public static String myInstagramTempCookies = "";

    private Messenger() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The list without repeated links, first occurrence first. */
    public static ArrayList cleanList(ArrayList list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /** The file-name part of a link: its last path segment without query and extension. */
    public static String fileNameSuffix(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
