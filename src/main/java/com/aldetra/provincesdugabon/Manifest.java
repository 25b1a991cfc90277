/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.aldetra.provincesdugabon;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.aldetra.provincesdugabon.permission.C2D_MESSAGE";
    }
}
