/*
 * Receives Google Cloud Messaging callbacks and turns each event into a PushItem that
 * CommonUtilities sends out as an ordered broadcast. On registration the new id is also saved to
 * the game server through WebServicesCalls. Incoming messages are parsed into a PushItem,
 * broadcast, and may be shown as a system notification. generateNotification is static so the
 * NotificarPush receiver can post the same notifications.
 */
package com.mivano.flagsquiz;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mivano.multiplayer.ui.Lobby;
import com.mivano.multiplayer.webservices.WebServicesCalls;
import com.mivano.multiplayer.webservices.objects.Respuesta;
import com.mivano.push.CommonUtilities;
import com.mivano.push.DeviceDataObject;
import com.mivano.push.PushItem;
import com.mivano.push.ServerPushInterface;
import com.mivano.quizengine.QuizEngineApplication;
import com.mivano.quizengine.ui.MainActivity;
import com.google.android.gcm.GCMBaseIntentService;

/**
 * Esta servicio recibe el callback de la API de GCM.
 */
public class GCMIntentService extends GCMBaseIntentService implements ServerPushInterface {

	private static final String TAG = "GCMIntentService";

	public GCMIntentService() {
		// The base service uses this sender id when it handles registration and messages.
		super(CommonUtilities.SENDER_ID);
	}
	
	@Override
	protected void onRegistered(Context context, String registrationId) {

		Log.i(TAG, "Device registered: regId = " + registrationId);
		
		PushItem item = new PushItem();
		item.message="Your device registred with GCM";
		CommonUtilities.generateOrderedBroadcast(context, item);
		
		// run() is called directly, so the save runs on the calling thread and finishes before
		// onRegistered returns.
		new WebServicesCalls.saveDeviceDataTask(new DeviceDataObject(registrationId)).run();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	
		Log.i(TAG, "Device unregistered");
		PushItem item = new PushItem();
		item.message="unregistered";
		CommonUtilities.generateOrderedBroadcast(context, item);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		
		Log.i(TAG, "Received message");
		PushItem item = CommonUtilities.parsePushItem(context, intent, false);
		CommonUtilities.generateOrderedBroadcast(context, item);
		
		if (!item.hasMessage())
			generateNotification(context, item);
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
				
		Log.i(TAG, "Received deleted messages notification");
		PushItem item = new PushItem();
		item.message="onDeleteMessages";
		CommonUtilities.generateOrderedBroadcast(context, item);
		generateNotification(context, item);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
		
		PushItem item = new PushItem();
		item.message= "onError";
		CommonUtilities.generateOrderedBroadcast(context, item);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		// log message
		Log.i(TAG, "Received recoverable error: " + errorId);
		PushItem item = new PushItem();
		item.message= "onRecoverableError" + errorId;
		CommonUtilities.generateOrderedBroadcast(context, item);
		// The base class decides whether GCM retries the operation after this error.
		return super.onRecoverableError(context, errorId);
	}


	public static void generateNotification(Context context, PushItem notificationData) {
		
		// While an app activity is visible no notification is posted, and the ordered broadcast is
		// the only signal.
		if (!QuizEngineApplication.isActivityVisible()){
			int icon = R.drawable.ic_launcher;
			long when = System.currentTimeMillis();
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(icon, notificationData.message, when);
			String title = context.getString(R.string.app_name);
			Intent notificationIntent;
			
			// A friend challenge opens the Lobby with the challenger's server and id as extras.
			// Every other type opens MainActivity.
			if (notificationData.getTipo() == PushItem.PushItemType.FRIEND_CHALLENGE) {
				notificationIntent = new Intent(context, Lobby.class);			
				notificationIntent.putExtra("challenge_received", true);
				notificationIntent.putExtra("server", notificationData.extra.server);
				notificationIntent.putExtra("display_name_challenger", notificationData.extra.from_player_id);
			}	
			else
				notificationIntent = new Intent(context, MainActivity.class);
	
			// CLEAR_TOP brings an existing instance of the target activity forward instead of
			// stacking a new copy on top of it.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
			// With request code 0 and FLAG_UPDATE_CURRENT there is one pending intent, so a newer
			// push replaces the extras of an older one. FLAG_ONE_SHOT lets it fire only once.
			PendingIntent intent=
					PendingIntent.getActivity(context, 0,
							notificationIntent,
							PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
	
			notification.setLatestEventInfo(context, title, notificationData.message, intent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			// Id 0 is always used, so each new notification replaces the one already shown.
			notificationManager.notify(0, notification);
		}


	}

	/**
	 * Required by ServerPushInterface. The server's reply is ignored here.
	 */
	@Override
	public void SavePushDataOnServer(Respuesta respuesta) {
		
	}

}
