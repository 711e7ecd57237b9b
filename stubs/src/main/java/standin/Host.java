// Stand-in host: does Forge's part at start, the way Forge loads a mod jar. Client and server
// run in one process here, so both dists' subscribers load.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Host {
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    private static boolean loaded;

    // Constructs the @Mod class, registers each @Mod.EventBusSubscriber class of its package on
    // the bus it names, then posts the mod bus's start events. Once per process.
    public static synchronized void load(Class<?> mod) throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod.getConstructor().newInstance();
        String pkg = mod.getPackageName();
        for (URL url : Collections.list(mod.getClassLoader().getResources(pkg.replace('.', '/')))) {
            Path root = Path.of(url.toURI());
            try (var files = Files.walk(root)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                    Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, mod.getClassLoader());
                    Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (s == null || !s.modid().equals(mod.getAnnotation(Mod.class).value())) continue;
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
        }
        modBus.post(new EntityAttributeCreationEvent());
        RegisterRenderers renderers = new RegisterRenderers();
        modBus.post(renderers);
        renderers.providers.forEach((type, p) -> RENDERERS.put(type, p.m_174009_(new EntityRendererProvider.Context())));
    }

    // Draws an entity once through the renderer registered for its type.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> void render(EntityType<?> type, T e, float partialTick, MultiBufferSource buffers) {
        ((EntityRenderer<T>) RENDERERS.get(type)).m_7392_(e, 0f, partialTick, new PoseStack(), buffers, 0xF000F0);
    }
}
