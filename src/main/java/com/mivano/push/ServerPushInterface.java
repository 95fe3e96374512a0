/*
 * Single-method contract for saving push data on the server, given a Respuesta.
 */
package com.mivano.push;

import com.mivano.multiplayer.webservices.objects.Respuesta;

public interface ServerPushInterface {

	void SavePushDataOnServer(Respuesta respuesta);
}
