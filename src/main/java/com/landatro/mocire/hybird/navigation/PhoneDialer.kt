/*
 * Opens the system dialer with the number prefilled through ACTION_DIAL, which leaves placing the
 * call to the user rather than calling directly.
 */
package com.landatro.mocire.hybird.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

class PhoneDialer {

    companion object {
        @JvmStatic
        fun dial(context: Context, tel: String) {
            val uri = Uri.parse("tel:$tel")
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = uri
            context.startActivity(dialIntent)
        }
    }
}
