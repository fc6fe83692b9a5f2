/*
 * Holds the List<AppPubDto> generic type so Gson can rebuild cached hospital lists.
 */
package com.landatro.doctormrb.common;

import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppPubListType  extends TypeToken<List<AppPubDto>> {
}
