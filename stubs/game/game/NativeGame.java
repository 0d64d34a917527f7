/*
 * Stand-in for the game's native library, which implements SdkManager's two native methods and
 * can't be had here. A Robolectric shadow of SdkManager (named in robolectric.properties): it
 * records what the game was told and prints a line for each.
 */
package game;

import com.tellabex.aiwan.sdk.SdkManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SdkManager.class)
public class NativeGame {
	/** Each call the game got, oldest first, e.g. "GetSmsResult(2, -1)". */
	public static final List<String> told = new ArrayList<String>();

	@Implementation
	protected static void GetSmsResult(int chargeSMSId, int result) {
		tell("GetSmsResult(" + chargeSMSId + ", " + result + ")");
	}

	@Implementation
	protected static void exitGameCallBack() {
		tell("exitGameCallBack()");
	}

	private static void tell(String call) {
		told.add(call);
		System.out.println("game: " + call);
	}
}
