/*
 * Moves push payloads inside the app: generateOrderedBroadcast sends a PushItem as a serialized
 * extra in an ordered broadcast limited to this package, and parsePushItem reads it back from that
 * extra or from the raw push fields.
 */
package com.mivano.push;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	public static final String SENDER_ID = "1234567890";

	public static void generateOrderedBroadcast(Context context, PushItem item) {
		context.sendOrderedBroadcast(new Intent("com.mivano.flagsquiz.PUSH").setPackage(context.getPackageName()).putExtra("item", item), null);
	}

	public static PushItem parsePushItem(Context context, Intent intent, boolean fromBroadcast) {
		if (fromBroadcast)
			return (PushItem) intent.getSerializableExtra("item");
		PushItem item = new PushItem();
		item.message = intent.getStringExtra("message");
		// An unknown tipo makes valueOf throw; a missing one keeps MESSAGE.
		if (intent.hasExtra("tipo"))
			item.tipo = PushItem.PushItemType.valueOf(intent.getStringExtra("tipo"));
		item.extra.server = intent.getStringExtra("server");
		item.extra.from_player_id = intent.getStringExtra("from_player_id");
		return item;
	}
}
