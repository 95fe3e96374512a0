// Stand-in for the GCM client library, which no registry has.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	/**
	 * Sender ids are ignored here, while the GCM library keeps them for getSenderIds.
	 */
	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String error = intent.getStringExtra("error");
		// Unlike the library, a recoverable error here schedules no retry.
		if ("deleted_messages".equals(intent.getStringExtra("message_type")))
			onDeletedMessages(this, Integer.parseInt(intent.getStringExtra("total_deleted")));
		else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
			onMessage(this, intent);
		else if (intent.hasExtra("registration_id"))
			onRegistered(this, intent.getStringExtra("registration_id"));
		else if (intent.hasExtra("unregistered"))
			onUnregistered(this, intent.getStringExtra("unregistered"));
		else if ("SERVICE_NOT_AVAILABLE".equals(error))
			onRecoverableError(this, error);
		else
			onError(this, error);
	}

	protected abstract void onRegistered(Context context, String registrationId);
	protected abstract void onUnregistered(Context context, String registrationId);
	protected abstract void onMessage(Context context, Intent intent);
	protected abstract void onDeletedMessages(Context context, int total);
	public abstract void onError(Context context, String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}
}
