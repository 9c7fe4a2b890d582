// Stand-in for the game's ResourceLocationArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument m_106984_() {
        return new ResourceLocationArgument();
    }

    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }

    @Override
    public ResourceLocation parse(String word) throws CommandSyntaxException {
        if (!word.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+")) {
            throw new CommandSyntaxException("Invalid resource location: " + word);
        }
        int colon = word.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", word)
                : new ResourceLocation(word.substring(0, colon), word.substring(colon + 1));
    }
}
