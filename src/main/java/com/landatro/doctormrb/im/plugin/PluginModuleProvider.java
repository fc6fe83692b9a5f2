/*
 * Gives the chat input panel its plugin list for any conversation type, based on the stored
 * "servemodule" value. RongHelper.refreshExtensionModules registers it as the only extension
 * module.
 */
package com.landatro.doctormrb.im.plugin;

import com.landatro.doctormrb.im.service.ServicePlugin;
import com.dorredor.baseframe.utils.SpUtils;

import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 继承DefaultExtensionModule
 * 根据 业务需求 控制显示项
 */
public class PluginModuleProvider extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        IPluginModule image = new ImagePlugin();
        IPluginModule location = new DefaultLocationPlugin();
        IPluginModule servicePlugin = new ServicePlugin();//智能客服
        IPluginModule videoPlugin = new VideoPlugin();//视频
        IPluginModule filePlugin = new FilePlugin();//文件
        IPluginModule commonLanguage = new CommonLanguagePlugin();//常用语
        String serverType = SpUtils.getDefault().getString("servemodule");
        // Only servemodule_case_disscuss adds a plugin, the image picker; any other value returns
        // an empty list, whatever conversationType is.
        switch (serverType){
            case "servemodule_case_disscuss"://病例讨论
                pluginModules.add(image);//图片
                break;
            default:
                break;
        }
        return pluginModules;
    }
}
