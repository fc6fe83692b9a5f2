/*
 * Non-instantiable holder of one static, mutable hospital code; nothing in this class sets it.
 */
package com.landatro.doctormrb.untils;

/**
 * Environment values set at start-up.
 */
final class Const {

    private Const() {
    }

    static final class Env {
        /** The hospital environment code the app runs against. */
        static String HospitalCode;

        private Env() {
        }
    }
}
