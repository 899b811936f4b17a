// Stand-in for androidx.viewbinding:viewbinding (not served by the registry): the binding classes'
// common type, written from its callers in app/ui/binding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
