/*
 * Declares an interface with no members, usable only as a type tag.
 */
package com.landatro.doctormrb.misc;

public interface EmptyMarker {
}
