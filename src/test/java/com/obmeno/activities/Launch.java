/*
 * Runs Splash1, waits for the Home it starts, and saves a PNG of each screen's window under
 * target, printing each file's path.
 */
package com.obmeno.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as its host would: the launcher Splash1, then the Home it starts. Run: mvn test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		ActivityController<Splash1> splash = Robolectric.buildActivity(Splash1.class).setup();
		snapshot(splash.get().getWindow().getDecorView(), "splash");
		Intent next = null;
		// Polls every 100 ms, at most 100 times, so it gives up after about 10 seconds.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		Home home = Robolectric.buildActivity(Home.class, next).setup().get();
		snapshot(home.getWindow().getDecorView(), "home");
	}

	private static void snapshot(View view, String name) throws Exception {
		// The bitmap takes the laid-out size of the view, so a view with zero width or height
		// makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing yields real pixels because the class runs under NATIVE graphics mode.
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and if target does not exist the
		// FileOutputStream constructor throws.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + file.getAbsolutePath());
	}
}
