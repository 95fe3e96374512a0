/*
 * Screen that, when launched with challenge_received set, titles itself with the challenger's
 * display name and server from its intent extras.
 */
package com.mivano.multiplayer.ui;

import android.os.Bundle;

import com.mivano.flagsquiz.R;
import com.mivano.quizengine.ui.MainActivity;

public class Lobby extends MainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("challenge_received", false))
			setTitle(getString(R.string.challenge, getIntent().getStringExtra("display_name_challenger"), getIntent().getStringExtra("server")));
	}
}
