/*
 * Declares a package-private class with no members.
 */
package com.dorredor.baseframe.utils;

class EmptyHolder {
}
