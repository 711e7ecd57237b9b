// Stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.ai.attributes.*;

public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * No duplicate check; Forge's put throws for types with existing defaults.
     */
    public void put(net.minecraft.world.entity.EntityType<?> type, AttributeSupplier s) { DefaultAttributes.SUPPLIERS.put(type, s); }
}
