/*
 * Checks the help activity under Robolectric. The tests cover which topic buttons each
 * acceptButton value shows, whether every button opens its topic text at full width, what a
 * missing topic shows, what cancelling does, and that an unknown value shows nothing. The helpers
 * start the activity and read buttons from whatever dialog is latest, using Launch.buttons.
 */
package com.galvovio.minetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MinetestHelpTest {
	/**
	 * The activity is returned after setup, so its startup dialog is already showing.
	 */
	private static MinetestHelp start(String acceptButton) {
		return Robolectric.buildActivity(MinetestHelp.class,
				new Intent().putExtra("acceptButton", acceptButton)).setup().get();
	}

	private static AlertDialog latest() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * This gives menu buttons only while the menu is the latest dialog. After a click, the text
	 * dialog becomes latest.
	 */
	private static List<Button> menuButtons() {
		return Launch.buttons(shadowOf(latest()).getView(), new ArrayList<Button>());
	}

	private static List<String> labels() {
		List<String> labels = new ArrayList<String>();
		for (Button button : menuButtons()) {
			labels.add(button.getText().toString());
		}
		return labels;
	}

	@Test
	public void helpGameShowsControlsAndEightTopics() {
		// Mixed case is used here and upper case in the next test, so the value is expected to be
		// matched without regard to case.
		start("HelpGame");
		assertEquals(Arrays.asList("Controls", "Game", "Crafting", "Smelting", "Recipes", "Mining",
				"Building", "Blocks", "Items"), labels());
	}

	@Test
	public void helpMenuShowsEighteenTopics() {
		start("HELPMENU");
		// The nine HelpGame topics sit at every second position here, starting with Controls, in
		// the depth-first button order.
		assertEquals(Arrays.asList("Readme", "Controls", "License", "Game", "Credits", "Crafting",
				"Singleplayer", "Smelting", "Client", "Recipes", "Server", "Mining", "Settings",
				"Building", "Texturepacks", "Blocks", "Mods", "Items"), labels());
	}

	@Test
	public void everyButtonOpensItsTextFullScreenAndClosingItKeepsTheMenu() throws Exception {
		for (String menu : new String[] {"helpgame", "helpmenu"}) {
			MinetestHelp activity = start(menu);
			AlertDialog menuDialog = latest();
			// The list is taken once before any click. Later dialogs therefore do not change which
			// buttons are iterated.
			for (Button button : menuButtons()) {
				String label = button.getText().toString();
				button.performClick();
				AlertDialog text = latest();
				// The path is relative to the working directory, so this test needs the project
				// root. For example, Smelting reads src/main/assets/help/Smelting.txt, decoded as
				// UTF-8.
				byte[] file = Files.readAllBytes(Paths.get("src/main/assets/help/" + label + ".txt"));
				assertEquals(label, new String(file, "UTF-8"), shadowOf(text).getMessage().toString());
				// A MATCH_PARENT window width is how the text counts as full screen.
				assertEquals(WindowManager.LayoutParams.MATCH_PARENT, text.getWindow().getAttributes().width);
				text.cancel();
				// Idling the main looper runs the queued cancel callbacks before the next click
				// and before the menu is checked.
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Closing each text dialog must leave both the menu and the activity alive.
			assertTrue(menuDialog.isShowing());
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void missingTextSaysFileNotFound() {
		// The name given has no asset, and the expected message is "File not found : " followed by
		// that name.
		start("helpgame").show_file("Nothing");
		assertEquals("File not found : Nothing", shadowOf(latest()).getMessage().toString());
	}

	@Test
	public void cancellingTheMenuFinishesTheActivity() {
		MinetestHelp activity = start("helpmenu");
		latest().cancel();
		// The cancel listener that finishes the activity only runs once the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownValueOpensNoDialog() {
		start("helpmore");
		// A null result means that no dialog was created at all for an unrecognised value.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
