// Stand-in for TuSDK's TuSdkContext: resource lookups in the running application (asked of the platform's
// ActivityThread); null when there is none.
package org.lasque.tusdk.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class TuSdkContext {
    private TuSdkContext() {
    }

    private static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Drawable getDrawable(int id) {
        Context c = context();
        return c == null ? null : c.getResources().getDrawable(id);
    }
}
