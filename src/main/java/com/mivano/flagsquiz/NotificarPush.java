package com.mivano.flagsquiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mivano.push.CommonUtilities;
import com.mivano.push.PushItem;

public class NotificarPush extends BroadcastReceiver {

	private static final String TAG = "NotificarPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// If parsing or notifying throws, abortBroadcast is skipped, so the broadcast reaches
		// later receivers.
		try
		{
			Log.i(TAG, "onReceive");
			PushItem notifyData = CommonUtilities.parsePushItem(context, intent, true);
			
			//generate notifications
			GCMIntentService.generateNotification(context, notifyData);
				
			/**
			 * abortBroadcast() anula el broadcast ordenado para que no siga propagandose
			 * a otros receivers.
			 */		
			abortBroadcast();

		}
		catch (Exception e)
		{
			Log.e(TAG, "onReceive", e);
		}

	}
	
}
