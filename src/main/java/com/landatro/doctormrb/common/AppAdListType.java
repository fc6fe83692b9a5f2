/*
 * Holds the List<AppAdDto> generic type so Gson can rebuild cached advert lists.
 */
package com.landatro.doctormrb.common;

import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppAdListType extends TypeToken<List<AppAdDto>> {
}
