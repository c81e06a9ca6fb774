/*
 * Runs one activity of this package under Robolectric, in the same way the engine starts it, and
 * prints the dialog it ends with to standard output. System properties supply the activity's
 * simple name, the acceptButton extra and an optional button label. launch sets up the activity
 * and reads the latest dialog. It then prints a loaded page's URL, lists the button labels, or
 * clicks one button and prints the message of the dialog that follows. The help tests reuse the
 * buttons tree walk.
 */
package com.galvovio.minetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the engine's part (an Intent with the "acceptButton" extra) and the host's
 * (Robolectric), then prints what the user sees.
 * mvn -q test -Dtest=Launch -Dactivity=MinetestHelp -DacceptButton=helpmenu [-Dpress=Smelting]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		// The simple name is prefixed with this package. Class.forName throws if no such class
		// exists, and asSubclass throws if the class is not an Activity.
		Class<? extends Activity> type = Class.forName("com.galvovio.minetest."
				+ System.getProperty("activity", "MinetestHelp")).asSubclass(Activity.class);
		// If acceptButton is unset, the extra is put with a null value.
		Intent intent = new Intent().putExtra("acceptButton", System.getProperty("acceptButton"));
		// setup runs create, start and resume, so any dialog shown on startup exists before it is
		// read.
		Robolectric.buildActivity(type, intent).setup();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog == null) {
			System.out.println("(no dialog)");
			return;
		}
		View view = shadowOf(dialog).getView();
		// A page dialog prints only its URL, which is null if nothing was loaded.
		if (view instanceof WebView) {
			System.out.println(shadowOf((WebView) view).getLastLoadedUrl());
			return;
		}
		String press = System.getProperty("press");
		for (Button button : buttons(view, new ArrayList<Button>())) {
			String label = button.getText().toString();
			// Without press, every label is listed. With press, the first exact match is clicked,
			// and the message of whatever dialog is then latest is printed without a trailing
			// newline.
			if (press == null) {
				System.out.println(label);
			} else if (press.equals(label)) {
				button.performClick();
				System.out.print(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
				return;
			}
		}
		// This is reached with press set only when no label matched, because a match returns
		// early.
		if (press != null) {
			System.out.println("(no button " + press + ")");
		}
	}

	/**
	 * Walks the tree depth-first in child order and appends to the same list it returns. For a
	 * group holding a Button and then a nested group with two Buttons, the result is those three
	 * Buttons in that order.
	 */
	static List<Button> buttons(View view, List<Button> found) {
		if (view instanceof Button) {
			found.add((Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}
}
