/*
 * Treats any ROM type other than "sys_else" as special.
 */
package com.dorredor.baseframe.utils;

/**
 * Whether the device runs a vendor ROM (MIUI, EMUI, Honor) that guards the overlay permission
 * with its own app-op.
 */
final class RomChecker {

    private RomChecker() {
    }

    static boolean isSpecialRom() {
        return !"sys_else".equals(RomUtils.getRomType());
    }
}
