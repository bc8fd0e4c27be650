/*
 * Holds one permission name as a compile-time string constant.
 */
package com.aldedex;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.test.permission.C2D_MESSAGE";
	}
}
