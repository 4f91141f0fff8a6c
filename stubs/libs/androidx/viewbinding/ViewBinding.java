// Stand-in for androidx.viewbinding (ViewBinding): only the members this app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A generated binding class: it holds the views of one layout and hands back its root.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
