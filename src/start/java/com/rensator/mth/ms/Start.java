// The README's start: the backend stand-in with its sample data, and the app with Robolectric as its host.
// It runs until the first live update, prints the main screen's label texts and writes target/board.png.
package com.rensator.mth.ms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The test runner lets Robolectric host the app. Native graphics mode makes root.draw render real
 * pixels into the PNG, and the qualifier fixes a 400 by 800 dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class Start {
	@Test
	public void start() throws Exception {
		Host.backend();
		main m = Host.start().get();
		// Waits for the set file in the app's files folder, the same sign of fetched live data
		// that BoardTest waits for.
		Host.until(() -> new java.io.File(m.getFilesDir(), "set").exists());
		// BoardTest finds the labels filled with live values after this same advance of 3500.
		Host.advance(3500);
		View root = m.getWindow().getDecorView().getRootView();
		// Prints only labels that are shown and not empty, each on one line, with line breaks
		// turned into spaces.
		for (TextView label : Host.views(root, TextView.class, new ArrayList<>()))
			if (label.isShown() && label.getText().length() > 0)
				System.out.println("label: " + label.getText().toString().replace("\n", " "));
		Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(png));
		// The path is relative to the working directory; FileOutputStream throws if the target
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/board.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("board written to target/board.png");
	}
}
