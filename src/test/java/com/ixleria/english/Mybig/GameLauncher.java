/*
 * Runs DonutGameActivity as an interactive session: main runs Session through JUnitCore so that
 * RobolectricTestRunner builds the simulated Android environment. Session reads one command per
 * line, runs it, idles the main looper so posted handler messages take effect, then show prints
 * only what is new since the last line: the latest toast, newly shown dialogs and one activity
 * started for result, which it also builds so that back can return from it. The counters and the
 * last started activity are the state shared between lines.
 */
package com.ixleria.english.Mybig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: runs DonutGameActivity under Robolectric and reads lines from standard
 * input as the native game calls in (see README.md). After each line it prints what a person
 * would see.
 */
public class GameLauncher {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// The exit code is 0 only when the session ran without a failure.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		DonutGameActivity game;
		Activity started;
		ShadowActivity.IntentForResult startedFor;
		/**
		 * toasts and dialogs count what has already been printed, so show prints only new ones.
		 */
		int toasts;
		int dialogs;

		@Test
		public void run() throws Exception {
			// Log output goes to standard output, so the game's log lines appear between the
			// commands.
			ShadowLog.stream = System.out;
			// Any sound file plays for one second.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
			game = Robolectric.buildActivity(DonutGameActivity.class).setup().get();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;) {
				if (line.isBlank()) {
					continue;
				}
				System.out.println("> " + line);
				try {
					// Splits into the command word and the rest of the line, e.g. "push hi {..}"
					// gives "push" and "hi {..}".
					run(line.trim().split("\\s+", 2));
				} catch (Exception e) {
					// Reflection wraps the called method's exception, so its cause is printed; the
					// session goes on with the next line.
					System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
				}
				shadowOf(Looper.getMainLooper()).idle();
				show();
			}
		}

		void run(String[] words) throws Exception {
			String rest = words.length > 1 ? words[1] : "";
			switch (words[0]) {
			case "wait":
				// Background work, such as the album copy, gets a moment of real time too.
				Thread.sleep(200);
				// "wait N" also advances the simulated clock by N whole seconds; a non-number is
				// reported as an error.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(rest)));
				return;
			case "click":
				// "click dialog_ok_btn" looks up the R.id field by name and clicks that view in
				// the latest dialog.
				ShadowDialog.getLatestDialog().findViewById(R.id.class.getField(rest).getInt(null)).performClick();
				return;
			case "back":
				// Finishes the activity that show built and hands its result to the game with the
				// request code it was started with; before any start both fields are null and an
				// error is printed.
				started.finish();
				game.onActivityResult(startedFor.requestCode, shadowOf(started).getResultCode(),
						shadowOf(started).getResultIntent());
				return;
			case "push":
				// The first word is the message and anything after it becomes the extras.
				String[] parts = rest.split("\\s+", 2);
				Intent push = new Intent(DonutGameActivity.MESSAGE_RECEIVED_ACTION)
						.putExtra(DonutGameActivity.KEY_MESSAGE, parts[0]);
				if (parts.length > 1) {
					push.putExtra(DonutGameActivity.KEY_EXTRAS, parts[1]);
				}
				game.sendBroadcast(push);
				return;
			}
			String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
			// Any other word names a public DonutGameActivity method; it matches when the argument
			// count equals the parameter count, or when the method takes one String, which then
			// gets the whole rest, e.g. "sendMSG_UmengAnalytics level done" passes "level done".
			for (Method method : DonutGameActivity.class.getMethods()) {
				Class<?>[] types = method.getParameterTypes();
				if (!method.getName().equals(words[0]) || (types.length != args.length
						&& !(types.length == 1 && types[0] == String.class))) {
					continue;
				}
				Object[] values = types.length == args.length ? Arrays.copyOf(args, args.length, Object[].class)
						: new Object[] {rest};
				for (int i = 0; i < types.length; i++) {
					// Only int parameters are converted, e.g. "sendMSG_CantOpenScene 7" passes 7;
					// in the one-String case no conversion applies.
					if (types[i] == int.class) {
						values[i] = Integer.parseInt(args[i]);
					}
				}
				// Static methods are called without a receiver, the others on the running
				// activity.
				method.invoke(Modifier.isStatic(method.getModifiers()) ? null : game, values);
				return;
			}
			System.out.println("no such call: " + words[0]);
		}

		void show() throws Exception {
			// If several toasts appeared in one step, only the latest text is printed, but all of
			// them are counted.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (; dialogs < shown.size(); dialogs++) {
				// a dialog that is shown twice is printed once
				if (dialogs == 0 || shown.get(dialogs) != shown.get(dialogs - 1))
					System.out.println("dialog: " + texts(shown.get(dialogs).getWindow().getDecorView(), new ArrayList<>()));
			}
			// At most one activity started for result is printed per command line.
			ShadowActivity.IntentForResult next = shadowOf(game).getNextStartedActivityForResult();
			if (next == null) {
				return;
			}
			Intent intent = next.intent;
			Bundle extras = intent.getExtras();
			System.out.println("started: " + (intent.getComponent() != null ? intent.getComponent().getClassName()
					: intent.getAction()) + " data=" + intent.getData()
					+ " extras=" + (extras == null ? "[]" : extras.keySet().stream().map(k -> k + "=" + extras.get(k)).toList())
					+ " requestCode=" + next.requestCode);
			// Only explicit intents are built and shown; they become the target of a later back.
			if (intent.getComponent() != null) {
				startedFor = next;
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				started = Robolectric.buildActivity(type, intent).setup().get();
				System.out.println("showing: " + texts(started.getWindow().getDecorView(), new ArrayList<>()));
			}
		}

		/** The texts and videos that a view tree shows. */
		List<String> texts(View view, List<String> out) {
			// Invisible views are skipped together with all their children.
			if (view.getVisibility() != View.VISIBLE) {
				return out;
			} else if (view instanceof TextView) {
				out.add(((TextView) view).getText().toString());
			} else if (view instanceof VideoView) {
				Uri uri = Uri.parse(shadowOf((VideoView) view).getVideoURIString());
				// The video URI ends in a raw resource id, printed by entry name, e.g. "video
				// begin_game".
				out.add("video " + game.getResources().getResourceEntryName(Integer.parseInt(uri.getLastPathSegment())));
			} else if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					texts(((ViewGroup) view).getChildAt(i), out);
				}
			}
			return out;
		}
	}
}
