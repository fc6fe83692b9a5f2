/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): the module registered by init, offering the image plugin. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> modules = new ArrayList<>();
        // Only the image plugin; the kit's module also offers a file plugin.
        modules.add(new ImagePlugin());
        return modules;
    }
}
