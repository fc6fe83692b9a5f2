/*
 * Supplies its layout id to BaseCmActivity through getLayoutId; initData and initView add nothing
 * beyond that layout.
 */
package com.landatro.mocire.hybird;

import com.landatro.mocire.hybird.base.BaseCmActivity;

public class ConversationTencentActivity extends BaseCmActivity {

    @Override
    public int getLayoutId() {

        return R.layout.activity_conversation_tencent;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

}
