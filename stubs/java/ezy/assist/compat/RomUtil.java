// Stand-in for SettingsCompat (ezy.assist.compat.RomUtil): whether the system is Xiaomi's MIUI, told by the system
// property MIUI sets (ro.miui.ui.version.name).
package ezy.assist.compat;

public class RomUtil {
    public static boolean isMiui() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object version = properties.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return version instanceof String && !((String) version).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
