/*
 * Empty type taken by ServerPushInterface.SavePushDataOnServer; it carries no data.
 */
package com.mivano.multiplayer.webservices.objects;

public class Respuesta {
}
