/*
 * Uploads a device's registration id: run writes the raw id bytes to /saveDeviceData under the
 * webservices.url system property, defaulting to localhost:8080, and logs the response code.
 */
package com.mivano.multiplayer.webservices;

import android.util.Log;

import com.mivano.push.DeviceDataObject;

import java.net.HttpURLConnection;
import java.net.URL;

public class WebServicesCalls {

	public static class saveDeviceDataTask {

		private final DeviceDataObject device;

		public saveDeviceDataTask(DeviceDataObject device) {
			this.device = device;
		}

		public void run() {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("webservices.url", "http://localhost:8080") + "/saveDeviceData").openConnection();
				connection.setDoOutput(true);
				connection.getOutputStream().write(device.registrationId.getBytes());
				// getResponseCode sends the request; any failure, including a null id, is only
				// logged.
				Log.i("WebServicesCalls", "saveDeviceData: " + connection.getResponseCode());
			} catch (Exception e) {
				Log.w("WebServicesCalls", "saveDeviceData failed", e);
			}
		}
	}
}
