/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.landatro.doctormrb.ui.main.home.activity;

class PlaceholderHolder {}
