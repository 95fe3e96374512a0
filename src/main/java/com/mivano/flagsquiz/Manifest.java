package com.mivano.flagsquiz;

public final class Manifest {
	/**
	 * Permission name GCM messages for this package must carry.
	 */
	public static final class permission {
		/*
		 * Esta clase posee el nombre del permiso personalizado usado para la
		 * recepcion de mensajes por parte de GCM.
		 */
		public static final String C2D_MESSAGE = "com.mivano.flagsquiz.permission.C2D_MESSAGE";
	}
}
