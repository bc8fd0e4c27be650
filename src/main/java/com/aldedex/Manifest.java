package com.aldedex;

/**
 * Has no members; the permission constant is in Manifest$permission.
 */
public final class Manifest {
}
