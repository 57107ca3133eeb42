/*
 * Exposes one permission name string as a constant under a nested permission class.
 */
package com.zentezo.dhaval.truthordare;

public final class Manifest {

    public final static class permission {
        public static final String C2D_MESSAGE = "com.havanna.truthordare.permission.C2D_MESSAGE";
    }
}
