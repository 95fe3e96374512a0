// Stand-in for the game's server: records and prints each registration id.
package com.mivano.multiplayer.webservices;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Vector;

public class GameServer {

	public final Vector<String> registrationIds = new Vector<>();
	public final HttpServer server;

	public GameServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/saveDeviceData", exchange -> {
			String registrationId = new String(exchange.getRequestBody().readAllBytes());
			registrationIds.add(registrationId);
			System.out.println(registrationId);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}

	public static void main(String[] args) throws Exception {
		new GameServer(Integer.parseInt(args[0]));
	}
}
