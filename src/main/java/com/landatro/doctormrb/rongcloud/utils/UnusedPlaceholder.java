/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.landatro.doctormrb.rongcloud.utils;

class UnusedPlaceholder {}
