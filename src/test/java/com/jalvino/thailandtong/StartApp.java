/*
 * Starts the app under Robolectric from its launcher entry, then launches each in-app screen the
 * current top screen started, until a screen starts none. The last screen is the top: its visible
 * texts are printed and its window is drawn to a PNG. Native graphics mode lets the decor view
 * draw real pixels into the bitmap.
 */
package com.jalvino.thailandtong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does (see README, "Start the app"): the manifest's launcher screen,
 * with -Duri as the intent's data, and every screen of the app it starts in turn; then prints the
 * texts shown on the top screen and saves it as a PNG (-Dpng, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher activity is looked up through the package manager, as a home screen would,
        // so the test follows whatever the manifest marks as launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.jalvino.thailandtong");
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.getComponentName());
        String uri = System.getProperty("uri", "");
        // With no -Duri the intent stays ACTION_MAIN; a given URI turns it into ACTION_VIEW with
        // that data, as when a link opens the app.
        if (!uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        Activity top = launch(intent);
        // Each launched screen is asked what it started; the loop ends at the first screen that
        // started none of the app's own screens.
        for (Intent next = lastStarted(top); next != null; next = lastStarted(top)) {
            top = launch(next);
        }
        System.out.println("Top screen: " + top.getClass().getName());
        View screen = top.getWindow().getDecorView();
        print(screen);
        // createBitmap needs a size above zero, so the decor view must already be laid out by
        // setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Twenty rounds of a 100 ms sleep and a looper idle give about two seconds for replies
        // from other threads to be posted back and handled before the screen is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    /** The last screen of the app that the activity started: it lies on top. */
    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Draining getNextStartedActivity uses up every started intent; only the last one whose
        // component is in this app's package is kept, so implicit intents and other apps' screens
        // are skipped.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                last = next;
            }
        }
        return last;
    }

    private static void print(View view) {
        // A view counts only if it is shown and some part of it is on screen; a hidden group is
        // skipped together with all its children.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            // The loop condition doubles as the type check, so a view that is not a group runs it
            // zero times.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
