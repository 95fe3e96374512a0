/*
 * Base activity that raises the shared visibility flag on resume and clears it on pause, so
 * subclasses report foreground state through it.
 */
package com.mivano.quizengine.ui;

import android.app.Activity;

import com.mivano.quizengine.QuizEngineApplication;

public class MainActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		QuizEngineApplication.activityVisible = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		QuizEngineApplication.activityVisible = false;
	}
}
