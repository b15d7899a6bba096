package com.rensator.mth.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs: start, live board, ads, back key, pause and resume, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	/**
	 * The %s slots, in order, are: live, the text after "s" in set, the text after "v" in value,
	 * the 12:00 PM value and the 4:30 PM value. The 9:30 and 2:00 fields are fixed. For example,
	 * live("63", "10", "63") gives live 63, set s63, value v63, 1200 10 and 430 63.
	 */
	static final String LIVE = "{\"live\":\"%s\",\"set\":\"s%s\",\"value\":\"v%s\",\"1200\":\"%s\",\"430\":\"%s\","
			+ "\"930modern\":\"m9\",\"930internet\":\"i9\",\"200modern\":\"m2\",\"200internet\":\"i2\"}";

	@Before
	public void backend() throws Exception {
		Host.backend();
	}

	@After
	public void stop() {
		// Stops the server that Host.backend started, with no delay, so that the next test can
		// start its own.
		Host.server.stop(0);
	}

	static String live(String live, String at12, String at430) {
		// The live value is passed three times because it fills the live, set and value slots.
		return String.format(LIVE, live, live, live, at12, at430);
	}

	static File set(main m) {
		return new File(m.getFilesDir(), "set");
	}

	/**
	 * A missing or unreadable file reads as "", so the polls that check contains("63") keep
	 * looping instead of throwing.
	 */
	static String read(File f) {
		try {
			return Files.readString(f.toPath());
		} catch (java.io.IOException e) {
			return "";
		}
	}

	@Test
	public void startCreatesStarterThenBuildsBoardUnderSplash() throws Exception {
		ActivityController<main> c = Host.launch();
		Host.until(() -> true);
		// The board must not be built before the starter exists, even after the queue has run
		// once.
		assertNull("board waits for the starter", c.get()._activity);
		Host.createStarter();
		Host.until(() -> c.get()._activity != null);
		main m = c.get();
		List<String> texts = new ArrayList<>();
		for (TextView label : Host.views(m.layout, TextView.class, new ArrayList<>()))
			texts.add(label.getText().toString());
		// These are the board's first texts: placeholders for set, value and live, the four draw
		// times, and "??" under the Modern and Internet labels.
		for (String t : new String[] {"Set : ----", "Val : ----", "--", "12:00 PM", "4:30 PM", "9:30 AM", "2:00 PM", "Modern\n??", "Internet\n??"})
			assertTrue(t, texts.contains(t));
		assertTrue(m._thdbtn.getObject().getBackground() != null && m._sbd.getObject().getBackground() != null
				&& m._tipbtn.getObject().getBackground() != null && m._hdimg.getObject().getBackground() != null);
		View splash = m._splash.getObject();
		// The splash is the layout's last child, so it is drawn above the whole board until it is
		// hidden.
		assertEquals(splash, m.layout.getChildAt(m.layout.getChildCount() - 1));
		assertEquals(View.VISIBLE, splash.getVisibility());
		// 2500 after the board is built, the splash must be gone.
		Host.advance(2500);
		assertEquals(View.GONE, splash.getVisibility());
	}

	@Test
	public void liveBoardShowsEveryValueAndFollowsTheBackend() throws Exception {
		main m = Host.start().get();
		Host.until(() -> set(m).exists());
		// The set file holds the fetched JSON unchanged: its text equals live.json in the data
		// folder.
		assertEquals(read(new File(Host.data, "live.json")), read(set(m)));
		Host.advance(3500);
		assertEquals("47", m._livelb.getText());
		// The set and value labels show grouped numbers with two decimals.
		assertEquals("1,482.35", m._setlb.getText());
		assertEquals("24,037.17", m._vllb.getText());
		assertEquals("53", m._lb12.getText());
		assertEquals("47", m._lb43.getText());
		assertEquals("Modern\n71", m._md930.getText());
		assertEquals("Internet\n12", m._in930.getText());
		assertEquals("Modern\n88", m._md200.getText());
		assertEquals("Internet\n30", m._in200.getText());
		// New live data with live value 63 goes into the data folder, and the loop waits until
		// main has fetched it into the set file.
		Host.write("live.json", live("63", "10", "63"));
		for (int i = 0; i < 100 && !read(set(m)).contains("63"); i++) {
			Host.advance(100);
			Thread.sleep(20);
		}
		Host.advance(3500);
		assertEquals("63", m._livelb.getText());
		// A set value of s63 is shown unchanged.
		assertEquals("s63", m._setlb.getText());
	}

	@Test
	public void markerRulesResetTheLiveLabels() throws Exception {
		// With live.json deleted, no fetched data replaces the set file, which this test writes by
		// hand.
		new File(Host.data, "live.json").delete();
		main m = Host.start().get();
		File set = set(m);
		// 12:00 PM not out yet: the live labels are reset until the values are shown.
		Files.writeString(set.toPath(), live("11", "??", "??"));
		// 3100 after start the 12:00 PM value is "??", so the labels hold their reset texts. Those
		// use lower-case "set" and "val", unlike the board's first "Set" and "Val".
		Host.advance(3100);
		assertEquals("--", m._livelb.getText());
		assertEquals("set : ----", m._setlb.getText());
		assertEquals("val : ----", m._vllb.getText());
		// 4:30 PM not out and the live number is not the 12:00 PM one: reset too.
		Files.writeString(set.toPath(), live("22", "05", "??"));
		// 900 in, the label shows the previous record's 11, and only at 2500 in does it show the
		// reset "--". A new file reaches the screen some ticks after it is written.
		Host.advance(900);
		assertEquals("11", m._livelb.getText());
		Host.advance(1600);
		assertEquals("--", m._livelb.getText());
		// 4:30 PM not out but the live number is the 12:00 PM one: no reset.
		Files.writeString(set.toPath(), live("05", "05", "??"));
		// 2500 in, the screen still shows the previous record (22 and s22). 400 later it shows 05,
		// with no reset between.
		Host.advance(2500);
		assertEquals("22", m._livelb.getText());
		assertEquals("s22", m._setlb.getText());
		Host.advance(400);
		assertEquals("05", m._livelb.getText());
	}

	@Test
	public void missingSetFileMarksEveryValue() throws Exception {
		new File(Host.data, "live.json").delete();
		main m = Host.start().get();
		// After 3000 with no live data ever fetched, all nine static values of main must be "??".
		Host.advance(3000);
		for (String v : new String[] {main._live, main._set, main._value, main._td12, main._td43, main._nmd, main._nin, main._tmd, main._tin})
			assertEquals("??", v);
		assertEquals("--", m._livelb.getText());
	}

	@Test
	public void adUnitsReachTheAdsAndTheInterstitialShowsOnResume() throws Exception {
		ActivityController<main> c = Host.start();
		main m = c.get();
		// Waits until the interstitial is initialized and loaded. In the ad stub, LoadAd sets
		// ready at once.
		Host.until(() -> m._inter.IsInitialized() && m._inter.getReady());
		// The stub keeps the unit id that main passes to Initialize, so these asserts check what
		// main read from the ad data.
		assertEquals("banner-unit-sample", m._banner.unitId);
		assertEquals("interstitial-unit-sample", m._inter.unitId);
		// In the stub, only Show clears ready, so ready turning false proves the interstitial was
		// shown on resume.
		c.pause().resume();
		Host.until(() -> !m._inter.getReady());
	}

	@Test
	public void badAdJsonShowsServerError() throws Exception {
		// A cut-off JSON body must lead to this toast, matched character for character, and to an
		// interstitial that is never initialized.
		Host.write("ad.json", "{\"banner\":");
		main m = Host.start().get();
		Host.until(() -> "Server Errror".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(m._inter.IsInitialized());
	}

	@Test
	public void backKeyShowsTheReadyInterstitialAndFinishes() throws Exception {
		main m = Host.start().get();
		Host.until(() -> m._inter.IsInitialized() && m._inter.getReady());
		// onKeyDown is called directly with a back-key event. With a ready interstitial, the ad is
		// shown (the stub's Show clears ready) and the activity finishes.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.until(() -> m.isFinishing());
		assertFalse(m._inter.getReady());
	}

	@Test
	public void backKeyFinishesWhenTheAdRequestFailed() throws Exception {
		// Without ad.json the interstitial is never initialized, and the stub's getReady would
		// throw. So this test passes only if the back key checks initialization before reading
		// Ready.
		new File(Host.data, "ad.json").delete();
		main m = Host.start().get();
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Host.until(() -> m.isFinishing());
		assertFalse(m._inter.IsInitialized());
	}

	@Test
	public void pauseStopsTicksAndPollingAndResumeStartsThem() throws Exception {
		ActivityController<main> c = Host.start();
		main m = c.get();
		Host.until(() -> set(m).exists());
		c.pause();
		// _callable is static: it turns false on pause and true again on resume.
		assertFalse(main._callable);
		Host.write("live.json", live("63", "10", "63"));
		// Thirty steps of 200, with short real sleeps, give about 6000 of time in which no fetch
		// may reach the set file.
		for (int i = 0; i < 30; i++) {
			Host.advance(200);
			Thread.sleep(20);
		}
		assertFalse(read(set(m)).contains("63"));
		// While paused, the splash stays and the live label keeps "--".
		assertEquals(View.VISIBLE, m._splash.getObject().getVisibility());
		assertEquals("--", m._livelb.getText());
		c.resume();
		Host.until(() -> main._callable);
		// After resume, polling fetches live value 63 into the set file, and 2500 later the splash
		// is gone.
		Host.until(() -> read(set(m)).contains("63"));
		Host.advance(2500);
		assertEquals(View.GONE, m._splash.getObject().getVisibility());
	}
}
