// Stand-in for Minecraft's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInLootTables {
    /** EMPTY */
    public static final ResourceLocation f_78712_ = new ResourceLocation("empty");
}
