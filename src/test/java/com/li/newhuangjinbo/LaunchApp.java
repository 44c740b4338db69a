package com.li.newhuangjinbo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (not named *Test, so plain `mvn test` skips it): `mvn -q test -Dtest=LaunchApp [-Dactivity=FQCN]
 * [-Dqualifiers=...]` starts the backend stand-in, then the manifest's launcher activity, prints the visible texts
 * and writes target/screen.png; then lets the screen's time pass and shows the screen it started (the splash's login)
 * the same way, in target/screen-next.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TestBackend.start();
        if (System.getProperty("qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String cls = System.getProperty("activity", intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup().get();
        show(a, "target/screen.png");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // the looper's clock stands still: lets the splash's countdown end
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next != null) { // the screen the app moved on to (the splash's login or home)
            show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get(), "target/screen-next.png");
        }
    }

    static void show(Activity a, String png) throws Exception {
        for (int i = 0; i < 20; i++) { // lets background work (images) finish and post its results
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = a.getWindow().getDecorView();
        System.out.println("== SDK " + android.os.Build.VERSION.SDK_INT + " " + a.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight());
        dump(root, "");
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png);
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
