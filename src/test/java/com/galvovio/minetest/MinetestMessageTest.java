/*
 * Checks the activity that shows a page in a WebView inside a dialog. Each known acceptButton
 * value should load its own page with JavaScript and DOM storage on, and an unknown name should
 * still show the dialog but load nothing. Cancelling should finish the activity, and destroying it
 * should detach and destroy the WebView.
 */
package com.galvovio.minetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MinetestMessageTest {
	/**
	 * The controller is returned instead of the activity so that a test can drive the later
	 * lifecycle steps.
	 */
	private static ActivityController<MinetestMessage> start(String acceptButton) {
		return Robolectric.buildActivity(MinetestMessage.class,
				new Intent().putExtra("acceptButton", acceptButton)).setup();
	}

	/** The WebView that the shown dialog holds. */
	private static WebView shownWebView() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// This fails the test if the dialog is not showing. The cast that follows fails if the
		// dialog's view is not a WebView.
		assertTrue(dialog.isShowing());
		return (WebView) shadowOf(dialog).getView();
	}

	@Test
	public void eachGameLoadsItsPageWithScriptsAndStorageOn() {
		for (String name : new String[] {"ParticleSoup", "DEADDARK"}) {
			start(name);
			WebView wv = shownWebView();
			// The page name is the lowercased value. For example, DEADDARK leads to deaddark.html,
			// so mixed-case values reach the same page.
			assertEquals("https://games.example/ouya/" + name.toLowerCase() + ".html",
					shadowOf(wv).getLastLoadedUrl());
			assertTrue(wv.getSettings().getJavaScriptEnabled());
			assertTrue(wv.getSettings().getDomStorageEnabled());
		}
	}

	@Test
	public void unknownNameShowsAnEmptyWebView() {
		start("tetris");
		// The dialog is still showing here, because shownWebView asserts it, yet no URL was ever
		// loaded.
		assertNull(shadowOf(shownWebView()).getLastLoadedUrl());
	}

	@Test
	public void cancellingFinishesAndDestroyTakesOutTheWebView() {
		ActivityController<MinetestMessage> controller = start("deaddark");
		WebView wv = shownWebView();
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());
		// After finishing, the controller drives pause, stop and destroy so the destroy-time
		// cleanup can be checked. That cleanup must remove the WebView from its parent and call
		// destroy on it.
		controller.pause().stop().destroy();
		assertNull(wv.getParent());
		assertTrue(shadowOf(wv).wasDestroyCalled());
	}
}
