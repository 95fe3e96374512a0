/*
 * Process-wide flag that MainActivity raises on resume and clears on pause.
 */
package com.mivano.quizengine;

import android.app.Application;

public class QuizEngineApplication extends Application {

	public static boolean activityVisible;

	public static boolean isActivityVisible() {
		return activityVisible;
	}
}
