// Stand-in for TuSDK's JVMUtils: asks the VM to collect garbage after an engine is released.
package org.lasque.tusdk.core.utils;

public final class JVMUtils {
    private JVMUtils() {
    }

    public static void runGC() {
        System.gc();
    }
}
