/*
 * Stand-in for the host: the native game that starts GameActivity and calls SdkManager. Started by
 * the README's start command, it reads standard input a line at a time: the name of a public
 * static SdkManager method with its int arguments calls it; ok and close tap those views in the
 * dialog that shows; yes and no tap the exit dialog's buttons. After each line it prints what the
 * player sees and each activity the app started.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellabex.aiwan.sdk.SdkManager;
import com.tellabex.project1052.YDMM.Activity2048.GameActivity;
import com.tellabex.project1052.YDMM.Activity2048.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void run() throws Exception {
		// The device's clock reads the real time.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("ok") || words[0].equals("close")) {
				tap(ShadowDialog.getLatestDialog(), words[0].equals("ok") ? R.id.ok : R.id.close);
			} else if (words[0].equals("yes") || words[0].equals("no")) {
				AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
				tap(exit, words[0].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
			} else if (!words[0].isEmpty()) {
				call(words);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				List<String> texts = new ArrayList<String>();
				collectTexts(dialog.getWindow().getDecorView(), texts);
				System.out.println("dialog: " + String.join(" | ", texts));
			}
			Intent started;
			while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
				System.out.println("started: " + started.getAction() + " " + started.getDataString());
			}
		}
	}

	private static void call(String[] words) throws Exception {
		for (Method method : SdkManager.class.getMethods()) {
			if (method.getName().equals(words[0]) && Modifier.isStatic(method.getModifiers())
					&& method.getParameterCount() == words.length - 1) {
				Object[] args = new Object[words.length - 1];
				for (int i = 0; i < args.length; i++) {
					args[i] = Integer.parseInt(words[i + 1]);
				}
				Object result = method.invoke(null, args);
				if (method.getReturnType() != void.class) {
					System.out.println(words[0] + " -> " + result);
				}
				return;
			}
		}
		System.out.println("no such call: " + String.join(" ", words));
	}

	/** Taps a dialog's view by id, or an AlertDialog's button by its BUTTON_ constant. */
	private static void tap(Dialog dialog, int id) {
		View view = null;
		if (dialog != null && dialog.isShowing()) {
			view = dialog instanceof AlertDialog && id < 0 ? ((AlertDialog) dialog).getButton(id)
					: dialog.findViewById(id);
		}
		if (view == null) {
			System.out.println("nothing to tap");
		} else {
			view.performClick();
		}
	}

	private static void collectTexts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
