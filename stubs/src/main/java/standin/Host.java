// Stand-in host: does Forge's part at start. Client and server share this process, so both
// dists' subscribers load.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.Collections;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Host {
    private static final RegisterRenderers RENDERERS = new RegisterRenderers();

    // Constructs the @Mod class, registers each @Mod.EventBusSubscriber class of its package (as
    // Forge scans the mod jar) on the bus it names, then posts the start events.
    public static void load(Class<?> mod) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod.getConstructor().newInstance();
        String pkg = mod.getPackageName();
        for (var url : Collections.list(mod.getClassLoader().getResources(pkg.replace('.', '/')))) {
            Path root = Path.of(url.toURI());
            try (var files = Files.walk(root)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                    String name = pkg + "." + root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, mod.getClassLoader());
                    Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (s != null && s.modid().equals(mod.getAnnotation(Mod.class).value())) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(RENDERERS);
    }

    // draws the entity once through the renderer registered for its type
    @SuppressWarnings("unchecked")
    public static <T extends Entity> void render(EntityType<?> type, T e, float partialTick, MultiBufferSource buffers) {
        ((EntityRenderer<T>) RENDERERS.renderers.get(type)).m_7392_(e, 0f, partialTick, new PoseStack(), buffers, 0xF000F0);
    }
}
