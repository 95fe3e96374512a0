/*
 * Serializable push payload carried as an Intent extra; its type defaults to MESSAGE.
 */
package com.mivano.push;

import java.io.Serializable;

public class PushItem implements Serializable {

	public enum PushItemType { MESSAGE, FRIEND_CHALLENGE }

	public static class Extra implements Serializable {
		public String server, from_player_id;
	}

	public String message;
	public Extra extra = new Extra();
	PushItemType tipo = PushItemType.MESSAGE;

	public PushItemType getTipo() {
		return tipo;
	}

	/**
	 * Null and empty messages both count as absent.
	 */
	public boolean hasMessage() {
		return message != null && message.length() > 0;
	}
}
