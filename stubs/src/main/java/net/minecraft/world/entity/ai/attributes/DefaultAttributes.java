// Stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class DefaultAttributes {
    /**
     * Mutable here; Minecraft's is immutable.
     */
    public static final Map<net.minecraft.world.entity.EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public static AttributeSupplier m_22297_(net.minecraft.world.entity.EntityType<?> type) { return SUPPLIERS.get(type); }
}
