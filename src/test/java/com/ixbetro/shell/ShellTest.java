/*
 * Runs the shell end to end under Robolectric. Each test gets a wiped server root and a fresh
 * activity, drives the shell by calling IxbetroCom.callShellFunction with ToShell_ names, and
 * checks what reached the game, the player and the server. Background work talks to the local
 * GameServer, so call, idle and await advance the paused main looper in 16 ms steps while sleeping
 * briefly in real time. Files under ROOT are both what the server serves and where posted stats
 * and uploads end up.
 */
package com.ixbetro.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ixbetro.shell.delegate.CommonDelegate;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.utils.PermissionUtil;

import com.mofang.api.MofangAPI;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.GameServer;

/**
 * The shell's jobs as Android and the game run them: the game calls by name, the test reads what
 * reached the game (the engine stand-in's log), the player (toasts, dialogs) and the server (its files).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	/**
	 * Relative to the working directory. launch deletes and recreates it before every test, so no
	 * file outlives a test.
	 */
	static final File ROOT = new File("target/test-server");
	/**
	 * One server serves the whole class and is started before any activity, so start-up calls find
	 * it.
	 */
	static GameServer server;
	/**
	 * Replaced by every start; tests use it to pause the current activity.
	 */
	ActivityController<? extends BaseActivity> controller;
	BaseActivity activity;
	/**
	 * Has a maximum range of 5, so a value of 0 reads as near and 5 as far in
	 * voicePlayStopAndProximity.
	 */
	Sensor proximity;

	/** A game activity that preloads, has a CallBack and turns the default exit dialog off. */
	public static class GameActivity extends BaseActivity {
		/**
		 * calledBack records what the callback saw, and exitViewShown is the observable result of
		 * Exit once the default dialog is off.
		 */
		boolean calledBack, exitViewShown;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			// Assigned before super.onCreate, so any reading of them during the base start-up
			// already sees the game's values.
			isLoadData = true;
			isShowDefaultExitView = false;
			super.onCreate(savedInstanceState);
			setCallBack(new CallBack() {
				@Override
				public void onEventCallBack() {
					// True only if the callback runs while PreLoad.json is still empty, which
					// startRegistersAllAndPostsStats asserts.
					calledBack = PreLoad.json.isEmpty();
				}
			});
		}

		@Override
		public Bundle loadData() {
			// Becomes the {"level":3} that ToShell_GetPreLoadData answers in informationCalls.
			Bundle data = new Bundle();
			data.putInt("level", 3);
			return data;
		}

		@Override
		public void showExitView() {
			// With the default exit view off, ToShell_Exit ends here instead of in the dialog.
			exitViewShown = true;
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		// The root must exist before the server is built on it.
		ROOT.mkdirs();
		server = new GameServer(ROOT);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void launch() throws Exception {
		if (ROOT.exists()) {
			// Reverse order deletes the deepest paths first, so each directory is already empty
			// when File.delete reaches it.
			Files.walk(ROOT.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		ROOT.mkdirs();
		// Offers 1.1 against the app's 1.0, so the update check finds a newer version unless a
		// test overwrites this file.
		serve("update.json", "{\"version\":\"1.1\",\"url\":\"" + GameServer.URL + "/new.apk\"}");
		serve("new.apk", "apk");
		// Pausing the choreographer makes frame callbacks wait for the looper clock, which idle
		// advances.
		ShadowChoreographer.setPaused(true);
		proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
		shadowOf(proximity).setMaximumRange(5);
		// Registered before the activity starts, so the sensor already exists when the shell looks
		// for it.
		shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
		// Every test begins with a plain BaseActivity; tests that need GameActivity call start
		// again.
		start(BaseActivity.class);
	}

	void start(Class<? extends BaseActivity> type) {
		// setup drives the activity through create, start and resume until it is visible.
		controller = Robolectric.buildActivity(type).setup();
		activity = controller.get();
		// Lets work posted during start-up run before the test looks.
		idle(300);
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void serve(String path, String text) throws Exception {
		// Overwrites any earlier content.
		Files.write(new File(ROOT, path).toPath(), text.getBytes());
	}

	static String served(String path) {
		try {
			// A missing file reads as "", so await conditions can poll files the server has not
			// written yet.
			return new String(Files.readAllBytes(new File(ROOT, path).toPath()));
		} catch (IOException e) {
			return "";
		}
	}

	/** Idles until the work on other threads is done, for at most about 5 s. */
	static void await(BooleanSupplier done) {
		// Each idle(160) is 10 steps of 16 ms with a 2 ms sleep, so 250 rounds give 40 s of looper
		// time and about 5 s of real time. On timeout it simply returns, and the caller's
		// assertion reports the failure.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			idle(160);
		}
	}

	static String awaitGame(String prefix) {
		// Returns the last call even when none matched, so the assertion shows what did arrive.
		await(() -> last().startsWith(prefix));
		return last();
	}

	/** Lets ms of Android time pass, with real time for the server calls. */
	static void idle(int ms) {
		// Rounds up to whole 16 ms steps: idle(300) runs 19 steps, which is 304 ms of looper time
		// and 38 ms of sleep.
		for (int i = 0; i < ms; i += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				// The real sleep gives background threads and the server time to work between
				// steps.
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static String call(String name, String param) {
		// The synchronous answer is read first; the idle after it lets posted work and callbacks
		// run.
		String answer = IxbetroCom.callShellFunction(name, param);
		idle(300);
		return answer;
	}

	/** What reached the game, "ToGame_X value" each. */
	static List<String> game() {
		List<String> calls = new ArrayList<>();
		// These are engine-side bridge log entries, one per call to the game. An empty value
		// leaves a trailing space, as in "ToGame_LogoClosed ".
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/** The engine's frame, which holds the GL view and the views the shell shows over it. */
	ViewGroup frame() {
		// The first child of the content view is the engine's frame.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String last() {
		List<String> calls = game();
		// Returns "" when nothing has reached the game yet.
		return calls.isEmpty() ? "" : calls.get(calls.size() - 1);
	}

	@Test
	public void startRegistersAllAndPostsStats() throws Exception {
		// Replaces the plain activity from launch, so the assertions below see GameActivity's
		// callback and preload.
		start(GameActivity.class);
		assertTrue(((GameActivity) activity).calledBack);
		assertEquals(frame(), activity.getGLSurfaceView().getParent());
		assertNotNull(ToCallShellListenerRegister.getCallShell(ToCallShell.GetConfig));
		assertNotNull(ToCallShellListenerRegister.getCallShell(ToCallShell.RequestPermission));
		assertNotNull(ToCallShellListenerRegister.getCallShell(ToCallShell.OpenWebView));
		assertTrue(MofangAPI.getCommonDelegate() instanceof CommonDelegate);
		assertEquals("Ixbetro", new JSONObject(call("ToShell_GetConfig", "")).getString("gameName"));
		// Stats are posted from background threads. await waits for both files, and the separate
		// asserts then show which one is missing.
		await(() -> served("stat/install").contains("version=1.0&installStat=1") && served("stat/step").contains("step=StartUpGame"));
		assertTrue(served("stat/install").contains("version=1.0&installStat=1"));
		assertTrue(served("stat/step").contains("step=StartUpGame"));
	}

	@Test
	public void installStatIsTypeOneThenThreeOncePerVersion() throws Exception {
		// Waits for the first install stat, so the repeat below cannot race it.
		await(() -> !served("stat/install").isEmpty());
		idle(300);
		activity.statData();
		idle(300);
		// A second statData on the same version adds no line.
		assertEquals(1, served("stat/install").split("\n").length);
		// Changing the installed version name makes the next statData report an upgrade: type 3,
		// with the old version.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.0";
		activity.statData();
		await(() -> served("stat/install").contains("version=2.0&installStat=3&oldVersion=1.0"));
		assertTrue(served("stat/install").contains("version=2.0&installStat=3&oldVersion=1.0"));
	}

	@Test
	public void logoClosesWhenTheGameAsks() {
		// 2.5 s of looper time lets the logo steps run. The game still hears LogoClosed only after
		// ToCloseLogo.
		idle(2500);
		assertTrue(logged("BaseActivity", "_showLogo2") && logged("BaseActivity", "_showLogo3"));
		assertFalse(game().contains("ToGame_LogoClosed "));
		call("ToShell_ToCloseLogo", "");
		idle(2500);
		assertTrue(game().contains("ToGame_LogoClosed "));
		assertEquals(View.GONE, activity.getLogoView().getVisibility());
	}

	@Test
	@Config(qualifiers = "mdpi")
	public void smallScreenShowsForbidDialogAndKeepsLogo() {
		// With mdpi qualifiers the screen is too small. Closing the logo shows the blocking dialog
		// instead, the game never hears LogoClosed, and the logo stays visible.
		idle(2500);
		call("ToShell_ToCloseLogo", "");
		idle(2500);
		assertEquals("屏幕分辨率过低，无法运行游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(game().contains("ToGame_LogoClosed "));
		assertEquals(View.VISIBLE, activity.getLogoView().getVisibility());
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Matches the whole message exactly.
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void callsByNameAnswerOrEmpty() {
		assertEquals("1.0", call("ToShell_GetVersion", ""));
		// Unknown names and unhandled names both answer "".
		assertEquals("", call("ToShell_Unknown", ""));
		assertEquals("", call("ToShell_CreateRole", ""));
		assertEquals(ToCallShell.CloseLogo, ToCallShell.getCallType("ToShell_ToCloseLogo"));
		// Only the ToShell_ name maps to a call type; the bare name and null both give null.
		assertNull(ToCallShell.getCallType("CloseLogo"));
		assertNull(ToCallShell.getCallType(null));
	}

	@Test
	public void informationCalls() throws Exception {
		JSONObject config = new JSONObject(call("ToShell_GetConfig", ""));
		assertEquals("ixbetro_game", config.getString("gameKey"));
		assertEquals(GameServer.URL + "/", config.getString("serviceUrl"));
		assertEquals("1.0", config.getString("version"));
		// The shell reports the test's default active network as mobile.
		assertEquals("mobile", call("ToShell_NetStatus", ""));
		call("ToShell_Logger", "hello");
		assertTrue(logged("Logger", "hello"));
		// BaseActivity has no preload data, so the answer stays empty until GameActivity, whose
		// loadData gives level 3, is started.
		assertEquals("", call("ToShell_GetPreLoadData", ""));
		start(GameActivity.class);
		assertEquals("{\"level\":3}", call("ToShell_GetPreLoadData", ""));
	}

	@Test
	public void startUpStepsReachServerAndFailuresToast() throws Exception {
		String[] steps = {"ServerListResult", "GetServerListFail", "ResoureListFail", "DownloadResError", "DownloadResMd5Error", "LoginGameServerError"};
		// Each step must reach the server's step file, and the test waits for them one at a time.
		for (String step : steps) {
			call("ToShell_" + step, "");
			await(() -> served("stat/step").contains("step=" + step));
			assertTrue(step, served("stat/step").contains("step=" + step));
		}
		// Six steps but only five toasts, so one step is reported without a toast. The last toast
		// comes from LoginGameServerError.
		assertEquals(5, ShadowToast.shownToastCount());
		assertEquals("登录游戏服务器失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appUpdate() throws Exception {
		// The update file is fetched in the background at start-up, and the check needs its url
		// first.
		await(() -> !IxbetroUpdate.getUrl().isEmpty());
		// Setting a server id triggers the version check, which offers the 1.1 update to the game.
		call("ToShell_LocalServerId", "7");
		assertEquals(7, activity.getServerId());
		assertTrue(last().startsWith("ToGame_ShowVersionUpdateDlg {\"version\":\"1.1\""));
		// Manual download hands the apk url to another app by starting an activity with it.
		call("ToShell_ManualDownload", "");
		assertEquals(GameServer.URL + "/new.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		call("ToShell_AutoDownload", "");
		assertTrue(game().contains("ToGame_ShowDownloadDlg "));
		// Progress reaches 100 because the server sends a length. The shell then starts the
		// installer on the saved file.
		assertEquals("ToGame_updateProgress 100", awaitGame("ToGame_updateProgress 100"));
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
	}

	@Test
	public void updateCheckRules() throws Exception {
		// This is the same version as the app, so there is no offer and the check ends with
		// EndCheckUpdate. Downloading a missing file reports DownloadError.
		serve("update.json", "{\"version\":\"1.0\",\"url\":\"" + GameServer.URL + "/gone.apk\"}");
		start(BaseActivity.class);
		await(() -> !IxbetroUpdate.getUrl().isEmpty());
		call("ToShell_LocalServerId", "1");
		assertEquals("ToGame_EndCheckUpdate ", last());
		call("ToShell_AutoDownload", "");
		assertEquals("ToGame_DownloadError ", awaitGame("ToGame_DownloadError"));
		// With no update file at all, the check still ends with EndCheckUpdate.
		new File(ROOT, "update.json").delete();
		start(BaseActivity.class);
		call("ToShell_LocalServerId", "1");
		assertEquals("ToGame_EndCheckUpdate ", last());
	}

	@Test
	public void accountLoginIdentityAndChange() {
		// Before login the identity is empty, so IdentityResult carries an empty value.
		call("ToShell_GetIdentity", "");
		assertEquals("ToGame_IdentityResult ", last());
		call("ToShell_SdkLogin", "");
		assertTrue(last().startsWith("ToGame_LoginSuccess "));
		call("ToShell_GetIdentity", "");
		assertFalse(activity.getIdentityId().isEmpty());
		assertEquals("ToGame_IdentityResult " + activity.getIdentityId(), last());
		// The serverId arrives as a JSON string and is parsed to the int 12.
		call("ToShell_PlayerInfo", "{\"serverId\":\"12\"}");
		assertEquals(12, activity.getServerId());
		// ChangeAccount tells the game and resets both the identity and the server id.
		call("ToShell_ChangeAccount", "");
		assertEquals("ToGame_ChangeAccount ", last());
		assertEquals("", activity.getIdentityId());
		assertEquals(0, activity.getServerId());
	}

	@Test
	public void payAnswersUnpaid() {
		// Payment does not complete under test, and the player only sees the toast asserted here.
		call("ToShell_Pay", "order-1");
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webViewAndBrowser() {
		call("ToShell_OpenWebView", GameServer.URL + "/notice.html");
		assertTrue(activity.isOpenWeb);
		// The web page is added as the last child of the engine frame.
		WebView page = (WebView) frame().getChildAt(frame().getChildCount() - 1);
		assertEquals(GameServer.URL + "/notice.html", shadowOf(page).getLastLoadedUrl());
		call("ToShell_CloseGroupNotices", "");
		assertFalse(activity.isOpenWeb);
		// Closing hides the page rather than removing it.
		assertEquals(View.GONE, page.getVisibility());
		call("ToShell_OpenBrowser", "http://127.0.0.1/");
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		// An empty url cannot be opened, and the player is told so by a toast.
		call("ToShell_OpenBrowser", "");
		assertEquals("无法打开浏览器", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// With activity checking on, a start with no matching activity throws, so even a valid url
		// ends in the same toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		call("ToShell_OpenBrowser", "http://127.0.0.1/");
		assertEquals("无法打开浏览器", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void selectImageCopiesThePick() throws Exception {
		call("ToShell_SelectImage", "");
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// The pick is started for a result, so the answer comes back through receiveResult.
		assertEquals("image/*", pick.intent.getType());
		// A cancelled pick sends nothing to the game.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertTrue(game().isEmpty());
		File image = new File(ROOT, "photo.png");
		Files.write(image.toPath(), "png".getBytes());
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image.getAbsoluteFile())));
		// The picked file is copied into the app's files directory, and the game receives the
		// copy's path.
		String path = last().substring("ToGame_GetImageNames ".length());
		assertTrue(path.startsWith(activity.getFilesDir().getPath()));
		assertEquals("png", new String(Files.readAllBytes(new File(path).toPath())));
	}

	@Test
	public void exitDialogFinishesAndKeysGoToEngine() {
		// The shell consumes Back and Menu and forwards them to the engine renderer as key codes 4
		// and 82.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(logged("Cocos2dxRenderer", "handleKeyDown 4") && logged("Cocos2dxRenderer", "handleKeyDown 82"));
		// Schedules one alarm, so the exit path can be seen to cancel it.
		call("ToShell_SendLocalNotificationData", "[{\"time\":60,\"title\":\"t\",\"content\":\"c\"}]");
		call("ToShell_Exit", "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出游戏吗？", shadowOf(dialog).getMessage());
		// Confirming finishes the activity, asks the game for its notification data and leaves no
		// alarm scheduled.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(300);
		assertTrue(activity.isFinishing());
		assertEquals("ToGame_GetLocalNotificationData ", last());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		// GameActivity turns the default dialog off, so Exit calls its showExitView.
		start(GameActivity.class);
		call("ToShell_Exit", "");
		assertTrue(((GameActivity) activity).exitViewShown);
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void localNotificationsScheduleShowAndClear() {
		// Each entry becomes its own alarm, so there are two here.
		call("ToShell_SendLocalNotificationData", "[{\"time\":60,\"title\":\"Energy\",\"content\":\"full\"},{\"time\":120,\"title\":\"b\",\"content\":\"c\"}]");
		assertEquals(2, alarms().getScheduledAlarms().size());
		// Firing the first alarm ends in a notification that carries that entry's title.
		alarms().fireAlarm(alarms().getScheduledAlarms().get(0));
		idle(100);
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// "android.title" is the title extra that Notification.Builder stores.
		assertEquals("Energy", shadowOf(manager).getActiveNotifications()[0].getNotification().extras.getString("android.title"));
		// A new start clears both the shown notifications and the pending alarms.
		start(BaseActivity.class);
		assertEquals(0, shadowOf(manager).getActiveNotifications().length);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void voiceRecordUploadResendAndCancel() throws Exception {
		// Without RECORD_AUDIO the start is refused, with a toast and an empty
		// RecorderSendToServer.
		call("ToShell_RecorderStart", "");
		assertEquals("请开启录音权限", ShadowToast.getTextOfLatestToast());
		assertEquals("ToGame_RecorderSendToServer ", last());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		call("ToShell_RecorderStart", "");
		call("ToShell_RecorderEnd", "");
		JSONObject data = new JSONObject(awaitGame("ToGame_RecorderData").substring("ToGame_RecorderData ".length()));
		long time = data.getLong("time");
		// The call between start and end advances 304 ms of looper time, which matches the lower
		// bound of 300.
		assertTrue(time >= 300);
		// Stripping the server url leaves the path of the uploaded file under ROOT.
		String voice = data.getString("url").substring(GameServer.URL.length());
		// The server holds the uploaded bytes, which here read as the time followed by a newline.
		assertEquals(time + "\n", served(voice));
		call("ToShell_RecorderResend", "");
		// Resend posts the last file again and the server appends it, so the same line appears
		// twice.
		await(() -> served(voice).equals(time + "\n" + time + "\n"));
		assertEquals(time + "\n" + time + "\n", served(voice));
		int sent = game().size();
		call("ToShell_RecorderStart", "");
		call("ToShell_RecorderCancel", "");
		// A cancelled recording sends nothing to the game.
		assertEquals(sent, game().size());
		call("ToShell_RecorderStart", "");
		// Pausing while recording ends the recording as if it had finished: the game hears
		// RecorderSendToServer and later gets RecorderData.
		controller.pause();
		assertTrue(game().contains("ToGame_RecorderSendToServer "));
		assertTrue(awaitGame("ToGame_RecorderData {").startsWith("ToGame_RecorderData {"));
	}

	@Test
	public void voicePlayStopAndProximity() throws Exception {
		// The served voice file holds only the text 300.
		serve("v.spx", "300");
		call("ToShell_RecorderPlay", GameServer.URL + "/v.spx");
		assertEquals("ToGame_RecorderPlayEnd ", awaitGame("ToGame_RecorderPlayEnd"));
		assertTrue(game().contains("ToGame_RecorderPlayStart "));
		SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		// A reading of 0 is near, and the shell tells the game AudioInCall. A reading of 5, the
		// maximum range, brings AudioNormal.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {0}).build());
		assertEquals("ToGame_AudioInCall ", last());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {5}).build());
		assertEquals("ToGame_AudioNormal ", last());
		call("ToShell_RecorderPlayStop", "");
		// Stopping releases the player.
		assertNull(IxbetroHelper.speexPlayer);
		call("ToShell_RecorderPlay", new File(ROOT, "v.spx").getPath());
		assertEquals("ToGame_RecorderPlayEnd ", awaitGame("ToGame_RecorderPlayEnd"));
		// Pausing also releases the player.
		controller.pause();
		assertNull(IxbetroHelper.speexPlayer);
		call("ToShell_RecorderPlay", GameServer.URL + "/missing.spx");
		// A missing file is reported to the game with its url appended.
		assertEquals("ToGame_DownloadRecorderFailed " + GameServer.URL + "/missing.spx", awaitGame("ToGame_DownloadRecorderFailed"));
	}

	@Test
	public void permissionsCheckAndRequest() {
		// Nothing is granted yet, so the check answers the string "false".
		assertEquals("false", call("ToShell_ToCheckPermission", ""));
		call("ToShell_RequestPermission", "");
		// The request is made after a delay, so a full second of looper time passes first.
		idle(1000);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(3, request.requestedPermissions.length);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
		// Once all three are granted, the game hears PermissionCall and the check answers "true".
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0, 0});
		assertEquals("ToGame_PermissionCall ", last());
		assertEquals("true", call("ToShell_ToCheckPermission", ""));
	}

	@Test
	public void permissionResultRules() {
		String[] asked = {Manifest.permission.READ_PHONE_STATE};
		int[] denied = {PackageManager.PERMISSION_DENIED};
		// With no callback set, a result for request code 1 is ignored.
		PermissionUtil.setPermissionCallBack(null);
		activity.onRequestPermissionsResult(1, asked, denied);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		// A denial for code 10001 asks once more for the same permission.
		activity.onRequestPermissionsResult(10001, asked, denied);
		ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
		assertEquals(asked[0], again.requestedPermissions[0]);
		// A second denial without a rationale neither asks again nor shows a dialog.
		activity.onRequestPermissionsResult(10001, asked, denied);
		assertSame(again, shadowOf(activity).getLastRequestedPermission());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Once a rationale should be shown, the denial leads to the dialog whose title is
		// asserted.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
		activity.onRequestPermissionsResult(10001, asked, denied);
		assertEquals("警告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void screenIsImmersiveWithNoCutout() {
		// The window hides the navigation bar in sticky immersive mode and never lays out into a
		// display cutout.
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
				flags & (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER,
				activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
	}
}
