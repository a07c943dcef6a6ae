/*
 * Runs a cold start end to end: the launcher intent builds SplashActivity, its recorded next
 * intent builds MainActivity, and the test waits for the home tab's first ranking row to show a
 * name from the seeded users. The finished screen is then drawn to a PNG file.
 */
package com.weltario.jita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.weltario.jita.act.MainActivity;
import com.weltario.jita.act.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher intent opens SplashActivity, which goes on to MainActivity; the home tab
 * shows today's ranking from the server stand-in (seeded with stubs/server/seed.json). The main
 * screen is drawn to target/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherGoesThroughSplashToHomeTab() throws Exception {
        // The path is relative, so the test must run with the module root as working directory.
        seed(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
        // Resolves the manifest's launcher activity for the package; the next line needs this
        // intent non-null.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.weltario.jita");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Robolectric records started activities instead of launching them, so MainActivity is
        // built by hand from this intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView first = main.findViewById(R.id.frag_index_n_one_tvName);
        // The ranking arrives from the server asynchronously; waitFor keeps idling the main looper
        // until the first row's text matches.
        waitFor(() -> "静心".contentEquals(first.getText()));

        View decor = main.getWindow().getDecorView();
        // The decor view has a real size only because setup laid it out; createBitmap throws on a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream os = new FileOutputStream(new File("target/main.png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
