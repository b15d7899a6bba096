// The host's part, done as Android would, for the start and the tests under Robolectric: the backend
// stand-in on a copy of its data, the app's activities and the starter service they ask for.
package com.rensator.mth.ms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

public class Host {
	public static HttpServer server;
	public static File data;

	/** Starts the backend stand-in on a fresh copy of the sample data, and points the JVM's HTTP proxy at it. */
	public static void backend() throws IOException {
		// Each call copies stubs/backend/data into a new temp directory under target, so writes
		// during a run never touch the sample. The walk lists the root first, which maps onto the
		// existing copy. REPLACE_EXISTING lets that empty directory pass, and each subdirectory is
		// made before its files.
		Path sample = Path.of("stubs/backend/data");
		Path copy = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "backend");
		try (var files = Files.walk(sample)) {
			for (Path p : (Iterable<Path>) files::iterator)
				Files.copy(p, copy.resolve(sample.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		data = copy.toFile();
		server = Backend.start(0, data);
		// HttpURLConnection uses these properties for http URLs, so every request the app makes
		// reaches this server, whatever host main's _site names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public static void write(String file, String text) throws IOException {
		// Needs backend() to have run first, since that call sets data.
		Files.writeString(new File(data, file).toPath(), text);
	}

	/** Starts the launcher activity as a new process would: it waits for the starter service it asks for. */
	public static ActivityController<main> launch() {
		// A new process: what the modules kept in static fields from an earlier start in this JVM goes.
		for (Class<?> c : new Class<?>[] {main.class, starter.class, thdhistory.class, gift.class, record_.class})
			for (String f : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "processGlobalsRun"})
				try {
					var field = c.getDeclaredField(f);
					field.setAccessible(true);
					// Boolean fields get true only for isFirst, and all other fields become null.
					// A class without a field, such as starter without previousOne, is skipped by
					// the empty catch.
					field.set(null, field.getType() == boolean.class ? f.equals("isFirst") : null);
				} catch (ReflectiveOperationException e) {
				}
		return Robolectric.buildActivity(main.class).setup();
	}

	/** Creates the starter service that the app asked for, as Android would. */
	public static void createStarter() {
		// Takes the service intent queued by the launch and runs onCreate and onStartCommand with
		// flags 0 and start id 1.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
	}

	public static ActivityController<main> start() throws InterruptedException {
		ActivityController<main> c = launch();
		createStarter();
		// _activity is set in afterFirstLayout, so this waits until the first layout and
		// activity_create have run.
		until(() -> c.get()._activity != null);
		return c;
	}

	/** Creates the activity that the app asked to start last. */
	public static <T extends Activity> T open(Class<T> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Fails unless the next queued activity intent is for cls.
		assertTrue(intent != null && intent.getComponent().getClassName().equals(cls.getName()));
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the main thread's due messages until the condition holds, while the backend answers. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds with 20 ms sleeps, about ten seconds. The sleep gives pool threads
		// time to finish, so their posted results run in the next idle.
		for (int tries = 0; !condition.getAsBoolean(); tries++) {
			assertTrue("timed out", tries < 500);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The views of the given type in the tree under root, in drawing order. */
	public static <T> List<T> views(View root, Class<T> type, List<T> found) {
		// Pre-order: each view is added before its children.
		if (type.isInstance(root))
			found.add(type.cast(root));
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			views(((ViewGroup) root).getChildAt(i), type, found);
		return found;
	}

	/** Moves the app's clock on, running the timers and Sleeps that fall due. */
	public static void advance(long ms) {
		// idleFor moves the looper clock, so advance(2500) lets the starter's 2500 ms Sleep
		// resume.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
