/*
 * Declares one permission name string as a constant in a nested class.
 */
package com.dravirio.protxt;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.itechsa.fight.photo.editor.facephotomaker.permission.C2D_MESSAGE";
    }
}
