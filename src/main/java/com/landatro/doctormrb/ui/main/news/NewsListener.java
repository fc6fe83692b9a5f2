/*
 * Public interface that declares no members.
 */
package com.landatro.doctormrb.ui.main.news;

public interface NewsListener {
}
