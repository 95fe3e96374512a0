/*
 * Robolectric tests that feed GCM intents to GCMIntentService and check the notification it posts.
 * They cover its title and text, which activity a tap opens, silence while MainActivity is
 * visible, and registration ids reaching a local GameServer. deliver runs the service on one
 * intent, drains the main looper and reads notification id 0, and text narrows that to its body.
 */
package com.mivano.flagsquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import com.mivano.multiplayer.ui.Lobby;
import com.mivano.multiplayer.webservices.GameServer;
import com.mivano.quizengine.ui.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Idling the main looper lets work posted during handleIntent finish first; the result is null
	 * when nothing was posted under id 0.
	 */
	static Notification deliver(Intent gcm) {
		Robolectric.buildIntentService(GCMIntentService.class, gcm).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
	}

	/**
	 * For example, gcm("RECEIVE", "message", "hi") gives action
	 * com.google.android.c2dm.intent.RECEIVE with extra message set to hi.
	 */
	static Intent gcm(String action, String key, String value) {
		return new Intent("com.google.android.c2dm.intent." + action).putExtra(key, value);
	}

	static String text(Intent gcm) {
		return deliver(gcm).extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void messageNotificationOpensMainActivity() {
		Notification notification = deliver(gcm("RECEIVE", "message", "hi"));
		assertEquals("Flags Quiz", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("hi", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void friendChallengeOpensLobbyShowingChallenge() {
		Intent tap = shadowOf(deliver(gcm("RECEIVE", "tipo", "FRIEND_CHALLENGE").putExtra("message", "duel").putExtra("server", "eu1").putExtra("from_player_id", "Ana")).contentIntent).getSavedIntent();
		assertEquals("Ana challenges you on eu1", Robolectric.buildActivity(Lobby.class, tap).setup().get().getTitle().toString());
	}

	@Test
	public void pushWithoutMessageStillNotifies() {
		assertNotNull(deliver(gcm("RECEIVE", "tipo", "MESSAGE")));
	}

	@Test
	public void unregistrationAndErrorsReachBroadcast() {
		// The stub routes these intents to onUnregistered, onError and onDeletedMessages, and each
		// must post a notification whose text matches.
		assertEquals("unregistered", text(gcm("REGISTRATION", "unregistered", "id")));
		assertEquals("onError", text(gcm("REGISTRATION", "error", "INVALID_SENDER")));
		assertEquals("onDeleteMessages", text(gcm("RECEIVE", "message_type", "deleted_messages").putExtra("total_deleted", "3")));
		assertTrue(new GCMIntentService().onRecoverableError(RuntimeEnvironment.getApplication(), "SERVICE_NOT_AVAILABLE"));
	}

	@Test
	public void registrationReachesGameServer() throws Exception {
		// Port 0 binds a free port, which the URL property then points at.
		GameServer server = new GameServer(0);
		System.setProperty("webservices.url", "http://localhost:" + server.server.getAddress().getPort());
		deliver(gcm("REGISTRATION", "registration_id", "device-1"));
		server.server.stop(0);
		assertEquals("[device-1]", server.registrationIds.toString());
		// With the server stopped, this delivery passes only if the failed upload does not throw
		// out of the service.
		deliver(gcm("REGISTRATION", "registration_id", "device-2"));
	}

	@Test
	public void noNotificationWhileActivityVisible() {
		// setup resumes MainActivity, raising the visibility flag, so no notification is expected
		// until pause clears it.
		var main = Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(deliver(gcm("RECEIVE", "message", "hi")));
		main.pause();
		assertNotNull(deliver(gcm("RECEIVE", "message", "hi")));
	}
}
