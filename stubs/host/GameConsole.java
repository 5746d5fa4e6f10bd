/*
 * The start: launches BaseActivity under Robolectric as Android does, with the stand-in server, and
 * plays the game's part from a script (-Dgame, default stubs/game.txt). Run with
 * mvn -q test -Dtest=GameConsole; mvn test leaves it out.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroCom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameConsole {
	private BaseActivity activity;
	private int games, keys, toasts, notifications;
	private AlertDialog dialog;
	private Intent permissionRequest;

	@Test
	public void play() throws Exception {
		File root = new File("target/server");
		if (root.exists()) {
			Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		root.mkdirs();
		for (File file : new File("stubs/server").listFiles()) {
			Files.copy(file.toPath(), new File(root, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		GameServer server = new GameServer(root);
		try {
			// Pausing the choreographer means frames run only when report() idles the main looper,
			// not on their own as on a device.
			ShadowChoreographer.setPaused(true);
			Context app = RuntimeEnvironment.getApplication();
			Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
			shadowOf(proximity).setMaximumRange(5);
			shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, launch).setup();
			activity = controller.get();
			report();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("game", "stubs/game.txt")))) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("> " + line);
				String[] parts = line.split(" ", 2);
				String arg = parts.length > 1 ? parts[1] : "";
				ShadowActivity shadow = shadowOf(activity);
				switch (parts[0]) {
					case "grant":
					case "deny":
						if (!arg.isEmpty()) {
							shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(arg);
						} else if (permissionRequest == null) {
							System.out.println("no permission request is pending");
						} else {
							String[] asked = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
							int[] results = new int[asked.length];
							Arrays.fill(results, "grant".equals(parts[0]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
							if ("grant".equals(parts[0])) {
								shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
							}
							Intent request = permissionRequest;
							permissionRequest = null;
							// The script answers the permission request with the same result for
							// every name asked; no system dialog is shown to a player.
							shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
									.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
									.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
						}
						break;
					case "back":
						// The back key goes straight to onKeyDown, with no key-up and no
						// dispatchKeyEvent as a device would send.
						activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
						break;
					case "pick":
						ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
						if (pick == null) {
							System.out.println("the gallery is not open");
						} else {
							// The pick comes back as a file URI built from the script's path,
							// where a gallery usually answers with a content URI.
							shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile())));
						}
						break;
					case "near":
					case "far":
						shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
								SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {"near".equals(parts[0]) ? 0 : 5}).build());
						break;
					case "alarm":
						ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
						for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
							// Every scheduled alarm fires at once, whatever its trigger time.
							alarms.fireAlarm(alarm);
						}
						break;
					case "pause":
						controller.pause();
						break;
					case "resume":
						controller.resume();
						break;
					case "finish":
						activity.finish();
						break;
					default:
						System.out.println("answer: " + IxbetroCom.callShellFunction(parts[0], arg));
				}
				report();
			}
		} finally {
			server.stop();
		}
	}

	private int print(int printed, String tag, String prefix) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		for (; printed < logs.size(); printed++) {
			System.out.println(prefix + logs.get(printed).msg);
		}
		return printed;
	}

	/**
	 * Lets about 3 s pass, then prints what reached the game and what the player was shown.
	 */
	private void report() throws InterruptedException {
		// Time here is Robolectric's looper clock: 190 steps of 16 ms advance it 3.04 s, while
		// only about 0.4 s really passes in the sleeps.
		for (int i = 0; i < 190; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(2);
		}
		games = print(games, "Cocos2dxLuaJavaBridge", "game <- ");
		keys = print(keys, "Cocos2dxRenderer", "engine <- ");
		if (toasts < ShadowToast.shownToastCount()) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		if (latest != null && latest != dialog) {
			dialog = latest;
			System.out.println("dialog: " + shadowOf(latest).getMessage());
		}
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		StatusBarNotification[] active = shadowOf(manager).getActiveNotifications();
		for (; notifications < active.length; notifications++) {
			Bundle extras = active[notifications].getNotification().extras;
			System.out.println("notification: " + extras.get(Notification.EXTRA_TITLE) + " / " + extras.get(Notification.EXTRA_TEXT));
		}
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
				permissionRequest = started;
				System.out.println("asks for: " + Arrays.toString(started.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
			} else {
				System.out.println("opens: " + started.getAction() + " " + started.getData());
			}
		}
	}
}
