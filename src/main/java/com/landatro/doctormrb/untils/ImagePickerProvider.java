/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.landatro.doctormrb.untils;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
