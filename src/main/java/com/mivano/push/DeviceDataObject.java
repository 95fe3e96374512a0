/*
 * Immutable holder for the registration id that saveDeviceDataTask uploads.
 */
package com.mivano.push;

public class DeviceDataObject {

	public final String registrationId;

	public DeviceDataObject(String registrationId) {
		this.registrationId = registrationId;
	}
}
